/*
 * Forwards messages to a TabHostActivity held weakly, mapping code 0 to handleInitMessage and code
 * 1 to handleUpdateMessage.
 */
package cn.zentalix.reader.proguard;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class TabMessageHandler extends Handler {
    private WeakReference reference;

    TabMessageHandler(TabHostActivity tabHostActivity) {
        this.reference = new WeakReference(tabHostActivity);
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        // If the activity has been collected, the message is ignored; unknown codes are ignored
        // too.
        TabHostActivity tabHostActivity = (TabHostActivity) this.reference.get();
        if (tabHostActivity != null) {
            switch (message.what) {
                case 0:
                    tabHostActivity.handleInitMessage();
                    return;
                case 1:
                    tabHostActivity.handleUpdateMessage();
                    return;
                default:
                    return;
            }
        }
    }
}
