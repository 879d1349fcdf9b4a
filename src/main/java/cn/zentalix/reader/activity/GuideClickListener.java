/*
 * Hides the reading guide overlay when it is tapped, and restarts auto reading if the page view is
 * in auto-read mode.
 */
package cn.zentalix.reader.activity;

import android.view.View;

class GuideClickListener implements View.OnClickListener {

	final ReadingActivity activity;

	GuideClickListener(ReadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.guide_bg_layout.setVisibility(View.GONE);
		if(activity.pageView.isAutoReadMode()){
			activity.pageView.startAutoRead();
		}
	}
}
