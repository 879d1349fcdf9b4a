/*
 * ShowToastTask passes the page's toast text here when this is set.
 */
package cn.zentalix.reader.util;

public interface ShowToastListener {
	public void doShowToast(String toast);
}
