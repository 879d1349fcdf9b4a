package cn.zentalix.reader.util;

/**
 * Runs on the page's handler and hands the values to the listener that was set, if any.
 */
class CancelSubscribeTask implements Runnable {

	final JSInterfaceHelper helper;
	final String bid;

	CancelSubscribeTask(JSInterfaceHelper helper, String bid) {
		this.helper = helper;
		this.bid = bid;
	}

	@Override
	public void run() {
		if (helper.cancelSubscribe != null) {
			try {
				helper.cancelSubscribe.doCancelSubscribe(Integer.parseInt(bid));
			} catch (NumberFormatException e) {
				Logger.error(helper.TAG, "CancelSubscribeTask: not a number");
			}
		}
	}
}
