package cn.zentalix.reader.util;

/**
 * Runs on the page's handler and hands the values to the listener that was set, if any.
 */
class LoadingCircleTask implements Runnable {

	final JSInterfaceHelper helper;
	final int visibility;

	LoadingCircleTask(JSInterfaceHelper helper, int visibility) {
		this.helper = helper;
		this.visibility = visibility;
	}

	@Override
	public void run() {
		if (helper.onLoading != null) {
			helper.onLoading.doLoading(visibility);
		}
	}
}
