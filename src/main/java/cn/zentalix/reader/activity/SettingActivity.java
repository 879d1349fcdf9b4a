/*
 * Shows and edits the app settings: onCreate inflates the views, initData paints them from a
 * SettingItems snapshot, and initListener routes every row and icon to one onClick. Push,
 * push-sound and push-time are coupled, so a push toggle writes one value to all three stored keys
 * and enables or disables the dependent rows. The push window is shown as text taken from the
 * snapshot and is edited in a managed dialog holding a TimePicker inflated in initView.
 */
package cn.zentalix.reader.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zentalix.reader.R;
import cn.zentalix.reader.bean.SettingItems;
import cn.zentalix.reader.proguard.Constants;
import cn.zentalix.reader.util.SettingsHelper;
import cn.zentalix.reader.view.CustomDialog;
import cn.zentalix.reader.view.CustomLoading;
import cn.zentalix.reader.view.TimePicker;

public class SettingActivity extends FrameActivity implements View.OnClickListener {
	public String TAG = SettingActivity.class.getSimpleName();
	private ImageView btnBack;
	private TextView title;

	/**
	 * Id passed to showDialog and matched in onCreateDialog to build the push-time dialog; any
	 * other id yields null.
	 */
	private static final int PUSH_TIME_SETTING = 1;
	private RelativeLayout push_rl, push_sound_rl, push_time_rl,
			push_time_status_rl;
	private ImageView pushSwitch, push_sound_checkbox, push_time_checkbox;
	private TextView push_time_status_r;

	private RelativeLayout sort_sequence_time;
	private RelativeLayout sort_last_updatetime;
	private ImageView iv_sort_sequence_time;
	private ImageView iv_sort_last_updatetime;

	private boolean isStartPushTime;
	private boolean isStartPush;
	private boolean isNotificationSound;
	private CustomLoading customLoading;
	/**
	 * Snapshot from SettingsHelper read in initData; setPushTime2Show and initPushTime take the
	 * push window from it.
	 */
	SettingItems settings;
	private RelativeLayout rl_feedback;
	private RelativeLayout rl_mark;

	/**
	 * 检查更新
	 */
	private RelativeLayout checkUpdateGuideRL;

	/**
	 * Inflated once in initView with no parent and handed to the push-time dialog as its content;
	 * timePicker is looked up inside it.
	 */
	private View timedialog;
	TimePicker timePicker;

