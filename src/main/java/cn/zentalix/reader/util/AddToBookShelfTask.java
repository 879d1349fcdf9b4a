package cn.zentalix.reader.util;

/**
 * Runs on the page's handler and hands the values to the listener that was set, if any.
 */
class AddToBookShelfTask implements Runnable {

	final JSInterfaceHelper helper;
	final String name;

	AddToBookShelfTask(JSInterfaceHelper helper, String name) {
		this.helper = helper;
		this.name = name;
	}

	@Override
	public void run() {
		if (helper.addToBookShelf != null) {
			helper.addToBookShelf.doAddToShelf(name);
		}
	}
}
