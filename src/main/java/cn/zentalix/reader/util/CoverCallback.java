/*
 * Receives three ints that EnterCoverTask parses from strings before calling.
 */
package cn.zentalix.reader.util;

public interface CoverCallback {
	public void doCover(int categoryId, int bookId, int chapterId);
}
