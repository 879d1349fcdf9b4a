package cn.zentalix.reader.util;

/**
 * Runs on the page's handler and hands the values to the listener that was set, if any.
 */
class OpenCommentDialogTask implements Runnable {

	final JSInterfaceHelper helper;
	final String segro;

	OpenCommentDialogTask(JSInterfaceHelper helper, String segro) {
		this.helper = helper;
		this.segro = segro;
	}

	@Override
	public void run() {
		if (helper.openCommentDialog != null) {
			helper.openCommentDialog.doOpenCommentDialog(segro);
		}
	}
}
