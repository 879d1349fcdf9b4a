/*
 * Static lookups of the installed package's version code and name and of the SIM's line number.
 * Each returns a fallback (0 or an empty string) when the lookup fails, instead of throwing.
 */
package cn.zentalix.reader.activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

/**
 * Facts about the installed app and the device.
 */
public class BaseActivity extends FrameActivity {

	/**
	 * Reads versionCode from this package's own PackageInfo, and returns 0 if the package manager
	 * cannot find the name.
	 */
	public static int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	/**
	 * The SIM's number, or "" when the device does not tell it.
	 */
	public static String getPhoneNumber(Context context) {
		// Without the phone-state permission, getLine1Number throws SecurityException, which is
		// caught below.
		try {
			TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			// A missing telephony service gives null here, and the next line turns that into an
			// empty string.
			String number = manager == null ? null : manager.getLine1Number();
			return number == null ? "" : number;
		} catch (SecurityException e) {
			return "";
		}
	}
}
