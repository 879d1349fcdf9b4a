/*
 * Keeps the reading page's clock up to date. Each run formats the current time as hour:minutes,
 * shows it, and reposts the activity's mTicker on the handler. The chain of reposts stops once
 * mTimerStopped is set or the page view is gone.
 */
package cn.zentalix.reader.activity;

import android.os.Handler;
import android.os.SystemClock;
import android.text.format.DateFormat;

class ClockTickRunnable implements Runnable {

	final ReadingActivity activity;
	final Handler handler;

	ClockTickRunnable(ReadingActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public void run() {
		if (!activity.mTimerStopped && activity.pageView != null) {

			activity.mCalendar.setTimeInMillis(System.currentTimeMillis());
			try {
				if (activity.pageView != null) {
					activity.time_text = DateFormat.format("k:mm", activity.mCalendar);
					activity.pageView.freshTime(activity.time_text);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Uses uptime because postAtTime takes its time in that clock.
			long now = SystemClock.uptimeMillis();
			// Schedules about 30 seconds ahead, aligned to a whole second. For example, now =
			// 125400 gives 125400 + (30000 - 400) = 155000.
			long next = now + (30000 - now % 1000);
			handler.postAtTime(activity.mTicker, next);
		}
	}
}
