/*
 * Runs splash-screen steps on the main thread. A message with what 0 shows the guide, and other
 * values are ignored.
 */
package cn.zentalix.reader.activity;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class SplashHandler extends Handler {

	private WeakReference activityRef;

	SplashHandler(SplashActivity activity) {
		// Holds the activity weakly, so a pending message cannot keep a closed splash screen
		// alive. Messages that arrive after it is collected are dropped.
		activityRef = new WeakReference(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		SplashActivity activity = (SplashActivity) activityRef.get();
		if (activity == null) {
			return;
		}
		switch (msg.what) {
		case 0:
			activity.initGuide();
			break;
		}
	}
}
