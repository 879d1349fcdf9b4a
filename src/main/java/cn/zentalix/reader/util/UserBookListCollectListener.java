/*
 * UserBookListCollectTask passes the page's book list id here.
 */
package cn.zentalix.reader.util;

public interface UserBookListCollectListener {
	public void doUserBookListCollect(int bookListId);
}
