/*
 * Click handler that only dismisses the host ReadingDialog's dialog and does nothing else.
 */
package cn.zentalix.reader.proguard;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final ReadingDialog host;

    DialogDismissListener(ReadingDialog readingDialog) {
        this.host = readingDialog;
    }

    public void onClick(View view) {
        this.host.dialog.dismiss();
    }
}
