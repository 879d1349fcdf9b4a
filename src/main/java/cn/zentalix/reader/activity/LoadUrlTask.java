/*
 * Runnable that postpones one FindBookDetail.loadingData call for a fixed url until it is run.
 */
package cn.zentalix.reader.activity;

class LoadUrlTask implements Runnable {

	final FindBookDetail detail;
	final String url;

	LoadUrlTask(FindBookDetail detail, String url) {
		this.detail = detail;
		this.url = url;
	}

	@Override
	public void run() {
		detail.loadingData(url);
	}
}
