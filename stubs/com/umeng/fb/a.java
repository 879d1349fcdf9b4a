/*
 * Stand-in for the feedback SDK (obfuscated name a). There is no feedback server here: syncing
 * does nothing and opening the feedback page says that it can't be had.
 */
package com.umeng.fb;

import android.content.Context;
import android.widget.Toast;

public class a {
	private final Context context;

	public a(Context context) {
		this.context = context;
	}

	/** Syncs the replies of the developers: none. */
	public void c() {
	}

	/** Turns on the reply alert: none will come. */
	public void f() {
	}

	/** Opens the feedback page. */
	public void e() {
		Toast.makeText(context, "意见反馈暂不可用", Toast.LENGTH_SHORT).show();
	}
}
