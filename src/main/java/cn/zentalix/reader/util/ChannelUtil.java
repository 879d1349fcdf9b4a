package cn.zentalix.reader.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The channel the app was published through, from the manifest's meta-data.
 */
public class ChannelUtil {
	public static final String CHANNEL_KEY = "UMENG_CHANNEL";
	private static Context context;

	public static void init(Context c) {
		context = c;
	}

	public static String getChannelId() throws PackageManager.NameNotFoundException {
		ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
				PackageManager.GET_META_DATA);
		String channel = info.metaData == null ? null : info.metaData.getString(CHANNEL_KEY);
		return channel == null ? "" : channel;
	}

	/**
	 * The channel, or "" when it can't be read.
	 */
	public static String getChannel() {
		try {
			return context == null ? "" : getChannelId();
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
