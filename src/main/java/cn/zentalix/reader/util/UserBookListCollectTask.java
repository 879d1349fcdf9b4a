package cn.zentalix.reader.util;

/**
 * Runs on the page's handler and hands the values to the listener that was set, if any.
 */
class UserBookListCollectTask implements Runnable {

	final JSInterfaceHelper helper;
	final int bookListId;

	UserBookListCollectTask(JSInterfaceHelper helper, int bookListId) {
		this.helper = helper;
		this.bookListId = bookListId;
	}

	@Override
	public void run() {
		if (helper.onUserBookListCollectStatus != null) {
			helper.onUserBookListCollectStatus.doUserBookListCollect(bookListId);
		}
	}
}
