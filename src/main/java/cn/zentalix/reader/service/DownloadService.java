package cn.zentalix.reader.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cn.zentalix.reader.app.BookApplication;

/**
 * The chapter download service of the application; while it runs, BookApplication hands it out.
 */
public class DownloadService extends Service {

	@Override
	public void onCreate() {
		super.onCreate();
		BookApplication.setDownloadService(this);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		BookApplication.setDownloadService(null);
		super.onDestroy();
	}
}
