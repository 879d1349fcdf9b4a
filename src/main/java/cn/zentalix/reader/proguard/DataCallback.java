package cn.zentalix.reader.proguard;

/**
 * Answer of a NetworkRequester request, on the main thread; tag is the url that was asked.
 */
public interface DataCallback {
	public void onResult(Object result, Object tag);

	public void onError(Exception e, Object tag);
}
