package cn.zentalix.reader.util;

/**
 * Runs on the page's handler and hands the values to the listener that was set, if any.
 */
class OpenAdTask implements Runnable {

	final JSInterfaceHelper helper;
	final String siteId;

	OpenAdTask(JSInterfaceHelper helper, String siteId) {
		this.helper = helper;
		this.siteId = siteId;
	}

	@Override
	public void run() {
		if (helper.ad != null) {
			helper.ad.doOpenAd(siteId);
		}
	}
}
