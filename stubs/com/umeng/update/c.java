/*
 * Stand-in for the update SDK that the app calls by its obfuscated names. There is no update
 * server here: every check answers that the installed version is the newest.
 */
package com.umeng.update;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class c {
	static final String TAG = "UpdateStandIn";
	static boolean onlyWifi = true;
	static boolean autoPopup = true;

	/** Checks on Wi-Fi only. */
	public static void b(boolean wifiOnly) {
		onlyWifi = wifiOnly;
	}

	/** Shows the update dialog by itself when an update is found. */
	public static void c(boolean popup) {
		autoPopup = popup;
	}

	/** Silent check at start: no update. */
	public static void a(Context context) {
		Log.i(TAG, "update check: up to date");
	}

	/** Silent check of the delta package: no update. */
	public static void c(Context context) {
		Log.i(TAG, "delta check: up to date");
	}

	/** A check the user asked for: it says so. */
	public static void b(Context context) {
		Toast.makeText(context, "已是最新版本", Toast.LENGTH_SHORT).show();
	}
}
