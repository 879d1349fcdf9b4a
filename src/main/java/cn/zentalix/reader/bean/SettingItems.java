/*
 * Plain holder of the settings values: push and sound switches, a push time window, further
 * switches and the shelf sort type.
 */
package cn.zentalix.reader.bean;

/**
 * The settings as SettingsHelper reads them.
 */
public class SettingItems {
	public boolean isPush;
	public boolean isSoundOpen;
	public boolean isSetPushTime;
	public int pushTimeStartH;
	public int pushTimeStartMin;
	public int pushTimeStopH;
	public int pushTimeStopMin;
	public boolean isSpeed;
	public boolean isAutoDownLoad;
	public int booklist_sort_type;
}
