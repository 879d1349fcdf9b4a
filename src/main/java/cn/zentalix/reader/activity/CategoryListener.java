/*
 * Handles category requests for the home screen by only writing an error-level log line. All four
 * of its arguments go unread.
 */
package cn.zentalix.reader.activity;

import cn.zentalix.reader.util.CategoryCallback;
import cn.zentalix.reader.util.Logger;

class CategoryListener implements CategoryCallback {
	
	final HomeActivity activity;

	CategoryListener(HomeActivity activity) {
		this.activity = activity;
	}

    @Override
    public void doCategory(int id, int page, String title, int cate) {
        Logger.error(HomeActivity.TAG, "doCategory");
    }
}
