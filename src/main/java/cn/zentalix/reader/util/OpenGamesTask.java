package cn.zentalix.reader.util;

/**
 * Runs on the page's handler and hands the values to the listener that was set, if any.
 */
class OpenGamesTask implements Runnable {

	final JSInterfaceHelper helper;

	OpenGamesTask(JSInterfaceHelper helper) {
		this.helper = helper;
	}

	@Override
	public void run() {
		if (helper.game != null) {
			helper.game.doOpenWebGame();
		}
	}
}
