/*
 * Chapter subclass that adds the latest chapter's name, sort values and time. toString prints
 * these together with the nid, site, ctype, curl, sort, gsort and chapter_name fields it inherits
 * from Chapter.
 */
package cn.zentalix.reader.bean;

import java.io.Serializable;

public class SearchChapter extends Chapter implements Serializable{

	private static final long serialVersionUID = -6944250754114365303L;
	
	public String last_chapter_name; //最新章节名
	public int last_sort; //最新章节排序
	public int last_gsort;
	public long last_time; //最新章节时间
	@Override
	public String toString() {
		return "SearchChapter [nid=" + nid + ", last_chapter_name="
				+ last_chapter_name + ", last_sort=" + last_sort
				+ ",last_gsort= " + last_gsort
				+ ", last_time=" + last_time + ", site=" + site + ", ctype="
				+ ctype + ", curl=" + curl +", sort=" + sort +", gsort=" + gsort +",+ chapter_name="+ chapter_name+ "]";
	}
	
}
