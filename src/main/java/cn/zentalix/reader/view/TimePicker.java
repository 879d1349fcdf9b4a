/*
 * Lays out a horizontal row of four number wheels with text labels between them: start hour, start
 * minute, stop hour and stop minute. Hours run 0 to 23 and minutes 0 to 59. Each getter or setter
 * reads or writes exactly one wheel.
 */
package cn.zentalix.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * Picks a time window: start hour and minute, then stop hour and minute.
 */
public class TimePicker extends LinearLayout {
	private final NumberPicker startHour, startMinute, stopHour, stopMinute;

	public TimePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
		// The order of these calls fixes the order of the children, giving hour, colon, minute,
		// dash, hour, colon, minute.
		startHour = picker(context, 23);
		addLabel(context, ":");
		startMinute = picker(context, 59);
		addLabel(context, " - ");
		stopHour = picker(context, 23);
		addLabel(context, ":");
		stopMinute = picker(context, 59);
	}

	/**
	 * Creates a wheel ranging from 0 to max and appends it to this layout as a side effect;
	 * callers keep only the returned reference.
	 */
	private NumberPicker picker(Context context, int max) {
		NumberPicker picker = new NumberPicker(context);
		picker.setMinValue(0);
		picker.setMaxValue(max);
		addView(picker);
		return picker;
	}

	private void addLabel(Context context, String text) {
		TextView label = new TextView(context);
		label.setText(text);
		addView(label);
	}

	public int getCurrentStartHour() {
		return startHour.getValue();
	}

	public int getCurrentStartMinute() {
		return startMinute.getValue();
	}

	public int getCurrentStopHour() {
		return stopHour.getValue();
	}

	public int getCurrentStopMinute() {
		return stopMinute.getValue();
	}

	public void setCurrentStartHour(int hour) {
		startHour.setValue(hour);
	}

	public void setCurrentStartMinute(int minute) {
		startMinute.setValue(minute);
	}

	public void setCurrentStopHour(int hour) {
		stopHour.setValue(hour);
	}

	public void setCurrentStopMinute(int minute) {
		stopMinute.setValue(minute);
	}
}
