/*
 * Receives a book id as an int, which CancelSubscribeTask parses first.
 */
package cn.zentalix.reader.util;

public interface CancelSubscribeCallback {
	public void doCancelSubscribe(int bookId);
}
