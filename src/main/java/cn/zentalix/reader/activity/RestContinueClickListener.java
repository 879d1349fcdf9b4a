/*
 * Dismisses the rest reminder dialog when the continue button is clicked, and leaves reading open.
 */
package cn.zentalix.reader.activity;

import android.view.View;

class RestContinueClickListener implements View.OnClickListener {

	final RestTipsRunnable parent;

	RestContinueClickListener(RestTipsRunnable parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		parent.activity.mDialog.dismiss();
	}
}
