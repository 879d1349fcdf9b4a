/*
 * Takes the name sent with a one-key add-to-shelf request from the page.
 */
package cn.zentalix.reader.util;

public interface OneKeyAddToShelfListener {
	public void doAddToShelf(String name);
}
