/*
 * Checks the shelf for new chapters once per start. onStartCommand reads every shelf book and
 * sends their gids and chapter counts in one request, and parse turns the answer into
 * BookUpdateInfo items. onUpdates writes the items with a positive update count back to the stored
 * books and stores the whole check in BookApplication. If any book was updated, it broadcasts
 * ACTION_SHELF_UPDATED within the package and calls notifyUpdates. Every path ends with
 * stopSelf(startId), so a later start keeps the service running.
 */
package cn.zentalix.reader.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import cn.zentalix.reader.R;
import cn.zentalix.reader.activity.SplashActivity;
import cn.zentalix.reader.app.BookApplication;
import cn.zentalix.reader.bean.Book;
import cn.zentalix.reader.bean.BookUpdateInfo;
import cn.zentalix.reader.bean.SettingItems;
import cn.zentalix.reader.proguard.ApiUrlBuilder;
import cn.zentalix.reader.proguard.BookDaoHelper;
import cn.zentalix.reader.proguard.GzipRequest;
import cn.zentalix.reader.service.bean.BookUpdateTaskData;
import cn.zentalix.reader.util.HttpHelper;
import cn.zentalix.reader.util.Logger;
import cn.zentalix.reader.util.SettingsHelper;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Asks the server for news of the shelf's books, stores it on the shelf, tells the home screen,
 * and posts a notification of the updated books as the push settings allow; then stops.
 */
public class CheckNovelUpdateService extends Service {
	static final String TAG = "CheckNovelUpdateService";
	public static final String ACTION_SHELF_UPDATED = "cn.zentalix.reader.action.SHELF_UPDATED";
	/**
	 * A fixed id means each new notification replaces the previous one, and FrameBookHelper can
	 * cancel it by this id.
	 */
	public static final int NOTIFICATION_ID = 1001;

