package cn.zentalix.reader.proguard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

@RunWith(RobolectricTestRunner.class)
public class GzipRequestTest {

	private static Response<String> parse(byte[] body, String encoding) {
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("Content-Type", "application/json; charset=utf-8");
		if (encoding != null)
			headers.put("content-encoding", encoding);
		GzipRequest request = new GzipRequest("http://127.0.0.1/", null, null, null);
		return request.parseNetworkResponse(new NetworkResponse(200, body, headers, false));
	}

	@Test
	public void bodiesAreDecodedByTheirEncoding() throws Exception {
		String text = "{\"name\":\"剑来\"}";
		ByteArrayOutputStream zipped = new ByteArrayOutputStream();
		try (GZIPOutputStream gzip = new GZIPOutputStream(zipped)) {
			gzip.write(text.getBytes(StandardCharsets.UTF_8));
		}
		assertEquals(text, parse(zipped.toByteArray(), "gzip").result);
		assertEquals(text, parse(text.getBytes(StandardCharsets.UTF_8), null).result);

		Response<String> broken = parse(text.getBytes(StandardCharsets.UTF_8), "gzip");
		assertFalse(broken.isSuccess());
		assertTrue(broken.error instanceof com.android.volley.ParseError);
	}

	@Test
	public void requestAsksForGzip() throws Exception {
		GzipRequest request = new GzipRequest("http://127.0.0.1/", null, null, null);
		assertEquals("gzip", request.getHeaders().get("Accept-Encoding"));
		assertEquals(0, request.getMethod());
		assertEquals(0, request.getRetryPolicy().getCurrentRetryCount());
		assertFalse(new GzipRequest("http://127.0.0.1/", null, null, null, 5000, 1, false).getHeaders().containsKey("Accept-Encoding"));
	}
}
