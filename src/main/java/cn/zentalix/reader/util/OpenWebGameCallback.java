/*
 * Called by OpenGamesTask, with no arguments, when this is set.
 */
package cn.zentalix.reader.util;

public interface OpenWebGameCallback {
	public void doOpenWebGame();
}
