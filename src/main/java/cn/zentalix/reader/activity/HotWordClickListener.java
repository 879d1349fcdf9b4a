/*
 * Starts a search for a tapped hot word: it stores the word and search type 0 on the activity,
 * then calls loadSearch().
 */
package cn.zentalix.reader.activity;

import cn.zentalix.reader.view.SearchViewHelper;

class HotWordClickListener implements SearchViewHelper.OnHotWordClickListener {

	final SearchedActivity activity;

	HotWordClickListener(SearchedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void hotWordClick(String hotWord) {
		activity.mSearchWord = hotWord;
		activity.mSearchType = 0;
		activity.loadSearch();
	}
}
