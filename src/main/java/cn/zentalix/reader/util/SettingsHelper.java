/*
 * Wraps the default preferences for the app's settings behind one shared instance per application
 * context. getSettings builds a SettingItems on first use and fills it from the keys below, using
 * their defaults. putBoolean and putInt write a key and refill that same object, so anyone holding
 * it sees the new value. release drops the instance so that the next getInstance starts fresh.
 */
package cn.zentalix.reader.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import cn.zentalix.reader.bean.SettingItems;

/**
 * The settings in the default preferences. getSettings gives one SettingItems that each put keeps
 * up to date.
 */
public class SettingsHelper {
	private static SettingsHelper instance;

	public final String pushKey = "settings_push";
	public final String pushSoundKey = "settings_push_sound";
	public final String pushTimeKey = "settings_push_time";
	public final String pushTimeStartHKey = "push_time_start_h";
	public final String pushTimeStartMinKey = "push_time_start_min";
	public final String pushTimeStopHKey = "push_time_stop_h";
	public final String pushTimeStopMinKey = "push_time_stop_min";
	public final String sortTypeKey = "booklist_sort_type";
	public final String speedKey = "speed_mode";
	public final String autoDownloadKey = "auto_download_wifi";

	private final Context context;
	private final SharedPreferences prefs;
	private SettingItems settings;

	private SettingsHelper(Context context) {
		this.context = context;
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public static synchronized SettingsHelper getInstance(Context context) {
		// Falls back to the given context when it has no application context; a context other than
		// the stored one builds a new instance and drops the cached settings.
		Context app = context.getApplicationContext() == null ? context : context.getApplicationContext();
		if (instance == null || instance.context != app)
			instance = new SettingsHelper(app);
		return instance;
	}

	public SettingItems getSettings() {
		// read runs only on the first call; later changes arrive through the put methods.
		if (settings == null) {
			settings = new SettingItems();
			read();
		}
		return settings;
	}

	/**
	 * Defaults for keys never written: push and sound on, the push window off with 8:00 to 22:00,
	 * sort type 0, speed on, auto download off.
	 */
	private void read() {
		settings.isPush = prefs.getBoolean(pushKey, true);
		settings.isSoundOpen = prefs.getBoolean(pushSoundKey, true);
		settings.isSetPushTime = prefs.getBoolean(pushTimeKey, false);
		settings.pushTimeStartH = prefs.getInt(pushTimeStartHKey, 8);
		settings.pushTimeStartMin = prefs.getInt(pushTimeStartMinKey, 0);
		settings.pushTimeStopH = prefs.getInt(pushTimeStopHKey, 22);
		settings.pushTimeStopMin = prefs.getInt(pushTimeStopMinKey, 0);
		settings.booklist_sort_type = prefs.getInt(sortTypeKey, 0);
		settings.isSpeed = prefs.getBoolean(speedKey, true);
		settings.isAutoDownLoad = prefs.getBoolean(autoDownloadKey, false);
	}

	public void putBoolean(String key, boolean value) {
		// commit writes before read runs, so the refill sees the new value; before getSettings has
		// been called the refill is skipped, because getSettings will read everything anyway.
		prefs.edit().putBoolean(key, value).commit();
		if (settings != null)
			read();
	}

	public void putInt(String key, int value) {
		prefs.edit().putInt(key, value).commit();
		if (settings != null)
			read();
	}

	/**
	 * Drops the shared instance; the next getInstance reads the preferences again.
	 */
	public void release() {
		// Locks the same class monitor as the static synchronized getInstance, and clears only if
		// this is still the shared instance, so a newer one survives.
		synchronized (SettingsHelper.class) {
			if (instance == this)
				instance = null;
		}
	}
}
