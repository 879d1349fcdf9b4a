/*
 * Lets the loading page's reload action reload the owning ReaderController's web view.
 */
package cn.zentalix.reader.proguard;

import cn.zentalix.reader.util.Logger;
import cn.zentalix.reader.view.LoadingPage;

class ReloadListener implements LoadingPage.reloadCallback {
    final ReaderController owner;

    ReloadListener(ReaderController paramReaderController) {
        this.owner = paramReaderController;
    }

    public void doReload() {
        Logger.log(ReaderController.TAG, "doReload");
        // webView is read when the reload happens, so it must be set on the controller by then.
        this.owner.webView.reload();
    }
}
