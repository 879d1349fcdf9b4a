/*
 * Answers cancel-subscribe requests for a book id on behalf of HomeActivity by writing a debug log
 * line; no book state is changed here.
 */
package cn.zentalix.reader.activity;

import cn.zentalix.reader.util.CancelSubscribeCallback;
import cn.zentalix.reader.util.Logger;

class HomeCancelSubscribeListener implements CancelSubscribeCallback {

	final HomeActivity activity;

	HomeCancelSubscribeListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void doCancelSubscribe(int bookId) {
		Logger.debug(HomeActivity.TAG, "doCancelSubscribe");
	}
}
