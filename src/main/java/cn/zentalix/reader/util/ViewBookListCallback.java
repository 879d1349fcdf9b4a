/*
 * ViewBookListTask passes its isCollect value here as target.
 */
package cn.zentalix.reader.util;

public interface ViewBookListCallback {
	public void onViewBookList(int target);
}
