package cn.zentalix.reader.util;

/**
 * Runs on the page's handler and hands the values to the listener that was set, if any.
 */
class ViewBookListTask implements Runnable {

	final JSInterfaceHelper helper;
	final int isCollect;

	ViewBookListTask(JSInterfaceHelper helper, int isCollect) {
		this.helper = helper;
		this.isCollect = isCollect;
	}

	@Override
	public void run() {
		if (helper.onViewBookList != null) {
			helper.onViewBookList.onViewBookList(isCollect);
		}
	}
}
