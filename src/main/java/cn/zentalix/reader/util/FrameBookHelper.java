package cn.zentalix.reader.util;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import cn.zentalix.reader.activity.HomeActivity;
import cn.zentalix.reader.proguard.BookRankView;
import cn.zentalix.reader.service.CheckNovelUpdateService;

/**
 * Keeps the home shelf in step with the update check: the shelf is reloaded whenever the service
 * has stored news of its books.
 */
public class FrameBookHelper {
	private final Context context;
	private BookRankView bookView;
	private BroadcastReceiver receiver;

	public FrameBookHelper(Context context, HomeActivity activity) {
		this.context = context;
	}

	public void setBookRankView(BookRankView view) {
		bookView = view;
	}

	/**
	 * Starts listening for the shelf updates.
	 */
	public void listenForShelfUpdates(HomeActivity activity) {
		if (receiver != null)
			return;
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context c, Intent intent) {
				if (bookView != null)
					bookView.refresh();
			}
		};
		IntentFilter filter = new IntentFilter(CheckNovelUpdateService.ACTION_SHELF_UPDATED);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
			context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		else
			context.registerReceiver(receiver, filter);
	}

	/**
	 * Stops listening and lets go of the screen.
	 */
	public void release() {
		if (receiver != null) {
			context.unregisterReceiver(receiver);
			receiver = null;
		}
		bookView = null;
	}

	/**
	 * Called when the home screen is left: the update notification has been seen on the shelf.
	 */
	public void cancelUpdateNotification() {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		manager.cancel(CheckNovelUpdateService.NOTIFICATION_ID);
	}
}
