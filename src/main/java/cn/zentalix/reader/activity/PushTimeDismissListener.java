/*
 * On dismiss, resets the time picker to the start and stop hours and minutes held in the
 * activity's settings. As a result, choices left unsaved are not shown the next time the dialog
 * opens.
 */
package cn.zentalix.reader.activity;

import android.content.DialogInterface;

class PushTimeDismissListener implements DialogInterface.OnDismissListener {

	final SettingActivity activity;

	PushTimeDismissListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.timePicker.setCurrentStartHour(activity.settings.pushTimeStartH);
		activity.timePicker.setCurrentStartMinute(activity.settings.pushTimeStartMin);
		activity.timePicker.setCurrentStopHour(activity.settings.pushTimeStopH);
		activity.timePicker.setCurrentStopMinute(activity.settings.pushTimeStopMin);
	}
}
