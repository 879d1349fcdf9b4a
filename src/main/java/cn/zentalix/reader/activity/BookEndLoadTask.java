/*
 * Wraps the end-of-book activity's getMoreChapter() in a Callable so an executor can run it, and
 * returns null when done.
 */
package cn.zentalix.reader.activity;

import java.util.concurrent.Callable;

class BookEndLoadTask implements Callable<Void> {

	final BookEndActivity activity;

	BookEndLoadTask(BookEndActivity activity) {
		this.activity = activity;
	}

	@Override
	public Void call() {
		activity.getMoreChapter();
		return null;
	}
}
