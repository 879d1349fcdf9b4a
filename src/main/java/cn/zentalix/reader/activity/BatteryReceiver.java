/*
 * Receives battery broadcasts and passes the charge level, as a fraction from 0 to 1, to the
 * reading page view so it can redraw its battery display.
 */
package cn.zentalix.reader.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class BatteryReceiver extends BroadcastReceiver {

	final ReadingActivity activity;

	BatteryReceiver(ReadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();

		if (action.equals("android.intent.action.BATTERY_CHANGED")) {
			// Nothing is stored while the page view is null, so an update arriving before the view
			// exists is dropped.
			if (activity.pageView != null) {
				int level = intent.getIntExtra("level", 0);
				int scale = intent.getIntExtra("scale", 100);
				// Level 45 with scale 100 gives 0.45. A missing level counts as 0, and a missing
				// scale counts as 100.
				activity.batteryPercent = ((float) level / scale);
				activity.pageView.freshBattery(activity.batteryPercent);
			}

		}
	}
}
