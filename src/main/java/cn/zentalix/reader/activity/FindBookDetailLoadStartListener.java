/*
 * Only logs the URL at which a FindBookDetail load begins; the loading page and the rest of the
 * detail screen are left untouched.
 */
package cn.zentalix.reader.activity;

import cn.zentalix.reader.util.LoadStartListener;
import cn.zentalix.reader.util.Logger;

class FindBookDetailLoadStartListener implements LoadStartListener {

	final FindBookDetail detail;

	FindBookDetailLoadStartListener(FindBookDetail detail) {
		this.detail = detail;
	}

	@Override
	public void onLoadStarted(String url) {
		Logger.debug(FindBookDetail.TAG, "onLoadStarted: " + url);
	}
}
