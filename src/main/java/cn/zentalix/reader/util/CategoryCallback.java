/*
 * Receives three ints and a title, as EnterCategoryTask parses and passes them.
 */
package cn.zentalix.reader.util;

public interface CategoryCallback {
	public void doCategory(int id, int page, String title, int cate);
}
