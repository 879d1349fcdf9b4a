package cn.zentalix.reader.util;

/**
 * Runs on the page's handler and hands the values to the listener that was set, if any.
 */
class InvestigationTask implements Runnable {

	final JSInterfaceHelper helper;

	InvestigationTask(JSInterfaceHelper helper) {
		this.helper = helper;
	}

	@Override
	public void run() {
		if (helper.onInvestigationClickListener != null) {
			helper.onInvestigationClickListener.onInvestigation();
		}
	}
}
