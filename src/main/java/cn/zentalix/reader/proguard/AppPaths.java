package cn.zentalix.reader.proguard;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Folders of the app and switches that the online parameters set.
 */
public class AppPaths {
	public static final String BASE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/zentalix_reader";
	public static final String IMAGE_CACHE_DIR = BASE_DIR + "/imagecache";
	/** 上次的阅读模式 */
	public static int previousReadMode;
	/** 搜索替换词开关及其生效的版本号（在线参数） */
	public static boolean replaceWordEnabled;
	public static int replaceVersionCode;

	public static void init(Context context) {
		new File(IMAGE_CACHE_DIR).mkdirs();
	}
}