	SettingsHelper settingsHelper;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		// initView must run first, because initData paints the views it looks up and needs
		// timePicker for initPushTime.
		initView();
		initData();
		initListener();
	}

	private boolean isActivityPause = false;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the result code is checked: any RESULT_OK from a started activity makes this screen
		// return 67 to its caller and close, whatever the request code.
		switch (resultCode) {
		case RESULT_OK:
			setResult(67);
			finish();
			break;
		default:
			break;
		}
	}

	protected void initView() {
		btnBack = (ImageView) findViewById(R.id.btnBack);
		title = (TextView) findViewById(R.id.title);
		push_rl = (RelativeLayout) findViewById(R.id.push_rl);
		pushSwitch = (ImageView) findViewById(R.id.push_checkbox);
		push_sound_rl = (RelativeLayout) findViewById(R.id.push_sound_rl);
		push_sound_checkbox = (ImageView) findViewById(R.id.push_sound_checkbox);
		push_time_rl = (RelativeLayout) findViewById(R.id.push_time_rl);
		push_time_checkbox = (ImageView) findViewById(R.id.push_time_checkbox);
		push_time_status_rl = (RelativeLayout) findViewById(R.id.push_time_status_rl);
		push_time_status_r = (TextView) findViewById(R.id.push_time_status_r);
		sort_sequence_time = (RelativeLayout) findViewById(R.id.sort_sequence_time);
		iv_sort_sequence_time = (ImageView) findViewById(R.id.sort_time_checkbox);
		sort_last_updatetime = (RelativeLayout) findViewById(R.id.sort_last_updatetime);
		iv_sort_last_updatetime = (ImageView) findViewById(R.id.last_updatetime_checkbox);

		checkUpdateGuideRL = (RelativeLayout) findViewById(R.id.check_update_guide_rl);
		rl_feedback = (RelativeLayout) findViewById(R.id.rl_feedback);
		rl_mark = (RelativeLayout) findViewById(R.id.rl_mark);

		timedialog = LayoutInflater.from(this).inflate(
				R.layout.push_time_picker, null);
		timePicker = (TimePicker) timedialog
				.findViewById(R.id.push_time_timepicker);

	}

	protected void initListener() {
		btnBack.setOnClickListener(this);
		push_rl.setOnClickListener(this);
		pushSwitch.setOnClickListener(this);
		push_sound_rl.setOnClickListener(this);
		push_sound_checkbox.setOnClickListener(this);
		push_time_rl.setOnClickListener(this);
		push_time_checkbox.setOnClickListener(this);
		push_time_status_rl.setOnClickListener(this);
		sort_sequence_time.setOnClickListener(this);
		iv_sort_sequence_time.setOnClickListener(this);
		sort_last_updatetime.setOnClickListener(this);
		iv_sort_last_updatetime.setOnClickListener(this);
		checkUpdateGuideRL.setOnClickListener(this);
		rl_feedback.setOnClickListener(this);
		rl_mark.setOnClickListener(this);

	}

	/**
	 * Reads the stored settings and paints the screen from them; settingsHelper must be set before
	 * changePushStatus, which writes through it.
	 */
	private void initData() {
		settingsHelper = SettingsHelper.getInstance(getApplicationContext());
		settings = settingsHelper.getSettings();
		// 推送
		isStartPush = settings.isPush;
		// Read before changePushStatus, which stores the push value under both keys; the stored
		// values are put back after it, so opening the screen changes no setting.
		isNotificationSound = settings.isSoundOpen;
		isStartPushTime = settings.isSetPushTime;
		// Runs before the sound and time icons are set. It also enables or disables their rows.
		changePushStatus(isStartPush);

		// With push off, both calls store false again. The icon calls then redraw sound and time
		// from the values read earlier, replacing what changePushStatus drew.
		setPushSound(isNotificationSound, isStartPush);
		changePushSoundStatus(isNotificationSound);

		setPushTime(isStartPushTime, isStartPush);
		changePushTimeStatus(isStartPushTime);

		// The status row follows the stored time flag: true fills the picker and shows the
		// formatted window, while false disables the row and hides the text but keeps its space.
		if (isStartPushTime) {
			push_time_status_rl.setEnabled(true);
			initPushTime();
			push_time_status_r.setVisibility(View.VISIBLE);
			setPushTime2Show();
		} else {
			push_time_status_rl.setEnabled(false);
			push_time_status_r.setVisibility(View.INVISIBLE);
		}

		changeSpeedStatus(settings.isSpeed);
		changeAutoDownloadStatus(settings.isAutoDownLoad);
		bookListSequence(settings.booklist_sort_type);

		if (customLoading == null)
			customLoading = new CustomLoading(this, false);
	}

	/**
	 * Draws the two sort options as a radio pair: type 1 checks last-update time, and every other
	 * value, 0 included, checks sequence time.
	 */
	private void bookListSequence(int type) {
		iv_sort_sequence_time.setImageResource((type == 1) ? R.drawable.sort_unchecked
				: R.drawable.sort_checked);
		iv_sort_last_updatetime
				.setImageResource((type == 1) ? R.drawable.sort_checked
						: R.drawable.sort_unchecked);
	}

	private void changeSpeedStatus(boolean isSpeed) {
	}

	private void changeAutoDownloadStatus(boolean isAuto) {
	}

	/**
	 * Applies a push on/off choice: draws the push switch, enables or disables the sound and time
	 * rows and icons, and draws them to match. It then stores the same value under all three keys,
	 * so false stores false three times and hides the push-time text.
	 */
	private void changePushStatus(boolean isStartPush) {
		pushSwitch
				.setImageResource(isStartPush ? R.drawable.switch_on
						: R.drawable.switch_off);
		push_sound_rl.setEnabled(isStartPush);// false 不能点击
		push_sound_checkbox
				.setImageResource(isStartPush ? R.drawable.switch_on
						: R.drawable.switch_off);
		push_sound_checkbox.setEnabled(isStartPush);
		push_time_rl.setEnabled(isStartPush);
		push_time_checkbox
				.setImageResource(!isStartPush ? R.drawable.switch_off
						: R.drawable.switch_on);
		push_time_checkbox.setEnabled(isStartPush);

		settingsHelper.putBoolean(settingsHelper.pushKey, isStartPush);
		setPushSound(isStartPush, isStartPush);
		setPushTime(isStartPush, isStartPush);
	}

	private void changePushSoundStatus(boolean isNotificationSound) {
		push_sound_checkbox
				.setImageResource(isNotificationSound ? R.drawable.switch_on
						: R.drawable.switch_off);
	}

	private void changePushTimeStatus(boolean isStartPushTime) {
		push_time_checkbox
				.setImageResource(isStartPushTime ? R.drawable.switch_on
						: R.drawable.switch_off);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnBack:

			finish();
			break;
		case R.id.push_rl:
		case R.id.push_checkbox:
			// Toggling push overwrites both sub-settings; for example, turning push back on stores
			// sound and time as on even if they were off before push was turned off.
			isStartPush = !isStartPush;
			changePushStatus(isStartPush);
			// changePushStatus stored the push value for sound and time too; the rows follow it.
			isNotificationSound = isStartPush;
			isStartPushTime = isStartPush;
			break;
		case R.id.push_time_rl:
		case R.id.push_time_checkbox:
			// Only reachable while push is on, since changePushStatus disables this row and icon
			// otherwise; true is passed as push so the flipped flag itself is stored.
			isStartPushTime = !isStartPushTime;
			changePushTimeStatus(isStartPushTime);
			setPushTime(isStartPushTime, true);
			break;
		case R.id.push_sound_rl:
		case R.id.push_sound_checkbox:
			isNotificationSound = !isNotificationSound;
			changePushSoundStatus(isNotificationSound);
			setPushSound(isNotificationSound, true);
			break;
		case R.id.push_time_status_rl:
		case R.id.push_time_status_r:
			showDialog(PUSH_TIME_SETTING);
			break;
		case R.id.sort_sequence_time:
		case R.id.sort_time_checkbox:
			// The sort choice goes to the stored key and to the static Constants field, then the
			// radio icons are redrawn; 0 means sequence time and 1 means last-update time.
			settingsHelper.putInt(settingsHelper.sortTypeKey, 0);
			Constants.booklist_sort_type = 0;
			bookListSequence(0);
			break;
		case R.id.sort_last_updatetime:
		case R.id.last_updatetime_checkbox:
			settingsHelper.putInt(settingsHelper.sortTypeKey, 1);
			Constants.booklist_sort_type = 1;
			bookListSequence(1);
			break;

		case R.id.check_update_guide_rl:
			onClickCheckUpdate();
			break;
		case R.id.rl_feedback:
			com.umeng.fb.a feedbackAgent = new com.umeng.fb.a(this);
			feedbackAgent.e();
			break;
		case R.id.rl_mark:
			try {
				// Builds a market URI for this app's own package; if no activity handles it,
				// startActivity throws and a short toast is shown instead.
				Uri uri = Uri.parse("market://details?id=" + getPackageName());
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			} catch (Exception e) {
				showToastShort(R.string.no_market);
			}
			doPraiseTask();
			break;
		default:
			break;
		}
	}

	private void doPraiseTask() {
	}

	/**
	 * 检测版本更新
	 */
	private void onClickCheckUpdate() {
		com.umeng.update.c.b(SettingActivity.this);
	}

	/**** 推送时间 ****/
	@Override
	protected Dialog onCreateDialog(int id) {
		// Builds the push-time dialog around the shared timedialog view, with cancel, confirm and
		// dismiss listeners that receive this activity.
		final Dialog dialog;
		CustomDialog.Builder dialogBuilder;
		switch (id) {
		case PUSH_TIME_SETTING:
			dialogBuilder = new CustomDialog.Builder(this);
			dialogBuilder.setTitle("时间设置");
			dialogBuilder
					.setContentView(timedialog)
					.setNegativeButton("取消", new PushTimeCancelListener(this))
					.setPositiveButton("设置", new PushTimeConfirmListener(this));
			dialog = dialogBuilder.create();
			dialog.setOnDismissListener(new PushTimeDismissListener(this));

			return dialog;

		default:
			break;
		}
		return null;
	}

	/**
	 * Formats the window as start H:MM-stop H:MM after the label, padding each minute below 10
	 * with a leading 0 while hours stay unpadded. For example, 8, 5, 22, 30 gives 8:05-22:30.
	 */
	final void setPushTime2Show() {
		if (settings.pushTimeStartMin >= 10) {
			if (settings.pushTimeStopMin >= 10) {
				push_time_status_r.setText("推送时间：" + settings.pushTimeStartH
						+ ":" + settings.pushTimeStartMin + "-"
						+ settings.pushTimeStopH + ":" + settings.pushTimeStopMin);
			} else {
				push_time_status_r.setText("推送时间：" + settings.pushTimeStartH
						+ ":" + settings.pushTimeStartMin + "-"
						+ settings.pushTimeStopH + ":" + "0"
						+ settings.pushTimeStopMin);
			}
		} else {
			if (settings.pushTimeStopMin >= 10) {
				push_time_status_r.setText("推送时间：" + settings.pushTimeStartH
						+ ":" + "0" + settings.pushTimeStartMin + "-"
						+ settings.pushTimeStopH + ":" + settings.pushTimeStopMin);
			} else {
				push_time_status_r.setText("推送时间：" + settings.pushTimeStartH
						+ ":" + "0" + settings.pushTimeStartMin + "-"
						+ settings.pushTimeStopH + ":" + "0"
						+ settings.pushTimeStopMin);
			}
		}
	}

	/**
	 * Stores the sound flag only when push is on; with push off it stores false whatever
	 * isNotificationSound holds, so (true, false) stores false.
	 */
	private void setPushSound(boolean isNotificationSound, boolean isPush) {
		if (isPush) {
			if (isNotificationSound) {
				settingsHelper.putBoolean(settingsHelper.pushSoundKey, true);
			} else {
				settingsHelper.putBoolean(settingsHelper.pushSoundKey, false);
			}
		} else {
			settingsHelper.putBoolean(settingsHelper.pushSoundKey, isPush);
		}
	}

	/**
	 * Stores true and shows the status row only when both push and the flag are true, refreshing
	 * the picker and text from the snapshot; every other combination stores false, disables the
	 * row and hides its text.
	 */
	private void setPushTime(boolean isSetPushTime, boolean isPush) {
		if (isPush) {
			if (isSetPushTime) {
				settingsHelper.putBoolean(settingsHelper.pushTimeKey, true);
				push_time_status_rl.setEnabled(true);
				push_time_status_r.setVisibility(View.VISIBLE);
				initPushTime();
				setPushTime2Show();
			} else {
				settingsHelper.putBoolean(settingsHelper.pushTimeKey, false);
				push_time_status_rl.setEnabled(false);
				push_time_status_r.setVisibility(View.INVISIBLE);
			}
		} else {
			settingsHelper.putBoolean(settingsHelper.pushTimeKey, isPush);
			push_time_status_rl.setEnabled(false);
			push_time_status_r.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Copies the stored start and stop hour and minute into the picker so the dialog opens on the
	 * saved window; settings and timePicker must already be set.
	 */
	private void initPushTime() {
		timePicker.setCurrentStartHour(settings.pushTimeStartH);
		timePicker.setCurrentStartMinute(settings.pushTimeStartMin);
		timePicker.setCurrentStopHour(settings.pushTimeStopH);
		timePicker.setCurrentStopMinute(settings.pushTimeStopMin);
	}

	/**
	 * Drops the view and loading references, releases the helper, and sets the activity_home
	 * layout before the superclass call; a missing layout resource is only logged.
	 */
	@Override
	protected void onDestroy() {
		if (timePicker != null)
			timePicker = null;
		if (timedialog != null)
			timedialog = null;
		if (settingsHelper != null) {
			settingsHelper.release();
			settingsHelper = null;
		}

		if (customLoading != null)
			customLoading = null;
		try {
			setContentView(R.layout.activity_home);
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		isActivityPause = true;
		if (customLoading != null)
			customLoading.hideLoading(this);
		com.baidu.mobstat.c.b(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		isActivityPause = false;
		com.baidu.mobstat.c.a(this);
	}
}
