/*
 * Closes the download screen when its dialog's cancel button is pressed: the dialog is cancelled
 * first, then the activity is finished.
 */
package cn.zentalix.reader.activity;

import android.content.DialogInterface;

class ApkCancelListener implements DialogInterface.OnClickListener {

	final ApkDownloadActivity activity;

	ApkCancelListener(ApkDownloadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		activity.finish();
	}
}
