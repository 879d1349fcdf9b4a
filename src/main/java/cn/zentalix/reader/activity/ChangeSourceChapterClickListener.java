/*
 * Handles a click on a chapter-level source choice: it marks the change as chapter-only, switches
 * the current chapter to source index, and dismisses the dialog.
 */
package cn.zentalix.reader.activity;

import android.view.View;

import cn.zentalix.reader.view.MyDialog;

class ChangeSourceChapterClickListener implements View.OnClickListener {

	final ReadingActivity activity;
	final int index;
	final MyDialog dialog;

	ChangeSourceChapterClickListener(ReadingActivity activity, int index, MyDialog dialog) {
		this.activity = activity;
		this.index = index;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Cleared before changeSourceChapter runs, so that this call and any later changeSource
		// call read false, which keeps the change to the one chapter.
		activity.isBookChangeSource = false;
		activity.changeSourceChapter(index);
		dialog.dismiss();
	}
}
