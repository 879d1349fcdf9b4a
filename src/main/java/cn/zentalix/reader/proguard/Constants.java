package cn.zentalix.reader.proguard;

/**
 * Values shared across screens for the life of the process.
 */
public class Constants {
	/** 当日阅读章节数 */
	public static int readed_count;
	public static boolean is_wifi_auto_download;
	/** 书架排序：0 按阅读时间，1 按更新时间 */
	public static int booklist_sort_type;
}
