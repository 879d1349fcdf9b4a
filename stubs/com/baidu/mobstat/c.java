/*
 * Stand-in for the statistics SDK (obfuscated name c): page starts and ends are not counted.
 */
package com.baidu.mobstat;

import android.content.Context;

public class c {
	/** A page comes to the front. */
	public static void a(Context context) {
	}

	/** A page leaves the front. */
	public static void b(Context context) {
	}
}
