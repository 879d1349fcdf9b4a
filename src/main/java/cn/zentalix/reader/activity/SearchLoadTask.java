/*
 * Re-runs the search request when the loading page asks for a reload. It uses the activity's
 * current tagUrl and data callback, so the reply passes the tag check on the result side.
 */
package cn.zentalix.reader.activity;

import cn.zentalix.reader.proguard.NetworkRequester;
import cn.zentalix.reader.view.LoadingPage;

class SearchLoadTask implements LoadingPage.reloadCallback {

	final SearchedActivity activity;

	SearchLoadTask(SearchedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void doReload() {
		NetworkRequester.request(activity.dataCallback, activity.tagUrl);
	}
}
