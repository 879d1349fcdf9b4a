package cn.zentalix.reader.util;

/**
 * Runs on the page's handler and hands the values to the listener that was set, if any.
 */
class CloseWebviewTask implements Runnable {

	final JSInterfaceHelper helper;

	CloseWebviewTask(JSInterfaceHelper helper) {
		this.helper = helper;
	}

	@Override
	public void run() {
		if (helper.closeWebview != null) {
			helper.closeWebview.doCloseWebview();
		}
	}
}
