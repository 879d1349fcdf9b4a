/*
 * LoadingCircleTask forwards the visibility value the page sent to this.
 */
package cn.zentalix.reader.util;

public interface LoadingListener {
	public void doLoading(int visibility);
}
