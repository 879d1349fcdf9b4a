/*
 * Application subclass that runs the app's startup from attachBaseContext and keeps app-wide state
 * in static fields. It first sets up HttpHelper, then finds this process's name by matching its
 * pid against the running processes. Only in the process named after the package does it start
 * InitTask and run init(), which sets up paths, preference flags, device id, version info, caches,
 * the database helper and utilities. Static getters and setters share sensitive-word lists, tab
 * paths, the download service and display metrics, and the instance holds the current ReadStatus
 * and BookUpdateTaskData.
 */
package cn.zentalix.reader.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;

import cn.zentalix.reader.activity.BaseActivity;
import cn.zentalix.reader.bean.ReadStatus;
import cn.zentalix.reader.bean.SensitiveWords;
import cn.zentalix.reader.bean.TabInformation;
import cn.zentalix.reader.imagecache.ImageCacheHelper;
import cn.zentalix.reader.imagecache.ImageCacheManager;
import cn.zentalix.reader.imagecache.ImageCacheManager.ImageCacheType;
import cn.zentalix.reader.proguard.AppPaths;
import cn.zentalix.reader.proguard.BookDaoHelper;
import cn.zentalix.reader.service.DownloadService;
import cn.zentalix.reader.service.bean.BookUpdateTaskData;
import cn.zentalix.reader.util.ChannelUtil;
import cn.zentalix.reader.util.DeviceIdUtil;
import cn.zentalix.reader.util.HotwordTimer;
import cn.zentalix.reader.util.HttpHelper;
import cn.zentalix.reader.util.Logger;
import cn.zentalix.reader.util.UtilBootstrap;

import java.io.File;
import java.util.List;

public class BookApplication extends Application {
	private static String REMOTE_PROCESS;
	public static String UI_PROCESS;
	public static String PACKAGE_NAME;

	SharedPreferences sp;
	private static String _processName;
	static final String TAG = "BookApplication";
	/**
	 * Starts as an empty TabInformation, so getTabInformation returns a non-null object until
	 * setTabInformation replaces it.
	 */
	private static TabInformation tabInformation = new TabInformation();
	private static SensitiveWords bookSensitiveWords, readSensitiveWords,searchSensitiveWords;	
	public static String phoneNO;
	public static int versionCode;
	public static String versionName;
	private static String udid;
	public static boolean isNotNetImgMode;	//是否网络文图
	public static boolean isExist;
	public static boolean isSpeedMode;
	private static BookApplication g_context;
	private static DisplayMetrics dm;
	
	private ReadStatus readStatus;
	private static DownloadService downloadService ;
	private BookUpdateTaskData data;


	public static SensitiveWords getBookSensitiveWords() {
		return bookSensitiveWords;
	}

	public static DisplayMetrics getDisplayMetrics() {
		return dm;
	}
	
	public static DownloadService getDownloadService(){
		return downloadService;
	}

	public static BookApplication getGlobalContext() {
		return g_context;
	}

	public static SensitiveWords getReadSensitiveWords() {
		return readSensitiveWords;
	}

	public static SensitiveWords getSearchSensitiveWords() {
		return searchSensitiveWords;
	}

	public static TabInformation getTabInformation() {
		return tabInformation;
	}

	public static String getUdid() {
		return udid;
	}

	private void init() {
		g_context = this;
		// Read before AppPaths.init(this), so it records whether the base directory existed before
		// this launch's path setup.
		isExist = new File(AppPaths.BASE_DIR).exists();		
		AppPaths.init(this);	
		sp = PreferenceManager.getDefaultSharedPreferences(this);
		// When the keys are absent, speed mode defaults to on and the no-network-image mode to
		// off.
		isSpeedMode = sp.getBoolean("speed_mode", true);
		isNotNetImgMode = sp.getBoolean("not_net_img_mode",false);
		setUdid();
		versionCode = BaseActivity.getVersionCode(this);
		versionName = BaseActivity.getVersionName(this);
		phoneNO = BaseActivity.getPhoneNumber(this);
		initCache();
		BookDaoHelper.init(g_context);	
		UtilBootstrap.init(this);
		ChannelUtil.init(this);	
		// A missing "hotword_time" entry reads as 0L and goes through the same isOverdue check as
		// a stored time.
		if(HotwordTimer.isOverdue(HotwordTimer.getLong(this, "hotword_time", 0L))){
			HotwordTimer.refresh(this);
		}	
	}

	
	
