/*
 * Click handler that closes the host's dialog and then hands the stored list, plus the host's
 * selection as read at click time, to ReadingDialog.access$3000.
 */
package cn.zentalix.reader.proguard;

import android.view.View;

import java.util.ArrayList;

class DialogDismissAndAddListener implements View.OnClickListener {
    final ReadingDialog host;
    private final ArrayList list;

    DialogDismissAndAddListener(ReadingDialog readingDialog, ArrayList arrayList) {
        this.host = readingDialog;
        this.list = arrayList;
    }

    public void onClick(View view) {
        this.host.dialog.dismiss();
        ReadingDialog.access$3000(this.host, this.list, this.host.selection);
    }
}
