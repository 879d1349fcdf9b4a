/*
 * Wraps a response stream in a GZIPInputStream when its headers carry a gzip Content-Encoding.
 * Both the header name and the value match case-insensitively. Any other encoding, or none,
 * returns the stream unchanged.
 */
package cn.zentalix.reader.input;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * Decodes a response body by its Content-Encoding.
 */
public class MultiInputStreamHelper {

	public enum IEncoding {
		ESENCGZIP("gzip");

		public final String encoding;

		IEncoding(String encoding) {
			this.encoding = encoding;
		}
	}

	public static InputStream wrapStream(Map<String, String> headers, InputStream is) throws IOException {
		String encoding = null;
		if (headers != null) {
			for (Map.Entry<String, String> header : headers.entrySet()) {
				// If the header appears under several casings, the one iterated last wins.
				if ("Content-Encoding".equalsIgnoreCase(header.getKey()))
					encoding = header.getValue();
			}
		}
		if (encoding == null)
			return is;
		encoding = encoding.trim().toLowerCase();
		if (encoding.equals(IEncoding.ESENCGZIP.encoding))
			return new GZIPInputStream(is);
		return is;
	}
}