	private void initApp(){
		// _processName stays null if initApplication found no match, and then this check is false
		// and no startup work runs.
		if (isUiProcess()) {
			Logger.debug("lq", "initApp!!!!");
			try {
				// A failure here is only logged, and init() still runs.
				new InitTask(this).execute2();
			} catch (Exception e) {
				e.printStackTrace();
				Logger.debug(TAG, "Exception e" + e);
			}
			init();
		}
	}
	
	private void initApplication(){
		PACKAGE_NAME = getPackageName();
		UI_PROCESS = PACKAGE_NAME;
		// For example, a package named a.b gives the UI process name a.b and the remote name
		// a.b:remote.
		REMOTE_PROCESS = PACKAGE_NAME + ":remote";
		
		ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
		// getRunningAppProcesses may return null, and then _processName is left unset.
		List<ActivityManager.RunningAppProcessInfo> proc_list = am.getRunningAppProcesses();
		if (proc_list != null) {
			ActivityManager.RunningAppProcessInfo prInfo = null;
			for (ActivityManager.RunningAppProcessInfo info : proc_list) {
				if (info.pid == android.os.Process.myPid()) {
					Logger.debug("lq","info.pid:" + info.processName);
					prInfo = info;
					break;
				}
			}
			if (prInfo != null) {
				_processName = prInfo.processName;
			}
		}		
	}
	
	private void initCache(){
		ImageCacheHelper.init(this);
		ImageCacheManager.getInstance().init(this, AppPaths.IMAGE_CACHE_DIR, 1048576, ImageCacheType.COMPLEX);	
	}


	/**
	 * REMOTE_PROCESS is only assigned in initApplication, so this needs attachBaseContext to have
	 * run first.
	 */
	public static boolean isRemoteProcess() {
		return REMOTE_PROCESS.equals(_processName);
	}


	public static boolean isUiProcess() {
		return UI_PROCESS.equals(_processName);
	}


	public static void setBookSensitiveWords(SensitiveWords bookSensitiveWords) {
		BookApplication.bookSensitiveWords = bookSensitiveWords;
	}
	
	public static void setDownloadService(DownloadService service){
		downloadService = service;
	}

	public static void setReadSensitiveWords(SensitiveWords readSensitiveWords) {
		BookApplication.readSensitiveWords = readSensitiveWords;
	}

	public static void setSearchSensitiveWords(SensitiveWords searchSensitiveWords) {
		BookApplication.searchSensitiveWords = searchSensitiveWords;
	}
	

	public static void setTabInformation(TabInformation tabInformation) {
		BookApplication.tabInformation = tabInformation;
	}

	private void setUdid() {
		DeviceIdUtil.init(g_context);
		udid = DeviceIdUtil.getUdid("cn.zentalix");	
	}
	
	/**
	 * super.attachBaseContext must come first so that getPackageName and getSystemService work.
	 * initApp must follow initApplication because it depends on _processName.
	 */
	@Override
	protected void attachBaseContext(Context base) {
		
		super.attachBaseContext(base);
		HttpHelper.init();
		initApplication();
		initApp();
	}
	
	public BookUpdateTaskData getData() {
		return data;
	}

	public ReadStatus getReadStatus() {
		return readStatus;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();		
	}
	
	/**
	 * Until an activity calls this, getDisplayMetrics returns null. commit() writes the width and
	 * height synchronously.
	 */
	public void setActivity(Activity activity) {
		dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		
		PreferenceManager.getDefaultSharedPreferences(this)
		     .edit()
		     .putInt("screen_width", dm.widthPixels)
		     .putInt("screen_height", dm.heightPixels)
		     .commit();
	}
	

	public void setData(BookUpdateTaskData data) {
		this.data = data;
	}

	public void setReadStatus(ReadStatus readStatus) {
		this.readStatus = readStatus;
	}

	
}
