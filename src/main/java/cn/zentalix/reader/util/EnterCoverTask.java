package cn.zentalix.reader.util;

/**
 * Runs on the page's handler and hands the values to the listener that was set, if any.
 */
class EnterCoverTask implements Runnable {

	final JSInterfaceHelper helper;
	final String siteId;
	final String gid;
	final String badNid;

	EnterCoverTask(JSInterfaceHelper helper, String siteId, String gid, String badNid) {
		this.helper = helper;
		this.siteId = siteId;
		this.gid = gid;
		this.badNid = badNid;
	}

	@Override
	public void run() {
		if (helper.cover != null) {
			try {
				helper.cover.doCover(Integer.parseInt(siteId), Integer.parseInt(gid), Integer.parseInt(badNid));
			} catch (NumberFormatException e) {
				Logger.error(helper.TAG, "EnterCoverTask: not a number");
			}
		}
	}
}
