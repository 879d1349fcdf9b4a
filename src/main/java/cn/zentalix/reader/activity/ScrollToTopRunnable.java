/*
 * Moves the search result list back to its first row.
 */
package cn.zentalix.reader.activity;

class ScrollToTopRunnable implements Runnable {

	final SearchedActivity activity;

	ScrollToTopRunnable(SearchedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.mResultListView.setSelection(0);
	}
}
