/*
 * OpenCommentDialogTask passes its segro value here when the page asks.
 */
package cn.zentalix.reader.util;

public interface OpenCommentDialogListener {
	public void doOpenCommentDialog(String segro);
}
