package cn.zentalix.reader.util;

/**
 * Runs on the page's handler and hands the values to the listener that was set, if any.
 */
class EnterSearchTask implements Runnable {

	final JSInterfaceHelper helper;
	final String siteId;
	final String gid;
	final String name;

	EnterSearchTask(JSInterfaceHelper helper, String siteId, String gid, String name) {
		this.helper = helper;
		this.siteId = siteId;
		this.gid = gid;
		this.name = name;
	}

	@Override
	public void run() {
		if (helper.search != null) {
			try {
				helper.search.doSearch(siteId, Integer.parseInt(gid), name);
			} catch (NumberFormatException e) {
				Logger.error(helper.TAG, "EnterSearchTask: not a number");
			}
		}
	}
}
