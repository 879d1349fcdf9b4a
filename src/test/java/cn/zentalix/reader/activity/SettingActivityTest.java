package cn.zentalix.reader.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zentalix.reader.R;
import cn.zentalix.reader.proguard.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

	private static SettingActivity open() {
		return Robolectric.buildActivity(SettingActivity.class).setup().get();
	}

	private static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	private static int icon(SettingActivity activity, int id) {
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void pushOffGreysOutSoundAndTimeAndEachRowStaysAsSet() {
		SettingActivity activity = open();
		activity.findViewById(R.id.push_sound_rl).performClick();
		assertFalse(prefs().getBoolean("settings_push_sound", true));
		activity = open();
		assertEquals(R.drawable.switch_off, icon(activity, R.id.push_sound_checkbox));
		assertEquals(R.drawable.switch_on, icon(activity, R.id.push_checkbox));

		activity.findViewById(R.id.push_rl).performClick();
		assertEquals(R.drawable.switch_off, icon(activity, R.id.push_checkbox));
		assertEquals(R.drawable.switch_off, icon(activity, R.id.push_sound_checkbox));
		assertEquals(R.drawable.switch_off, icon(activity, R.id.push_time_checkbox));
		assertFalse(activity.findViewById(R.id.push_sound_rl).isEnabled());
		assertFalse(activity.findViewById(R.id.push_time_rl).isEnabled());
		assertFalse(prefs().getBoolean("settings_push", true));
		assertFalse(prefs().getBoolean("settings_push_sound", true));
		assertFalse(prefs().getBoolean("settings_push_time", true));

		activity = open();
		assertEquals(R.drawable.switch_off, icon(activity, R.id.push_checkbox));
		assertFalse(activity.findViewById(R.id.push_sound_rl).isEnabled());
	}

	@Test
	public void pushBackOnTurnsSoundAndTimeOnSoOneTapTurnsEachOff() {
		SettingActivity activity = open();
		// push time starts off
		activity.findViewById(R.id.push_sound_rl).performClick();
		activity.findViewById(R.id.push_rl).performClick();
		activity.findViewById(R.id.push_checkbox).performClick();
		assertTrue(prefs().getBoolean("settings_push_sound", false));
		assertTrue(prefs().getBoolean("settings_push_time", false));

		activity.findViewById(R.id.push_sound_rl).performClick();
		activity.findViewById(R.id.push_time_checkbox).performClick();
		assertFalse(prefs().getBoolean("settings_push_sound", true));
		assertFalse(prefs().getBoolean("settings_push_time", true));
		assertEquals(R.drawable.switch_off, icon(activity, R.id.push_sound_checkbox));
		assertEquals(R.drawable.switch_off, icon(activity, R.id.push_time_checkbox));
	}

	@Test
	public void pushTimeDialogStoresAndShowsTheWindow() {
		SettingActivity activity = open();
		activity.findViewById(R.id.push_time_rl).performClick();
		TextView status = (TextView) activity.findViewById(R.id.push_time_status_r);
		assertEquals(View.VISIBLE, status.getVisibility());
		activity.findViewById(R.id.push_time_status_rl).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		activity.timePicker.setCurrentStartHour(8);
		activity.timePicker.setCurrentStartMinute(5);
		activity.timePicker.setCurrentStopHour(22);
		activity.timePicker.setCurrentStopMinute(30);
		button((ViewGroup) dialog.getWindow().getDecorView(), "设置").performClick();

		assertEquals("推送时间：8:05-22:30", status.getText().toString());
		assertFalse(dialog.isShowing());
		assertEquals(8, prefs().getInt("push_time_start_h", -1));
		assertEquals(5, prefs().getInt("push_time_start_min", -1));
		assertEquals(22, prefs().getInt("push_time_stop_h", -1));
		assertEquals(30, prefs().getInt("push_time_stop_min", -1));
		assertEquals("推送时间：8:05-22:30", ((TextView) open().findViewById(R.id.push_time_status_r)).getText().toString());
	}

	private static Button button(ViewGroup group, String text) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (child instanceof Button && text.contentEquals(((Button) child).getText()))
				return (Button) child;
			if (child instanceof ViewGroup && button((ViewGroup) child, text) != null)
				return button((ViewGroup) child, text);
		}
		return null;
	}

	@Test
	public void sortRowsStoreTheShelfOrder() {
		SettingActivity activity = open();
		activity.findViewById(R.id.sort_last_updatetime).performClick();
		assertEquals(1, prefs().getInt("booklist_sort_type", -1));
		assertEquals(1, Constants.booklist_sort_type);
		assertEquals(R.drawable.sort_checked, icon(activity, R.id.last_updatetime_checkbox));
		assertEquals(R.drawable.sort_unchecked, icon(activity, R.id.sort_time_checkbox));

		activity.findViewById(R.id.sort_time_checkbox).performClick();
		assertEquals(0, prefs().getInt("booklist_sort_type", -1));
		assertEquals(0, Constants.booklist_sort_type);
		assertEquals(R.drawable.sort_checked, icon(activity, R.id.sort_time_checkbox));
	}

	@Test
	public void marketRowWithNoStoreShowsToast() {
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		SettingActivity activity = open();
		activity.findViewById(R.id.rl_mark).performClick();
		assertEquals(activity.getString(R.string.no_market), ShadowToast.getTextOfLatestToast());
	}
}
