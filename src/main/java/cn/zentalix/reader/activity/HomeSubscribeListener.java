/*
 * Receives subscribe requests for HomeActivity, carrying the book's icon, name, ids, download URL,
 * fee, size, package and version details, and records each one in the debug log without acting on
 * it.
 */
package cn.zentalix.reader.activity;

import cn.zentalix.reader.util.Logger;
import cn.zentalix.reader.util.SubscribeCallback;

class HomeSubscribeListener implements SubscribeCallback {

	final HomeActivity activity;

	HomeSubscribeListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void doSubscribe(String iconUrl, String bookName, int bookId,
			String downloadUrl, String bid, int fee, int size,
			String packageName, String versionCode, long longtime) {
		Logger.debug(HomeActivity.TAG, "doSubscribe");
	}
}
