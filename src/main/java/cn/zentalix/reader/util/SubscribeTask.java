/*
 * Holds the book fields the page sent. When run, it passes them to helper.subscribe, with gid
 * turned into an int.
 */
package cn.zentalix.reader.util;

/**
 * Runs on the page's handler and hands the values to the listener that was set, if any.
 */
class SubscribeTask implements Runnable {

	final JSInterfaceHelper helper;
	final String bid;
	final String siteId;
	final String gid;
	final String imgUrl;
	final String name;
	final String author;
	final String latestChapterName;
	final String latestChapterNid;
	final String tag;
	final long updateTime;

	SubscribeTask(JSInterfaceHelper helper, String bid, String siteId, String gid, String imgUrl, String name, String author, String latestChapterName, String latestChapterNid, String tag, long updateTime) {
		this.helper = helper;
		this.bid = bid;
		this.siteId = siteId;
		this.gid = gid;
		this.imgUrl = imgUrl;
		this.name = name;
		this.author = author;
		this.latestChapterName = latestChapterName;
		this.latestChapterNid = latestChapterNid;
		this.tag = tag;
		this.updateTime = updateTime;
	}

	@Override
	public void run() {
		if (helper.subscribe != null) {
			try {
				// Integer.parseInt throws on a null, empty or non-numeric gid, or one beyond int
				// range such as "3000000000"; the call is then skipped.
				helper.subscribe.doSubscribe(imgUrl, name, Integer.parseInt(gid), siteId, bid, 0, 0,
						latestChapterName, latestChapterNid, updateTime);
			} catch (NumberFormatException e) {
				// This log line is the only trace of a dropped subscription; the listener is not
				// told.
				Logger.error(helper.TAG, "SubscribeTask: not a number");
			}
		}
	}
}
