/*
 * Opens FindBookDetail for a link from the home screen, passing url and title as extras. The start
 * is logged, and any failure is only printed.
 */
package cn.zentalix.reader.activity;

import android.content.Intent;

import cn.zentalix.reader.util.AnotherWebListener;
import cn.zentalix.reader.util.Logger;

class HomeWebListener implements AnotherWebListener {
	
	final HomeActivity activity;

	HomeWebListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void doAnotherWeb(String url, String title) {
		Logger.error(HomeActivity.TAG, "doAnotherWeb");
		try {
			Intent intent = new Intent();
			intent.setClass(activity, FindBookDetail.class);
			intent.putExtra("url", url);
			intent.putExtra("title", title);
			activity.startActivity(intent);
			Logger.error(HomeActivity.TAG, "EnterAnotherWeb");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
