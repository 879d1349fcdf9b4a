package cn.zentalix.reader.util;

import cn.zentalix.reader.proguard.BookDaoHelper;

/**
 * Hands the books on the shelf to the page as the script that genJS builds.
 */
class GetUserBookShelfTask implements Runnable {

	final JSInterfaceHelper helper;

	GetUserBookShelfTask(JSInterfaceHelper helper) {
		this.helper = helper;
	}

	@Override
	public void run() {
		helper.loadJs(helper.genJS(BookDaoHelper.getInstance(helper.context).getBookList()));
	}
}
