/*
 * Logs each load-start message under ReaderController's TAG.
 */
package cn.zentalix.reader.proguard;

import cn.zentalix.reader.util.Logger;

class ReaderLoadStartListener implements cn.zentalix.reader.util.LoadStartListener {
    final ReaderController owner;

    ReaderLoadStartListener(ReaderController paramReaderController) {
        this.owner = paramReaderController;
    }

    public void onLoadStarted(String msg) {
        // Unlike the finish and error listeners, this one never touches the controller's
        // statusListener.
        Logger.log(ReaderController.TAG, "onLoadStarted: " + msg);
    }
}
