/*
 * Enters the app through GuideActivity.intoApp only when a click lands while the pager shows its
 * last page; clicks on earlier pages do nothing.
 */
package cn.zentalix.reader.activity;

import android.view.View;

/**
 * on click guide page listener
 */
class GuidePageClickListener implements View.OnClickListener {

	final GuideActivity activity;

	GuidePageClickListener(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.viewPager.getCurrentItem() == activity.guideAdapter
				.getCount() - 1) {
			activity.intoApp();
		}
	}
}
