/*
 * Receives view-book-list callbacks with a target value for HomeActivity and records each as a
 * debug log line, leaving the screen unchanged.
 */
package cn.zentalix.reader.activity;

import cn.zentalix.reader.util.Logger;
import cn.zentalix.reader.util.ViewBookListCallback;

class HomeViewBookListListener implements ViewBookListCallback {

	final HomeActivity activity;

	HomeViewBookListListener(HomeActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onViewBookList(int target) {
		Logger.debug(HomeActivity.TAG, "onViewBookList");
	}
}
