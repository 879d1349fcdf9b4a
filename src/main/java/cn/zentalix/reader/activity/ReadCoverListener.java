/*
 * Handles requests to open a book cover from the home screen by only writing an error-level log
 * line. The ids are ignored.
 */
package cn.zentalix.reader.activity;

import cn.zentalix.reader.util.CoverCallback;
import cn.zentalix.reader.util.Logger;

class ReadCoverListener implements CoverCallback {

	final HomeActivity activity;

	ReadCoverListener(HomeActivity activity) {
		this.activity = activity;
	}

    @Override
    public void doCover(int categoryId, int bookId, int chapterId) {
        Logger.error(HomeActivity.TAG, "doCover");
    }
}
