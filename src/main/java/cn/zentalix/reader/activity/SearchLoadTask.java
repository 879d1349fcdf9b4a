package cn.zentalix.reader.activity;

import java.util.concurrent.Callable;

import cn.zentalix.reader.proguard.NetworkRequester;

class SearchLoadTask implements Callable<Void> {

	final SearchedActivity activity;

	SearchLoadTask(SearchedActivity activity) {
		this.activity = activity;
	}

	@Override
	public Void call() {
		// tagUrl goes with the request so the result listener can drop replies to older searches.
		NetworkRequester.request(activity.dataCallback, activity.tagUrl);
		return null;
	}
}
