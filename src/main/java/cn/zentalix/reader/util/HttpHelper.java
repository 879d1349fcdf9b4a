package cn.zentalix.reader.util;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

/**
 * The app's one Volley request queue. It needs no Context, so it is made before the application's
 * other parts; answers are delivered on the main thread.
 */
public class HttpHelper {
	private static RequestQueue queue;

	public static synchronized void init() {
		if (queue != null)
			queue.stop();
		queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
		queue.start();
	}

	public static synchronized RequestQueue getQueue() {
		if (queue == null)
			init();
		return queue;
	}

	public static void add(Request request) {
		getQueue().add(request);
	}

	/**
	 * Drops every request still waiting, so no answer arrives after the app has closed.
	 */
	public static void cancelAll() {
		if (queue != null)
			queue.cancelAll(new CancelAllFilter());
	}

	static class CancelAllFilter implements RequestQueue.RequestFilter {
		@Override
		public boolean apply(Request<?> request) {
			return true;
		}
	}
}
