package cn.zentalix.reader.util;

/**
 * Runs on the page's handler and hands the values to the listener that was set, if any.
 */
class OpenWebViewTask implements Runnable {

	final JSInterfaceHelper helper;
	final String url;
	final String name;

	OpenWebViewTask(JSInterfaceHelper helper, String url, String name) {
		this.helper = helper;
		this.url = url;
		this.name = name;
	}

	@Override
	public void run() {
		if (helper.anotherWeb != null) {
			helper.anotherWeb.doAnotherWeb(url, name);
		}
	}
}
