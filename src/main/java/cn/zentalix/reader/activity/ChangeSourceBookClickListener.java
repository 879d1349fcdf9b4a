/*
 * Handles a click on a book-level source choice: it marks the change as book-wide, switches to
 * source index, and then dismisses the dialog.
 */
package cn.zentalix.reader.activity;

import android.view.View;

import cn.zentalix.reader.view.MyDialog;

class ChangeSourceBookClickListener implements View.OnClickListener {

	final ReadingActivity activity;
	final int index;
	final MyDialog dialog;

	ChangeSourceBookClickListener(ReadingActivity activity, int index, MyDialog dialog) {
		this.activity = activity;
		this.index = index;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Set before changeSourceBook runs, so that this call and any later changeSource call read
		// true, which marks the change as book-wide.
		activity.isBookChangeSource = true;
		activity.changeSourceBook(index);
		dialog.dismiss();
	}
}
