package cn.zentalix.reader.util;

/**
 * Runs on the page's handler and hands the values to the listener that was set, if any.
 */
class CheckLoginTask implements Runnable {

	final JSInterfaceHelper helper;

	CheckLoginTask(JSInterfaceHelper helper) {
		this.helper = helper;
	}

	@Override
	public void run() {
		if (helper.checkLogin != null) {
			helper.checkLogin.doCheckLogin();
		}
	}
}
