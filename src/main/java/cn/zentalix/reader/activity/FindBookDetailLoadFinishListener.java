/*
 * Reacts to the end of a FindBookDetail load by logging it and hiding the loading page through
 * onSuccessGone, skipping the page while loadingpage is null.
 */
package cn.zentalix.reader.activity;

import cn.zentalix.reader.util.LoadFinishListener;
import cn.zentalix.reader.util.Logger;

class FindBookDetailLoadFinishListener implements LoadFinishListener {

	final FindBookDetail detail;

	FindBookDetailLoadFinishListener(FindBookDetail detail) {
		this.detail = detail;
	}

	@Override
	public void onLoadFinished() {
		Logger.debug(FindBookDetail.TAG, "onLoadFinished");

		if (detail.loadingpage != null) {
			detail.loadingpage.onSuccessGone();

		}
	}
}
