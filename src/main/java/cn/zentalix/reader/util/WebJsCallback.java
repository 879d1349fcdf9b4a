package cn.zentalix.reader.util;

/**
 * Receives the JS bridge of a web page so that its listeners can be set.
 */
public interface WebJsCallback {
	public void webJsCallback(JSInterfaceHelper jsInterfaceHelper);
}
