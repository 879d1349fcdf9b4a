/*
 * Shows the rest reminder dialog and wires its buttons. The title gives the reading time in whole
 * minutes. The rest button leaves reading, and the continue button closes the dialog. The dismiss
 * listener then restarts the timer or resets the rest flag. The dialog is stored in the activity's
 * mDialog, which the button listeners use to reach it.
 */
package cn.zentalix.reader.activity;

import android.widget.Button;
import android.widget.TextView;

import cn.zentalix.reader.R;
import cn.zentalix.reader.view.MyDialog;

class RestTipsRunnable implements Runnable {

	final ReadingActivity activity;
	final int durationMillis;

	RestTipsRunnable(ReadingActivity activity, int durationMillis) {
		this.activity = activity;
		this.durationMillis = durationMillis;
	}

	@Override
	public void run() {
		activity.mDialog = new MyDialog(activity, R.layout.my_dialog, 17, false);
		TextView tv_title = (TextView) activity.mDialog.findViewById(R.id.rest_tips_title);
		Button bt_rest = (Button) activity.mDialog.findViewById(R.id.tv_description);
		Button bt_continue = (Button) activity.mDialog.findViewById(R.id.rest_tips_button_continue);
		// Milliseconds to minutes by integer division: 1800000 gives 30, and 90000 gives 1.
		tv_title.setText("您已经连续阅读" + durationMillis / 60 / 1000 + "分钟，请注意用眼健康！");
		bt_rest.setText("休息一下");
		bt_continue.setText("继续看");
		bt_rest.setOnClickListener(new RestRelaxClickListener(this));
		bt_continue.setOnClickListener(new RestContinueClickListener(this));
		// If show() throws, the error is only printed. isRestDialogShow stays unset and no dismiss
		// listener is attached.
		try {
			activity.mDialog.show();
			activity.isRestDialogShow = true;
			activity.mDialog.setOnDismissListener(new RestDismissListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
