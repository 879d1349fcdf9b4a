/*
 * Handles the rest button: it marks the press, dismisses the dialog, and finishes the reading
 * activity.
 */
package cn.zentalix.reader.activity;

import android.view.View;

class RestRelaxClickListener implements View.OnClickListener {

	final RestTipsRunnable parent;

	RestRelaxClickListener(RestTipsRunnable parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		// Must be set before dismiss(), because the dismiss listener reads it to decide whether to
		// restart the timer.
		parent.activity.isRestPress = true;
		parent.activity.mDialog.dismiss();
		parent.activity.finish();
	}
}
