/*
 * Turns a search request from the home screen into a launch of SearchedActivity. The page name,
 * the search type and the keyword are passed as extras, together with a flag that marks the search
 * as passive.
 */
package cn.zentalix.reader.activity;

import android.content.Intent;

import cn.zentalix.reader.util.Logger;
import cn.zentalix.reader.util.SearchCallback;

class HomeSearchListener implements SearchCallback {

	final HomeActivity activity;

	HomeSearchListener(HomeActivity activity) {
		this.activity = activity;
	}

    @Override
    public void doSearch(String pageName, int type, String key) {
        Logger.debug(HomeActivity.TAG, "pageName " + "");
        // A failure to build or start the intent is logged, and the request is dropped without any
        // retry.
        try {
            Intent intent = new Intent();
            intent.setClass(activity, SearchedActivity.class);
            intent.putExtra("categoryType", pageName);
            intent.putExtra("type", type);
            intent.putExtra("word", key);
            // Always true here; it marks searches launched through this callback.
            intent.putExtra("isPassiveSearch", true);
            activity.startActivity(intent);
            Logger.info(HomeActivity.TAG, "enterSearch success");
        } catch (Exception e) {
            Logger.error(HomeActivity.TAG, "Search failed");
            e.printStackTrace();
        }
    }
}