	public static void startChkUpdService(Context context) {
		context.startService(new Intent(context, CheckNovelUpdateService.class));
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, final int startId) {
		final ArrayList<Book> books = BookDaoHelper.getInstance(this).getBookList();
		// With no books there is nothing to ask about, so the service stops at once instead of
		// sending an empty query.
		if (books.isEmpty()) {
			stopSelf(startId);
			return START_NOT_STICKY;
		}
		final BookUpdateTaskData data = new BookUpdateTaskData();
		data.time = System.currentTimeMillis();
		StringBuilder gids = new StringBuilder();
		StringBuilder counts = new StringBuilder();
		for (Book book : books) {
			data.gids.add(book.gid);
			// Both lists are comma-joined in shelf order, so the n-th count belongs to the n-th
			// gid. For example, books 12 (30 chapters) and 7 (5 chapters) give
			// gids=12,7&counts=30,5.
			gids.append(gids.length() == 0 ? "" : ",").append(book.gid);
			counts.append(counts.length() == 0 ? "" : ",").append(book.chapter_count);
		}
		String url = ApiUrlBuilder.build("/api/bookapp/update.m?gids=" + gids + "&counts=" + counts);
		HttpHelper.add(new GzipRequest(url, null, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				try {
					data.updates = parse(response);
					onUpdates(data);
				} catch (JSONException e) {
					Logger.error(TAG, "update news: " + e);
				}
				// Reached after both success and a parse error. stopSelf(startId) does not stop
				// the service while a later start is still pending.
				stopSelf(startId);
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Logger.error(TAG, "update news: " + error);
				stopSelf(startId);
			}
		}));
		// START_NOT_STICKY means that if the process is killed, the check does not run again until
		// the next start.
		return START_NOT_STICKY;
	}

	static ArrayList<BookUpdateInfo> parse(String json) throws JSONException {
		ArrayList<BookUpdateInfo> list = new ArrayList<BookUpdateInfo>();
		// getJSONArray throws when "items" is missing; the caller logs that and stops.
		JSONArray items = new JSONObject(json).getJSONArray("items");
		for (int i = 0; i < items.length(); i++) {
			JSONObject o = items.getJSONObject(i);
			BookUpdateInfo info = new BookUpdateInfo();
			info.flag = o.optInt("flag");
			info.updateCount = o.optInt("update_count");
			info.gid = o.optInt("gid");
			info.nid = o.optInt("nid");
			info.lastTime = o.optLong("last_time");
			info.lastSort = o.optInt("last_sort");
			info.subCount = o.optInt("sub_count");
			info.lastChapterName = o.optString("last_chapter_name");
			list.add(info);
		}
		return list;
	}

	private void onUpdates(BookUpdateTaskData data) {
		BookDaoHelper dao = BookDaoHelper.getInstance(this);
		ArrayList<Book> updated = new ArrayList<Book>();
		for (Object object : data.updates) {
			BookUpdateInfo info = (BookUpdateInfo) object;
			Book book = dao.getBook(info.gid, 0);
			// Skips items with no new chapters and items whose book is not on the shelf.
			if (info.updateCount <= 0 || book == null)
				continue;
			book.last_chapter_name = info.lastChapterName;
			book.last_sort = info.lastSort;
			book.chapter_count = info.lastSort;
			book.last_updatetime_native = info.lastTime;
			book.update_status = 1;
			dao.updateBook(book);
			updated.add(book);
		}
		((BookApplication) getApplication()).setData(data);
		if (!updated.isEmpty()) {
			// setPackage keeps the broadcast inside the app, where FrameBookHelper's receiver,
			// registered as not exported, picks it up.
			sendBroadcast(new Intent(ACTION_SHELF_UPDATED).setPackage(getPackageName()));
			notifyUpdates(updated);
		}
	}

	private void notifyUpdates(ArrayList<Book> updated) {
		SettingItems settings = SettingsHelper.getInstance(this).getSettings();
		// No notification is posted when push is off, or when a push window is set and the current
		// time lies outside it.
		if (!settings.isPush || (settings.isSetPushTime && !inPushTime(settings, Calendar.getInstance())))
			return;
		StringBuilder names = new StringBuilder();
		for (Book book : updated)
			names.append(names.length() == 0 ? "" : "、").append("《").append(book.name).append("》");
		NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// There are two channels because a channel's sound cannot be changed once it is
			// created, so the sound setting chooses which channel to use.
			String channelId = settings.isSoundOpen ? "book_update" : "book_update_silent";
			NotificationChannel channel = new NotificationChannel(channelId, "书架更新", NotificationManager.IMPORTANCE_DEFAULT);
			if (!settings.isSoundOpen)
				channel.setSound(null, null);
			// Creating a channel that already exists does no harm, so this runs for every
			// notification.
			manager.createNotificationChannel(channel);
			builder = new Notification.Builder(this, channelId);
		} else {
			builder = new Notification.Builder(this);
			if (settings.isSoundOpen)
				builder.setDefaults(Notification.DEFAULT_SOUND);
		}
		// Newer Android versions require a mutability flag on a PendingIntent. Tapping the
		// notification opens the splash screen.
		PendingIntent open = PendingIntent.getActivity(this, 0, new Intent(this, SplashActivity.class),
				PendingIntent.FLAG_IMMUTABLE);
		builder.setSmallIcon(R.drawable.icon).setContentTitle("书架更新").setContentText(names + " 有新章节")
				.setContentIntent(open).setAutoCancel(true);
		manager.notify(NOTIFICATION_ID, builder.build());
	}

	/**
	 * Whether the time lies in the push window; a window may pass midnight (22:00-7:00).
	 */
	static boolean inPushTime(SettingItems settings, Calendar now) {
		// Counts minutes since midnight; for example, 22:30 gives 1350.
		int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
		int start = settings.pushTimeStartH * 60 + settings.pushTimeStartMin;
		int stop = settings.pushTimeStopH * 60 + settings.pushTimeStopMin;
		// When start is after stop, either side of midnight counts, and both ends are inclusive.
		// For example, a 23:30 to 6:15 window gives start 1410 and stop 375, so 1:00 (60) is
		// inside and 12:00 (720) is not.
		return start <= stop ? minute >= start && minute <= stop : minute >= start || minute <= stop;
	}
}
