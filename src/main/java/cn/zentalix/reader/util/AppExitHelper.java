package cn.zentalix.reader.util;

import android.content.Context;
import android.content.Intent;

import cn.zentalix.reader.service.CheckNovelUpdateService;

/**
 * Ends the app's work when the user leaves: the update check stops and waiting requests are
 * dropped. The process itself is left to the system.
 */
public class AppExitHelper {
	public static void exitApp(Context context) {
		context.stopService(new Intent(context, CheckNovelUpdateService.class));
		HttpHelper.cancelAll();
	}
}
