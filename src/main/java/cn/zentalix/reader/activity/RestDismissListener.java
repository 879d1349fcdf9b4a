/*
 * Runs whenever the rest reminder dialog closes. If the rest button was not used, it clears any
 * pending reminder and starts the rest timer again. If it was used, it only resets the flag. In
 * every case it marks the dialog as no longer shown.
 */
package cn.zentalix.reader.activity;

import android.content.DialogInterface;

class RestDismissListener implements DialogInterface.OnDismissListener {

	final RestTipsRunnable parent;

	RestDismissListener(RestTipsRunnable parent) {
		this.parent = parent;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// isRestPress is set only by the rest button, which also finishes the activity, so the
		// timer is not restarted on that path.
		if (!parent.activity.isRestPress) {
			if (parent.activity.handler != null) {
				// Removing the pending callback first leaves at most one reminder queued once the
				// timer restarts.
				parent.activity.handler.removeCallbacks(parent.activity.rest_tips_runnable);
				parent.activity.startRestTimer();
			}
		} else {
			parent.activity.isRestPress = false;
		}
		if (parent.activity.isRestDialogShow)
			parent.activity.isRestDialogShow = false;
	}
}
