package cn.zentalix.reader.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import cn.zentalix.reader.proguard.Constants;

/**
 * Loads what the util classes and Constants need at start: the shelf order from the settings and
 * the debug log switch.
 */
public class UtilBootstrap {
	public static void init(Context context) {
		Logger.debug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
		SettingsHelper helper = SettingsHelper.getInstance(context);
		Constants.booklist_sort_type = helper.getSettings().booklist_sort_type;
	}
}
