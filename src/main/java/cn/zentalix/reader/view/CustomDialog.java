/*
 * Builds a dialog in code. The Builder collects a title, a content view, and the texts and
 * listeners of up to two buttons. create lays these out in a vertical LinearLayout inside a new
 * title-less CustomDialog, so each call makes a fresh dialog from the same builder state.
 */
package cn.zentalix.reader.view;

import android.content.Context;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The app's dialog: a title, a content view and up to two buttons.
 */
public class CustomDialog extends Dialog {

	public CustomDialog(Context context) {
		super(context);
		// Android requires this before setContentView, which create calls after construction.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	public static class Builder {
		private final Context context;
		private String title;
		private View contentView;
		private String negativeText, positiveText;
		private DialogInterface.OnClickListener negativeListener, positiveListener;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setContentView(View view) {
			contentView = view;
			return this;
		}

		public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
			negativeText = text;
			negativeListener = listener;
			return this;
		}

		public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
			positiveText = text;
			positiveListener = listener;
			return this;
		}

		public CustomDialog create() {
			CustomDialog dialog = new CustomDialog(context);
			LinearLayout layout = new LinearLayout(context);
			layout.setOrientation(LinearLayout.VERTICAL);
			// These padding values are raw pixels.
			layout.setPadding(24, 24, 24, 24);
			if (title != null) {
				TextView titleView = new TextView(context);
				titleView.setText(title);
				titleView.setTextSize(18);
				titleView.setTextColor(Color.BLACK);
				layout.addView(titleView);
			}
			if (contentView != null) {
				// A view can have only one parent, so it is detached first; this keeps a second
				// create from the same builder from throwing.
				if (contentView.getParent() != null)
					((ViewGroup) contentView.getParent()).removeView(contentView);
				layout.addView(contentView);
			}
			LinearLayout buttons = new LinearLayout(context);
			// The negative button sits left of the positive one; a null text leaves that button
			// out, and the row is added even when it is empty.
			if (negativeText != null)
				buttons.addView(button(dialog, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE));
			if (positiveText != null)
				buttons.addView(button(dialog, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE));
			layout.addView(buttons);
			dialog.setContentView(layout);
			return dialog;
		}

		private Button button(final CustomDialog dialog, String text, final DialogInterface.OnClickListener listener,
				final int which) {
			Button button = new Button(context);
			button.setText(text);
			// Width 0 with weight 1 makes the buttons share the row equally.
			button.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A listener that is set must dismiss the dialog itself; only the no-listener
					// case closes it here.
					if (listener != null)
						listener.onClick(dialog, which);
					else
						dialog.dismiss();
				}
			});
			return button;
		}
	}
}
