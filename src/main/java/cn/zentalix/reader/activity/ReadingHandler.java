/*
 * Forwards auto-read control messages to the reading activity. A what of 1 pauses auto reading, 2
 * resumes it, and any other value is ignored.
 */
package cn.zentalix.reader.activity;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class ReadingHandler extends Handler {

	private WeakReference activityRef;

	ReadingHandler(ReadingActivity activity) {
		// Holds the activity only weakly, so a queued message does not keep a closed activity
		// alive. Once the activity has been collected, messages are dropped.
		activityRef = new WeakReference(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		ReadingActivity activity = (ReadingActivity) activityRef.get();
		if (activity == null) {
			return;
		}

		switch (msg.what) {
		case 1:
			activity.pauseAutoReadHandler();
			break;
		case 2:
			activity.resumeAutoReadHandler();
			break;
		}
	}
}
