/*
 * A single-method listener that receives a url and a title.
 */
package cn.zentalix.reader.util;

public interface AnotherWebListener {
	public void doAnotherWeb(String url, String title);
}
