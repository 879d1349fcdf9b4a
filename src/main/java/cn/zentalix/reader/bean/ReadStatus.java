/*
 * Holds the open book, chapter position and page settings for reading. Only the text size is
 * persisted, in the default SharedPreferences under "ars". It is loaded in the constructor with 16
 * as the default and written back by setTextSize.
 */
package cn.zentalix.reader.bean;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;

public class ReadStatus {

	/** 章节信息 */
	public IBook book;
	public ArrayList chapters;
	public String bookId;
	public String bookName;
	public String bookAuthor;
	
	/** 文件信息 */
	
	public String chapterUrl;
	public int currentPage;
	public int chapterIndex;
	public int lastPage;
	
	/**  页面设置 **/
	
	public int animType;
	public int pageMode;		
	public int bgColor;		
	public int textColor;	
	public int paddingLeft;	
	public int paddingTop;
	public int paddingBottom;
	public float lineSpace;		
	public float letterSpace;	
	public boolean autoScroll;
	/**
	 * Kept private so that every change goes through setTextSize, which validates and persists it.
	 */
	private int textSize;

	public boolean nightMode;
	public boolean keepScreenOn;

	public ArrayList bookmarks;


	public ArrayList downloads;
	private SharedPreferences prefs;

	public ReadStatus(Context context) {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		textSize = prefs.getInt("ars",16);
	}


	public int getTextSize() {
		return textSize;
	}
	
	public void setTextSize(int x) {
		// Sizes outside 1 to 20 and unchanged values are ignored without an error. An accepted
		// value is committed synchronously.
		if ((x != textSize) && (x >= 1) && (x <= 20)) {
			textSize = x;	
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt("ars",textSize);
			editor.commit();
		}
	}


	
	// 相对于基准字号 16 的缩放比例：小于 16 取平方根，大于 16 取平方
	public double textScale() {
		double res = 1.0D;
		// Worked values: size 9 gives ratio 0.5625 and scale 0.75, and size 20 gives ratio 1.25
		// and scale 1.5625.
		if (textSize != 16) {
			double ratio = 1.0D * textSize / 16.0D;
			res = textSize < 16 ? Math.sqrt(ratio) : ratio * ratio;
		}
		return res;
	}

}
