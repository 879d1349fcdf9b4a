/*
 * SearchBooksTask passes the page's search key here when one is set.
 */
package cn.zentalix.reader.util;

public interface SearchBooksListener {
	public void doSearchBooks(String key);
}
