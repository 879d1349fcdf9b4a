package cn.zentalix.reader.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.UUID;

/**
 * A stable id of this install: made once, then kept in the preferences.
 */
public class DeviceIdUtil {
	private static SharedPreferences prefs;

	public static void init(Context context) {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public static String getUdid(String prefix) {
		String udid = prefs.getString("udid", null);
		if (udid == null) {
			udid = prefix + "_" + UUID.randomUUID().toString().replace("-", "");
			prefs.edit().putString("udid", udid).commit();
		}
		return udid;
	}
}
