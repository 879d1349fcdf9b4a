/*
 * Reacts to a load error in FindBookDetail by logging it and switching the loading page to its
 * error view; when loadingpage is still null, only the log happens.
 */
package cn.zentalix.reader.activity;

import cn.zentalix.reader.util.ErrorListener;
import cn.zentalix.reader.util.Logger;

class FindBookDetailErrorListener implements ErrorListener {

	final FindBookDetail detail;

	FindBookDetailErrorListener(FindBookDetail detail) {
		this.detail = detail;
	}
	@Override
	public void onErrorReceived() {
		Logger.debug(FindBookDetail.TAG, "onErrorReceived");

		if (detail.loadingpage != null) {
			detail.loadingpage.onErrorVisable();

		}
	}
}
