/*
 * Loads the script url into the helper's WebView and does nothing if the view or the script is
 * null.
 */
package cn.zentalix.reader.util;

/**
 * Loads a "javascript:" url into the page.
 */
class LoadJsTask implements Runnable {

	final JSInterfaceHelper helper;
	final String data;

	LoadJsTask(JSInterfaceHelper helper, String data) {
		this.helper = helper;
		this.data = data;
	}

	@Override
	public void run() {
		if (helper.webView != null && data != null) {
			helper.webView.loadUrl(data);
		}
	}
}
