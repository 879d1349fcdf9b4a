/*
 * A single-method listener with no arguments and no result.
 */
package cn.zentalix.reader.util;

public interface ErrorListener {
	public void onErrorReceived();
}
