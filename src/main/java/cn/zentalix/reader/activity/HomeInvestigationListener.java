/*
 * Handles investigation callbacks for HomeActivity by writing a debug log line and nothing else;
 * no screen or stored state changes.
 */
package cn.zentalix.reader.activity;

import cn.zentalix.reader.util.InvestigationCallback;
import cn.zentalix.reader.util.Logger;

class HomeInvestigationListener implements InvestigationCallback {

	final HomeActivity activity;

	HomeInvestigationListener(HomeActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onInvestigation() {
		Logger.debug(HomeActivity.TAG, "onInvestigation");
	}
}
