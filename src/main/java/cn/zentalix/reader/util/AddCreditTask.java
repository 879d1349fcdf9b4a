/*
 * A Runnable that holds a JSInterfaceHelper and six ints fixed at construction; run passes the
 * ints unchanged, in the same order, to helper.addCredit.
 */
package cn.zentalix.reader.util;

/**
 * Runs on the page's handler and hands the values to the listener that was set, if any.
 */
class AddCreditTask implements Runnable {

	final JSInterfaceHelper helper;
	final int amounts;
	final int boradcastTime;
	final int creditsDialog;
	final int broadcastType;
	final int creditsTrigger;
	final int operationType;

	AddCreditTask(JSInterfaceHelper helper, int amounts, int boradcastTime, int creditsDialog, int broadcastType, int creditsTrigger, int operationType) {
		this.helper = helper;
		this.amounts = amounts;
		this.boradcastTime = boradcastTime;
		this.creditsDialog = creditsDialog;
		this.broadcastType = broadcastType;
		this.creditsTrigger = creditsTrigger;
		this.operationType = operationType;
	}

	@Override
	public void run() {
		// The listener is read when run executes, not at construction, so a listener set after the
		// task was created is used, and a null one makes run do nothing.
		if (helper.addCredit != null) {
			helper.addCredit.doAddCredit(amounts, boradcastTime, creditsDialog, broadcastType, creditsTrigger, operationType);
		}
	}
}
