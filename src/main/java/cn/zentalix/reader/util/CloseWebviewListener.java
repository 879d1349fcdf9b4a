/*
 * A no-argument listener that CloseWebviewTask calls when it runs.
 */
package cn.zentalix.reader.util;

public interface CloseWebviewListener {
	public void doCloseWebview();
}
