/*
 * Saves the push time window chosen in the dialog. The start and stop hour and minute are read
 * from the picker and written to their settings keys. The displayed push time is then refreshed.
 */
package cn.zentalix.reader.activity;

import android.content.DialogInterface;

class PushTimeConfirmListener implements DialogInterface.OnClickListener {

	final SettingActivity activity;

	PushTimeConfirmListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// All four values are read together. The picker holds the start and the stop of the window
		// separately.
		int startHour = activity.timePicker.getCurrentStartHour();
		int startMinute = activity.timePicker.getCurrentStartMinute();
		int stopHour = activity.timePicker.getCurrentStopHour();
		int stopMinute = activity.timePicker.getCurrentStopMinute();
		activity.settingsHelper.putInt(activity.settingsHelper.pushTimeStartHKey, startHour);
		activity.settingsHelper.putInt(activity.settingsHelper.pushTimeStartMinKey, startMinute);
		activity.settingsHelper.putInt(activity.settingsHelper.pushTimeStopHKey, stopHour);
		activity.settingsHelper.putInt(activity.settingsHelper.pushTimeStopMinKey, stopMinute);
		// Called after all four values are written, so the refreshed display can reflect the new
		// window.
		activity.setPushTime2Show();
	}
}
