/*
 * A Volley string request that can ask for gzip, sends the params map when it is a POST, and
 * decodes the response body through MultiInputStreamHelper before reading it as text. The two
 * convenience constructors choose GET or POST from whether params is null and install a
 * TimeoutRetryPolicy. Each of them goes through the full constructor, which sets caching, priority
 * and the Accept-Encoding header. parseNetworkResponse turns every failure into a ParseError for
 * the error listener instead of throwing.
 */
package cn.zentalix.reader.proguard;

import cn.zentalix.reader.input.MultiInputStreamHelper;
import cn.zentalix.reader.input.StreamUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class GzipRequest extends StringRequest {
    /**
     * Per-request headers, returned as-is by getHeaders; they hold only Accept-Encoding, or
     * nothing when no encoding is given.
     */
    private Map headers = new HashMap();
    private Request.Priority priority = Request.Priority.NORMAL;
    /**
     * Null for GET requests built by the convenience constructors; a non-null map is what makes
     * them POST.
     */
    private Map params;

    public GzipRequest(int method, String url, Response.Listener listener, Response.ErrorListener errorListener, boolean shouldCache, Request.Priority p_priority, MultiInputStreamHelper.IEncoding encoding) {
        super(method, url, listener, errorListener);
        setShouldCache(shouldCache);
        priority = p_priority;
        // A null encoding leaves headers empty, so no compressed body is requested.
        if (encoding != null)
            headers.put("Accept-Encoding", encoding.encoding);
    }

    public GzipRequest(String url, Map params, Response.Listener listener, Response.ErrorListener errorListener) {
        // The method follows params: null gives GET, while any map, even an empty one, gives POST.
        // Caching is on, and the retry policy is TimeoutRetryPolicy's default of 10000 ms with no
        // retries.
        this(params == null ? Request.Method.GET : Request.Method.POST, url, listener, errorListener, true, Request.Priority.NORMAL, MultiInputStreamHelper.IEncoding.ESENCGZIP);
        this.params = params;
        setRetryPolicy(new TimeoutRetryPolicy());
    }

    public GzipRequest(String url, Map params, Response.Listener listener, Response.ErrorListener errorListener, int timeout, int maxNumRetries, boolean acceptGzip) {
        // As above, but with a caller-chosen timeout and retry count; acceptGzip false passes a
        // null encoding, so no Accept-Encoding header is sent.
        this(params == null ? Request.Method.GET : Request.Method.POST, url, listener, errorListener, true, Request.Priority.NORMAL, acceptGzip ? MultiInputStreamHelper.IEncoding.ESENCGZIP : null);
        this.params = params;
        setRetryPolicy(new TimeoutRetryPolicy(timeout, maxNumRetries));
    }

    @Override
    protected Map getParams() {
        return params;
    }

    @Override
    public Request.Priority getPriority() {
        return priority;
    }

    @Override
    public Map getHeaders() {
        return headers;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        InputStream is = null;
        try {
            is = new ByteArrayInputStream(response.data);
            is = MultiInputStreamHelper.wrapStream(response.headers, is);

            // The charset comes from the response headers, and the cache entry is derived from the
            // caching headers of the same response.
            return Response.success(StreamUtils.readString(is, HttpHeaderParser.parseCharset(response.headers)), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (Exception e) {
            // Any other failure also becomes a ParseError, so callers see errors only through the
            // error listener.
            return Response.error(new ParseError(e));
        } finally {
            if (is != null) {
                try {
                    // Closing happens in finally, so the stream is closed on both success and
                    // failure; a failed close is only printed and does not change the returned
                    // result.
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
