package cn.zentalix.reader.util;

/**
 * Runs on the page's handler and hands the values to the listener that was set, if any.
 */
class ShowToastTask implements Runnable {

	final JSInterfaceHelper helper;
	final String toast;

	ShowToastTask(JSInterfaceHelper helper, String toast) {
		this.helper = helper;
		this.toast = toast;
	}

	@Override
	public void run() {
		if (helper.showToast != null) {
			helper.showToast.doShowToast(toast);
		}
	}
}
