/*
 * A single-method listener that receives a url through doOpenAd.
 */
package cn.zentalix.reader.util;

public interface AdOpenCallback {
	public void doOpenAd(String url);
}
