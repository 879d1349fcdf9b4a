/*
 * Shows the soft keyboard for a view, posted as a runnable.
 */
package cn.zentalix.reader.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardRunnable implements Runnable {

	final SearchedActivity activity;
	final View view;

	ShowKeyboardRunnable(SearchedActivity activity, View view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void run() {
		InputMethodManager imm = ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE));
        // A null view does nothing. Flags 0 ask for the keyboard without forcing it.
        if(view != null){
            imm.showSoftInput(view, 0);
        }
	}
}
