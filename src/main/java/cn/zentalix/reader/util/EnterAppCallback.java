/*
 * Receives one string, which EnterAppTask passes on without parsing.
 */
package cn.zentalix.reader.util;

public interface EnterAppCallback {
	public void doEnterApp(String uri);
}
