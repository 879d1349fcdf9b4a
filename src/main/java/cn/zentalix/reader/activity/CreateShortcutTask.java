/*
 * Creates the home-screen shortcut at most once per install. A background task reads a boolean
 * flag from the default shared preferences. It makes the shortcut only when the flag is unset,
 * then stores true so later launches skip it.
 */
package cn.zentalix.reader.activity;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import cn.zentalix.reader.util.HotwordTimer;

class CreateShortcutTask extends AsyncTask<Void, Void, Void> {

	final SplashActivity activity;

	CreateShortcutTask(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... params) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
		boolean isAddShortcut = preferences.getBoolean("createshotcut", false);
		if (!isAddShortcut) {
			HotwordTimer.createShortcut(activity);
			// commit() writes synchronously, which is fine here because this runs off the UI
			// thread.
			preferences.edit().putBoolean("createshotcut", true).commit();
		}
		return null;
	}
}
