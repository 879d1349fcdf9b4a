/*
 * SubscribeTask fills this with the page's book fields and passes 0 for fee and size.
 */
package cn.zentalix.reader.util;

public interface SubscribeCallback {
	public void doSubscribe(String iconUrl, String bookName, int bookId,
			String downloadUrl, String bid, int fee, int size,
			String packageName, String versionCode, long longtime);
}
