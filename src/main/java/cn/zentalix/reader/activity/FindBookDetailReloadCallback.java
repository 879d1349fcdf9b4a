/*
 * Connects the loading page's reload action to find_detail_content.reload() on FindBookDetail
 * after logging; find_detail_content must be non-null by then.
 */
package cn.zentalix.reader.activity;

import cn.zentalix.reader.util.Logger;
import cn.zentalix.reader.view.LoadingPage;

class FindBookDetailReloadCallback implements LoadingPage.reloadCallback {

	final FindBookDetail detail;

	FindBookDetailReloadCallback(FindBookDetail detail) {
		this.detail = detail;
	}

	@Override
	public void doReload() {
		Logger.debug(FindBookDetail.TAG, "doReload");
		detail.find_detail_content.reload();
	}
}
