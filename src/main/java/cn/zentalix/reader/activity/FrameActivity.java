package cn.zentalix.reader.activity;

import android.support.v4.app.FragmentActivity;
import android.view.WindowManager;
import android.widget.Toast;

/**
 * Base of the app's screens.
 */
public class FrameActivity extends FragmentActivity {
	protected String TAG = getClass().getSimpleName();

	public void showToastShort(int resId) {
		Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
	}

	public void showToastLong(int resId) {
		Toast.makeText(this, resId, Toast.LENGTH_LONG).show();
	}

	/**
	 * Gives the status bar back after a full-screen page.
	 */
	public void restoreSystemDisplayState() {
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}
}
