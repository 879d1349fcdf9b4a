/*
 * A dialog showing only a progress spinner; hideLoading dismisses it only while it is shown and
 * the activity isn't finishing.
 */
package cn.zentalix.reader.view;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

/**
 * A small modal loading dialog.
 */
public class CustomLoading extends Dialog {

	public CustomLoading(Activity activity, boolean cancelable) {
		super(activity);
		setCancelable(cancelable);
		setContentView(new ProgressBar(activity));
	}

	public void hideLoading(Activity activity) {
		if (isShowing() && !activity.isFinishing())
			dismiss();
	}
}
