/*
 * Receives a category type, a search type and a name for a search.
 */
package cn.zentalix.reader.util;

public interface SearchCallback {
	public void doSearch(String categoryType, int searchType, String name);
}
