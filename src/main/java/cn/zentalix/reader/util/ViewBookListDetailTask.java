package cn.zentalix.reader.util;

/**
 * Runs on the page's handler and hands the values to the listener that was set, if any.
 */
class ViewBookListDetailTask implements Runnable {

	final JSInterfaceHelper helper;
	final String url;

	ViewBookListDetailTask(JSInterfaceHelper helper, String url) {
		this.helper = helper;
		this.url = url;
	}

	@Override
	public void run() {
		if (helper.booklist != null) {
			helper.booklist.webJSCallBack(url);
		}
	}
}
