/*
 * Receives open-web-game callbacks for HomeActivity and records each one in the debug log without
 * opening anything.
 */
package cn.zentalix.reader.activity;

import cn.zentalix.reader.util.Logger;
import cn.zentalix.reader.util.OpenWebGameCallback;

class HomeOpenWebGameListener implements OpenWebGameCallback {

	final HomeActivity activity;
	
	HomeOpenWebGameListener(HomeActivity activity) {
		this.activity = activity;
	}
	@Override
	public void doOpenWebGame() {
		Logger.debug(HomeActivity.TAG, "doOpenWebGame");
	}
}
