/*
 * A single-method listener with no arguments, called by CheckLoginTask.
 */
package cn.zentalix.reader.util;

public interface CheckLoginListener {
	public void doCheckLogin();
}
