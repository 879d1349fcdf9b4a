/*
 * Stand-in for the online-parameter SDK: the parameters come from the book server's stand-in
 * (GET /api/onlineconfig at the "reader.host" setting), and the listener gets them on the main
 * thread.
 */
package com.umeng.onlineconfig;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class OnlineConfigAgent {
	private static final OnlineConfigAgent instance = new OnlineConfigAgent();
	private UmengOnlineConfigureListener listener;

	public static OnlineConfigAgent getInstance() {
		return instance;
	}

	public void setOnlineConfigListener(UmengOnlineConfigureListener listener) {
		this.listener = listener;
	}

	public void updateOnlineConfig(Context context) {
		final UmengOnlineConfigureListener target = listener;
		final Handler handler = new Handler(Looper.getMainLooper());
		final String url = System.getProperty("reader.host", "http://127.0.0.1:8360") + "/api/onlineconfig";
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					try (InputStream in = connection.getInputStream()) {
						byte[] buffer = new byte[4096];
						for (int n; (n = in.read(buffer)) != -1;)
							out.write(buffer, 0, n);
					}
					final JSONObject data = new JSONObject(out.toString("UTF-8"));
					handler.post(new Runnable() {
						@Override
						public void run() {
							if (target != null)
								target.onDataReceived(data);
						}
					});
				} catch (Exception e) {
					Log.w("OnlineConfigAgent", "online parameters: " + e);
				}
			}
		}).start();
	}
}
