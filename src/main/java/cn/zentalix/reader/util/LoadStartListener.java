/*
 * ReaderWebClient reports each page start with its url through this.
 */
package cn.zentalix.reader.util;

public interface LoadStartListener {
	public void onLoadStarted(String url);
}
