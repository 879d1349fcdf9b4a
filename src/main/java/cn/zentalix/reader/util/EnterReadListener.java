/*
 * Receives three ints that EnterReadTask parses from strings before calling.
 */
package cn.zentalix.reader.util;

public interface EnterReadListener {
	public void doRead(int categoryId, int bookId, int chapterId);
}
