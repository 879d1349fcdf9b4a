/*
 * Receives the six ints that AddCreditTask forwards, in that order.
 */
package cn.zentalix.reader.util;

public interface AddCreditListener {
	public void doAddCredit(int amounts, int boradcastTime, int creditsDialog, int broadcastType, int creditsTrigger, int operationType);
}
