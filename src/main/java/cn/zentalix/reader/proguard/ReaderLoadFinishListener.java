/*
 * Forwards load-finished notifications to the owning ReaderController: each call logs under the
 * controller's TAG, then calls onSuccessGone on its statusListener if one is set.
 */
package cn.zentalix.reader.proguard;

import cn.zentalix.reader.util.Logger;

class ReaderLoadFinishListener implements cn.zentalix.reader.util.LoadFinishListener {
    final ReaderController owner;

    ReaderLoadFinishListener(ReaderController paramReaderController) {
        this.owner = paramReaderController;
    }

    public void onLoadFinished() {
        Logger.log(ReaderController.TAG, "onLoadFinished");
        // Read at call time, so when no listener is set yet the event is only logged.
        if (owner.statusListener != null)
            owner.statusListener.onSuccessGone();
    }
}
