/*
 * Background task that logs a message and returns an empty string, started by
 * BookApplication.initApp through execute2. doInBackground only delegates to doEmpty.
 */
package cn.zentalix.reader.app;

import cn.zentalix.reader.tasks.BaseAsyncTask;
import cn.zentalix.reader.util.Logger;

class InitTask extends BaseAsyncTask {
	final BookApplication application ;
	
	InitTask(BookApplication application){
		this.application = application;
	}
	
	protected String doEmpty(Object... args) {
		Logger.info(BookApplication.TAG, "emptyAsynctask");
		return "";
	}

	@Override
	protected Object doInBackground(Object... params) {
		return doEmpty(params);
	}
}
