/*
 * Routes queued messages to a ReadingDialog by their what code, holding the dialog only weakly.
 */
package cn.zentalix.reader.proguard;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class DialogMessageHandler extends Handler {
    /**
     * A weak reference lets the ReadingDialog be garbage-collected while messages are still
     * queued.
     */
    private WeakReference reference;

    DialogMessageHandler(ReadingDialog readingDialog) {
        this.reference = new WeakReference(readingDialog);
    }

    public void handleMessage(Message message) {
        ReadingDialog readingDialog = (ReadingDialog) this.reference.get();
        // A cleared reference means the dialog is gone, so the message is dropped unprocessed.
        if (readingDialog == null) {
            return;
        }
        // Codes 20 to 23 each go to one access method; any other code is ignored.
        switch (message.what) {
            case 20:
                ReadingDialog.access$2900(readingDialog, message);
                return;
            case 21:
                ReadingDialog.access$3200(readingDialog, message);
                return;
            case 22:
                ReadingDialog.access$3400(readingDialog, message);
                return;
            case 23:
                ReadingDialog.access$3600(readingDialog, message);
                return;
            default:
                return;
        }
    }
}
