/*
 * Resets HomeActivity's static BACK_COUNT to zero when a BACK message arrives; every message,
 * matched or not, is reported as handled.
 */
package cn.zentalix.reader.activity;

import android.os.Handler;
import android.os.Message;

final class HomeBackCountResetCallback implements Handler.Callback {

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case HomeActivity.BACK:
			HomeActivity.BACK_COUNT = 0;
			break;

		default:
			break;
		}

		return true;
	}

}
