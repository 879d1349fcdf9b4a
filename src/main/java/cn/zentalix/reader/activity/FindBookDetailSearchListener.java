/*
 * Turns a search request from FindBookDetail into a launch of SearchedActivity, passing the
 * category, search type and word as extras and marking it as a passive search.
 */
package cn.zentalix.reader.activity;

import android.content.Intent;

import cn.zentalix.reader.util.Logger;
import cn.zentalix.reader.util.SearchCallback;

class FindBookDetailSearchListener implements SearchCallback {

	final FindBookDetail detail;

	FindBookDetailSearchListener(FindBookDetail detail) {
		this.detail = detail;
	}
	@Override
	public void doSearch(String categoryType, int searchType, String name) {
		Logger.debug(FindBookDetail.TAG, "categoryType ==> " + categoryType + "  searchType ==> " + searchType + "  name ==> "
				+ name);
		// Any failure to build or start the intent is logged and swallowed, so the detail screen
		// stays open.
		try {
			Intent i = new Intent();
			i.setClass(detail, SearchedActivity.class);
			i.putExtra("categoryType", categoryType);
			i.putExtra("type", searchType);
			i.putExtra("word", name);
			i.putExtra("isPassiveSearch", true);
			detail.startActivity(i);
			Logger.info(FindBookDetail.TAG, "enterSearch success");
		} catch (Exception e) {
			Logger.debug(FindBookDetail.TAG, "Search failed");
			e.printStackTrace();
		}
	}
}
