package cn.zentalix.reader.util;

/**
 * Runs on the page's handler and hands the values to the listener that was set, if any.
 */
class RefreshUserBalanceTask implements Runnable {

	final JSInterfaceHelper helper;

	RefreshUserBalanceTask(JSInterfaceHelper helper) {
		this.helper = helper;
	}

	@Override
	public void run() {
		if (helper.onRefreshBalance != null) {
			helper.onRefreshBalance.doRefreshBalance();
		}
	}
}
