/*
 * ReaderWebClient calls this when a page finishes without a main-frame error.
 */
package cn.zentalix.reader.util;

public interface LoadFinishListener {
	public void onLoadFinished();
}
