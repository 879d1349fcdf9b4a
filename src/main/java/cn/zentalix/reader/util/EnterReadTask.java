package cn.zentalix.reader.util;

/**
 * Runs on the page's handler and hands the values to the listener that was set, if any.
 */
class EnterReadTask implements Runnable {

	final JSInterfaceHelper helper;
	final String siteId;
	final String gid;
	final String badNid;

	EnterReadTask(JSInterfaceHelper helper, String siteId, String gid, String badNid) {
		this.helper = helper;
		this.siteId = siteId;
		this.gid = gid;
		this.badNid = badNid;
	}

	@Override
	public void run() {
		if (helper.read != null) {
			try {
				helper.read.doRead(Integer.parseInt(siteId), Integer.parseInt(gid), Integer.parseInt(badNid));
			} catch (NumberFormatException e) {
				Logger.error(helper.TAG, "EnterReadTask: not a number");
			}
		}
	}
}
