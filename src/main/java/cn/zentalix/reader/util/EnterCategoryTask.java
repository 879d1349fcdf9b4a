package cn.zentalix.reader.util;

/**
 * Runs on the page's handler and hands the values to the listener that was set, if any.
 */
class EnterCategoryTask implements Runnable {

	final JSInterfaceHelper helper;
	final String siteId;
	final String gid;
	final String name;
	final String font;

	EnterCategoryTask(JSInterfaceHelper helper, String siteId, String gid, String name, String font) {
		this.helper = helper;
		this.siteId = siteId;
		this.gid = gid;
		this.name = name;
		this.font = font;
	}

	@Override
	public void run() {
		if (helper.mCategory != null) {
			try {
				helper.mCategory.doCategory(Integer.parseInt(siteId), Integer.parseInt(gid), name, Integer.parseInt(font));
			} catch (NumberFormatException e) {
				Logger.error(helper.TAG, "EnterCategoryTask: not a number");
			}
		}
	}
}
