/*
 * Stand-in for the update SDK's log switch (obfuscated name m).
 */
package com.umeng.update;

public class m {
	static boolean debug;

	public static void a(boolean on) {
		debug = on;
	}
}
