/*
 * Closes the push-time dialog without saving anything.
 */
package cn.zentalix.reader.activity;

import android.content.DialogInterface;

class PushTimeCancelListener implements DialogInterface.OnClickListener {

	final SettingActivity activity;

	PushTimeCancelListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
