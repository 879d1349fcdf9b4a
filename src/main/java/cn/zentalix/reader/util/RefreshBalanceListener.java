/*
 * RefreshUserBalanceTask calls this, with no arguments, when the page asks.
 */
package cn.zentalix.reader.util;

public interface RefreshBalanceListener {
	public void doRefreshBalance();
}
