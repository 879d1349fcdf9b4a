/*
 * Dismisses the given dialog when a button is clicked.
 */
package cn.zentalix.reader.activity;

import android.view.View;

import cn.zentalix.reader.view.MyDialog;

class DialogDismissClickListener implements View.OnClickListener {

	final ReadingActivity activity;
	final MyDialog dialog;

	DialogDismissClickListener(ReadingActivity activity, MyDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
