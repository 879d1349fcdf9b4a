package cn.zentalix.reader.util;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log; debug and verbose lines are written only while debug is on.
 */
public class Logger {
	public static boolean debug = true;

	public static void debug(String tag, String msg) {
		if (debug)
			Log.d(tag, String.valueOf(msg));
	}

	public static void verbose(String tag, String msg) {
		if (debug)
			Log.v(tag, String.valueOf(msg));
	}

	public static void info(String tag, String msg) {
		Log.i(tag, String.valueOf(msg));
	}

	public static void error(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}
}
