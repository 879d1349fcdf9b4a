/*
 * Handles enter-app requests from the home screen by only writing an error-level log line. The uri
 * is ignored.
 */
package cn.zentalix.reader.activity;

import cn.zentalix.reader.util.EnterAppCallback;
import cn.zentalix.reader.util.Logger;

class HomeEnterAppListener implements EnterAppCallback {

	final HomeActivity activity;

	HomeEnterAppListener(HomeActivity activity) {
		this.activity = activity;
	}

    @Override
    public void doEnterApp(String uri) {
        Logger.error(HomeActivity.TAG, "doEnterApp");
    }
}
