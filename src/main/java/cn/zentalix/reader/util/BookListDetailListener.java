/*
 * A single-method listener that receives one string tag through webJSCallBack.
 */
package cn.zentalix.reader.util;

public interface BookListDetailListener {
	public void webJSCallBack(String tag);
}
