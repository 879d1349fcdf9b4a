/*
 * A listener with one success path taking data and one error path.
 */
package cn.zentalix.reader.proguard;

public interface LoadCallback {
	public void onSuccess(Object data);

	public void onError(Exception exception);
}
