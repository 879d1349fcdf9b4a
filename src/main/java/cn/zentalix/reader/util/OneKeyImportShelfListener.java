/*
 * Called with no arguments for a one-key shelf import request.
 */
package cn.zentalix.reader.util;

public interface OneKeyImportShelfListener {
	public void doImportShelf();
}
