package cn.zentalix.reader.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A loading page laid over a container while its content loads; on error it offers a retry that
 * runs the reload action.
 */
public class LoadingPage extends FrameLayout implements View.OnClickListener {

	public interface reloadCallback {
		public void doReload();
	}

	private final ViewGroup parent;
	private final LinearLayout loadingView;
	private final LinearLayout errorView;
	private reloadCallback reloadAction;

	public LoadingPage(Activity activity, ViewGroup parent) {
		super(activity);
		this.parent = parent;
		setBackgroundColor(Color.WHITE);
		setClickable(true);

		loadingView = column(activity);
		loadingView.addView(new ProgressBar(activity));
		loadingView.addView(text(activity, "正在加载…"));
		addView(loadingView);

		errorView = column(activity);
		errorView.addView(text(activity, "网络不给力，加载失败"));
		Button retry = new Button(activity);
		retry.setText("重试");
		retry.setOnClickListener(this);
		errorView.addView(retry);
		errorView.setVisibility(View.GONE);
		addView(errorView);

		if (parent != null)
			parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
	}

	private static LinearLayout column(Activity activity) {
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		return layout;
	}

	private static TextView text(Activity activity, String text) {
		TextView view = new TextView(activity);
		view.setText(text);
		view.setTextColor(Color.DKGRAY);
		view.setPadding(0, 16, 0, 16);
		return view;
	}

	public void setReloadAction(reloadCallback action) {
		reloadAction = action;
	}

	/**
	 * The content has loaded: the page leaves its container.
	 */
	public void onSuccess() {
		if (parent != null)
			parent.removeView(this);
	}

	/**
	 * The content has loaded: the page is hidden, and stays in its container for a reload.
	 */
	public void onSuccessGone() {
		setVisibility(View.GONE);
	}

	public void onError() {
		if (getParent() == null && parent != null)
			parent.addView(this);
		onErrorVisable();
	}

	public void onErrorVisable() {
		setVisibility(View.VISIBLE);
		loadingView.setVisibility(View.GONE);
		errorView.setVisibility(View.VISIBLE);
	}

	/**
	 * Retry: the loading state again, then the reload action.
	 */
	@Override
	public void onClick(View v) {
		errorView.setVisibility(View.GONE);
		loadingView.setVisibility(View.VISIBLE);
		if (reloadAction != null)
			reloadAction.doReload();
	}
}
