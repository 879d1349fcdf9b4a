/*
 * Public-field holder for a book's update data, including ids, counts, last chapter and an untyped
 * item list. toString joins most fields into one line for logging but leaves out subCount and
 * items.
 */
package cn.zentalix.reader.bean;

import java.util.ArrayList;

public class BookUpdateInfo {
	public int flag;
	public int updateCount;
	public int gid;
	public int nid;
	public long lastTime;
	public int lastSort;
	public int subCount;
	public String lastChapterName;
	public ArrayList items;
	
	@Override
	public String toString() {
		return "flag = " + flag + " , update_count = " + updateCount
				+ " , gid = " + gid + " , nid = " + nid
				+ " , last_sort = " + lastSort + " , last_chapter_name = "
				+ lastChapterName + " , last_time = " + lastTime;
	}	
	
}
