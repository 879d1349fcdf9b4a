/*
 * Handles the retry button of a dialog: it cancels the dialog and calls the activity's setup() to
 * start over.
 */
package cn.zentalix.reader.activity;

import android.content.DialogInterface;

class ApkRetryListener implements DialogInterface.OnClickListener {

	final ApkDownloadActivity activity;

	ApkRetryListener(ApkDownloadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		activity.setup();
	}
}
