/*
 * Called by InvestigationTask when the page asks and one is set.
 */
package cn.zentalix.reader.util;

public interface InvestigationCallback {
	public void onInvestigation();
}
