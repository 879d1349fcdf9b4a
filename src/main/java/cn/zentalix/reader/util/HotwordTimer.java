/*
 * Caches the search hot words and keeps them fresh from the main looper, and also asks the
 * launcher for an app shortcut. refresh fetches a JSON object through HttpHelper and stores its
 * "words" array as text, together with the time it arrived. getHotWords parses that text back into
 * a list. start posts a RefreshRunnable timed for when the last refresh turns a day old, and the
 * runnable then re-posts itself daily.
 */
package cn.zentalix.reader.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import cn.zentalix.reader.R;
import cn.zentalix.reader.activity.SplashActivity;
import cn.zentalix.reader.proguard.ApiUrlBuilder;
import cn.zentalix.reader.proguard.GzipRequest;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Keeps the search hot words: fetched from the server at most once a day ("hotword_time") and
 * stored in the preferences ("hotwords").
 */
public class HotwordTimer {
	static final String TAG = "HotwordTimer";
	/**
	 * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
	 */
	public static final long PERIOD = 24 * 60 * 60 * 1000L;
	private static final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * The one scheduled runnable; start removes it before posting a new one, so repeated calls
	 * don't run parallel daily chains.
	 */
	private static RefreshRunnable pending;

	/**
	 * A stored time of 0, meaning no refresh yet, counts as overdue.
	 */
	public static boolean isOverdue(long time) {
		return System.currentTimeMillis() - time >= PERIOD;
	}

	public static long getLong(Context context, String key, long defValue) {
		return PreferenceManager.getDefaultSharedPreferences(context).getLong(key, defValue);
	}

	public static void refresh(Context context) {
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		HttpHelper.add(new GzipRequest(ApiUrlBuilder.build("/api/bookapp/hotword.m"), null,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						try {
							JSONArray words = new JSONObject(response).getJSONArray("words");
							// Words and time are written together, so a bad answer leaves the
							// previous list and its time untouched.
							prefs.edit().putString("hotwords", words.toString())
									.putLong("hotword_time", System.currentTimeMillis()).commit();
						} catch (JSONException e) {
							Logger.error(TAG, "hot words: " + e);
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						Logger.error(TAG, "hot words: " + error);
					}
				}));
	}

	/**
	 * Empty when nothing was stored yet, since the default is "[]", or when the stored text does
	 * not parse.
	 */
	public static ArrayList<String> getHotWords(Context context) {
		ArrayList<String> list = new ArrayList<String>();
		try {
			JSONArray words = new JSONArray(PreferenceManager.getDefaultSharedPreferences(context)
					.getString("hotwords", "[]"));
			for (int i = 0; i < words.length(); i++)
				list.add(words.getString(i));
		} catch (JSONException e) {
			Logger.error(TAG, "hot words: " + e);
		}
		return list;
	}

	/**
	 * Refreshes the hot words again when the day since the last refresh is over, while the app runs.
	 */
	public static void start(Context context) {
		if (pending != null)
			handler.removeCallbacks(pending);
		pending = new RefreshRunnable(context.getApplicationContext());
		// Example: a refresh 20 hours ago gives a wait of 4 hours; with no stored time the wait is
		// far below 0 and is clamped so it runs at once.
		long wait = getLong(context, "hotword_time", 0L) + PERIOD - System.currentTimeMillis();
		handler.postDelayed(pending, Math.max(wait, 0L));
	}

	static class RefreshRunnable implements Runnable {
		final Context context;

		RefreshRunnable(Context context) {
			this.context = context;
		}

		@Override
		public void run() {
			// If a refresh happened elsewhere in the meantime, the stored time is recent and no
			// request is sent.
			if (isOverdue(getLong(context, "hotword_time", 0L)))
				refresh(context);
			// Re-posted a full day later whatever the request's outcome, so a failed fetch is
			// retried only a day later.
			handler.postDelayed(this, PERIOD);
		}
	}

	/**
	 * Asks the launcher for a shortcut that starts the app.
	 */
	public static void createShortcut(Activity activity) {
		Intent launch = new Intent(Intent.ACTION_MAIN);
		launch.addCategory(Intent.CATEGORY_LAUNCHER);
		launch.setClass(activity, SplashActivity.class);
		Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, activity.getString(R.string.app_name));
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launch);
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
				Intent.ShortcutIconResource.fromContext(activity, R.drawable.icon));
		shortcut.putExtra("duplicate", false);
		activity.sendBroadcast(shortcut);
	}
}
