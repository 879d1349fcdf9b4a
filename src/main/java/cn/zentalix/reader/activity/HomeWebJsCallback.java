/*
 * Receives webJSCallBack calls on behalf of HomeActivity and logs the passed tag at verbose level;
 * nothing else happens.
 */
package cn.zentalix.reader.activity;

import cn.zentalix.reader.util.BookListDetailListener;
import cn.zentalix.reader.util.Logger;

class HomeWebJsCallback implements BookListDetailListener {

	final HomeActivity activity;

	HomeWebJsCallback(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void webJSCallBack(final String tag) {
		Logger.verbose(HomeActivity.TAG, "webJSCallBack url " + tag);
	}
}
