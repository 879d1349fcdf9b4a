package cn.zentalix.reader.util;

/**
 * Runs on the page's handler and hands the values to the listener that was set, if any.
 */
class SearchBooksTask implements Runnable {

	final JSInterfaceHelper helper;
	final String key;

	SearchBooksTask(JSInterfaceHelper helper, String key) {
		this.helper = helper;
		this.key = key;
	}

	@Override
	public void run() {
		if (helper.searchBooks != null) {
			helper.searchBooks.doSearchBooks(key);
		}
	}
}
