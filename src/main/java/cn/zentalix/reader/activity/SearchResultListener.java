package cn.zentalix.reader.activity;

import android.view.View;

import cn.zentalix.reader.bean.SearchResult;
import cn.zentalix.reader.proguard.DataCallback;
import cn.zentalix.reader.util.Logger;

class SearchResultListener implements DataCallback {

	final SearchedActivity activity;

	SearchResultListener(SearchedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(Exception e, Object tagUrl) {
		// On failure the loading page shows the error and the footer and filter bar are hidden.
		// As with results, a failure of an older search is dropped.
		if (!tagUrl.equals(activity.tagUrl)) {
			return;
		}
		if (activity.loadingPage != null) {
			activity.loadingPage.onError();
		}
		activity.hideFooterView();
		if (activity.mResultListView != null) {
			activity.mResultListView.removeFooterView(activity.footerView);
		}
		if (activity.activity_search_result_filter != null) {
			activity.activity_search_result_filter.setVisibility(View.GONE);
		}
	}

	@Override
	public void onResult(Object object, Object tagUrl) {
		if (activity.loadingPage != null) {
			activity.loadingPage.onSuccess();
		}
		Logger.debug(activity.TAG, "tagUrl.equals(tagUrl) " + tagUrl.equals(activity.tagUrl));
		Logger.debug(activity.TAG, "tagUrl " + tagUrl);
		// Only a reply whose tag matches the current tagUrl is shown; older replies are dropped,
		// though the loading page still reports success.
		if (tagUrl.equals(activity.tagUrl)) {
			activity.onNetResult((SearchResult) object);
		}
	}

}
