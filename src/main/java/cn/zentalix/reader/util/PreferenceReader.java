package cn.zentalix.reader.util;

import android.content.SharedPreferences;

public class PreferenceReader {
	private final SharedPreferences prefs;

	public PreferenceReader(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	/**
	 * A key that was never written reads as 0.
	 */
	public int getInt(String key) {
		return prefs.getInt(key, 0);
	}
}
