/*
 * Handles requests to start reading from the home screen by only writing an error-level log line.
 * The ids are ignored.
 */
package cn.zentalix.reader.activity;

import cn.zentalix.reader.util.EnterReadListener;
import cn.zentalix.reader.util.Logger;

class ReadListener implements EnterReadListener{

	final HomeActivity activity;

	ReadListener(HomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void doRead(int categoryId, int bookId, int chapterId) {
		Logger.error(HomeActivity.TAG, "doRead");
	}
	
}
