/*
 * Forwards error notifications to the owning ReaderController: each call logs under the
 * controller's TAG, then calls onErrorVisable on its statusListener if one is set.
 */
package cn.zentalix.reader.proguard;

import cn.zentalix.reader.util.Logger;

class ReaderErrorListener implements cn.zentalix.reader.util.ErrorListener {
    final ReaderController owner;

    ReaderErrorListener(ReaderController paramReaderController) {
        this.owner = paramReaderController;
    }

    public void onErrorReceived() {
        Logger.log(ReaderController.TAG, "onErrorReceived");
        // statusListener is read on each call, so a listener set after construction still receives
        // errors.
        if (owner.statusListener != null)
            owner.statusListener.onErrorVisable();
    }
}
