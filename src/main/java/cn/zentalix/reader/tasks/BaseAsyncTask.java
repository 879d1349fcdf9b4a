package cn.zentalix.reader.tasks;

import android.os.AsyncTask;

/**
 * An AsyncTask that execute2 runs on the shared pool, so tasks do not wait for one another.
 */
public abstract class BaseAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

	@SafeVarargs
	public final AsyncTask<Params, Progress, Result> execute2(Params... params) {
		return executeOnExecutor(THREAD_POOL_EXECUTOR, params);
	}
}
