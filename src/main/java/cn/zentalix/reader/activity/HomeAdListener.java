/*
 * Handles ad-open requests from the home screen by only writing an error-level log line. The url
 * is ignored.
 */
package cn.zentalix.reader.activity;

import cn.zentalix.reader.util.AdOpenCallback;
import cn.zentalix.reader.util.Logger;

class HomeAdListener implements AdOpenCallback {

	final HomeActivity activity;

	HomeAdListener(HomeActivity activity) {
		this.activity = activity;
	}

    @Override
    public void doOpenAd(String url) {
        Logger.error(HomeActivity.TAG, "doOpenAd");
    }
}
