/*
 * Runs startup work and then routes to the first screen. onCreate clears stored records, loads
 * online config, restores the daily read count, starts HotwordTimer, shortcut creation, the
 * update-check service and book loading, then posts message 0 with a delay. initGuide picks
 * GuideActivity on the first run of a versionCode and HomeActivity otherwise.
 */
package cn.zentalix.reader.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import cn.zentalix.reader.R;
import cn.zentalix.reader.app.BookApplication;
import cn.zentalix.reader.proguard.BookDaoHelper;
import cn.zentalix.reader.proguard.Constants;
import cn.zentalix.reader.proguard.LoadCallback;
import cn.zentalix.reader.service.CheckNovelUpdateService;
import cn.zentalix.reader.util.HotwordTimer;
import cn.zentalix.reader.util.Logger;
import cn.zentalix.reader.util.OnlineConfigHelper;
import cn.zentalix.reader.util.PreferenceReader;
import cn.zentalix.reader.util.RecordCleaner;

/**
 * Splash activity
 */
public class SplashActivity extends FrameActivity implements LoadCallback

{

	private BookDaoHelper mBookDaoHelper;
	private boolean isReadyLoadAd = false;
	private final SplashHandler handler = new SplashHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		RecordCleaner recordCleaner = new RecordCleaner(this);
		recordCleaner.open();
		recordCleaner.clear("search");
		recordCleaner.clear("read");
		recordCleaner.clear("gid");
		recordCleaner.close();

		initMogoSplashAd();

		OnlineConfigHelper onlineConfigHelper = new OnlineConfigHelper(this);
		onlineConfigHelper.load();
		PreferenceReader preferenceReader = new PreferenceReader(
				PreferenceManager.getDefaultSharedPreferences(this));

		/** 当日阅读 **/
		if (Constants.readed_count == 0) {
			Constants.readed_count = preferenceReader.getInt("readed_count");
		}
		mBookDaoHelper = BookDaoHelper.getInstance(getApplicationContext());

		if (BookApplication.getGlobalContext() != null) {
			BookApplication.getGlobalContext().setActivity(this);
		}
		HotwordTimer.start(getApplicationContext());
		new CreateShortcutTask(this).execute();
		// Defaults to true, so the update-check service starts unless settings_push was stored as
		// false.
		boolean isAutoPush = PreferenceManager.getDefaultSharedPreferences(
				getApplicationContext()).getBoolean("settings_push", true);
		/* 启动更新检测 */
		if (isAutoPush)
			CheckNovelUpdateService
					.startChkUpdService(getApplicationContext());
		mBookDaoHelper.initBooks();
		com.umeng.fb.a feedbackAgent = new com.umeng.fb.a(this);
		feedbackAgent.c();
		feedbackAgent.f();

		// 启动4S倒计时
		Message msg = handler.obtainMessage(0);
		handler.sendMessageDelayed(msg, 4000L);

	}

	private void initMogoSplashAd() {
	}

	/**
	 * With isReadyLoadAd set, routing is deferred by posting message 1 after 3 s; otherwise
	 * initGuide runs at once.
	 */
	private void checkIsReadyLoadAd() {
		if (isReadyLoadAd) {
			Message msg = handler.obtainMessage(1);
			handler.sendMessageDelayed(msg, 3000L);
		} else {
			initGuide();
		}

	}

	/**
	 * isFirst true clears the per-version guide flag before opening GuideActivity, so the guide
	 * shows once per versionCode. That branch finishes only if the start succeeds, while the home
	 * branch finishes even when the start throws.
	 */
	private void gotoAct(int versionCode, boolean isFirst) {
		if (isFirst) {
			// 进入引导页，并记录本版本已显示过引导
			SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(
					getApplicationContext()).edit();
			// The key is versionCode with first_guide appended, for example 12first_guide for
			// version 12; commit writes it synchronously.
			editor.putBoolean(versionCode + "first_guide", false);
			editor.commit();

			try {
				final Intent intent = new Intent();
				intent.setClass(SplashActivity.this, GuideActivity.class);
				intent.putExtra("fromA", "Loading");
				SplashActivity.this.startActivity(intent);
				SplashActivity.this.finish();
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			}
		} else {
			// 进入主页
			final Intent intent = new Intent();
			intent.setClass(SplashActivity.this, HomeActivity.class);
			try {
				SplashActivity.this.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			}
			finish();
		}
	}

	final void initGuide() {
		// Reads the same per-version key that gotoAct writes and defaults to true when it is
		// absent, as after an upgrade to a new versionCode.
		final int versionCode = BookApplication.versionCode;
		final boolean isFirst = PreferenceManager.getDefaultSharedPreferences(
				getApplicationContext()).getBoolean(
				versionCode + "first_guide",
				true);
		Constants.is_wifi_auto_download = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext())
				.getBoolean("auto_download_wifi", false);
		Logger.verbose(TAG,
				"Constants.is_wifi_auto_download "
						+ Constants.is_wifi_auto_download);
		gotoAct(versionCode, isFirst);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back returns true without calling super, so the default back handling does not close the
		// splash; other keys go to the superclass.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	@Override
	public void onSuccess(Object data) {
	}

	@Override
	public void onError(Exception exception) {
	}

	@Override
	protected void onStop() {

		super.onStop();
	}

	@Override
	protected void onDestroy() {
		System.gc(); // 提醒JVM的垃圾收集器执行gc,但不一定执行,由JVM调控

		super.onDestroy();
	}

}
