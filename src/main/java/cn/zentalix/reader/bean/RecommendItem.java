/*
 * Serializable recommended-book record with snake_case fields. Strings default to "" and ints to
 * -1, so unset ids and counts can be told apart from zero. last_update_time defaults to 0.
 */
package cn.zentalix.reader.bean;

import java.io.Serializable;

public class RecommendItem implements Serializable{

	private static final long serialVersionUID = 4304272593554818688L;
	public String author ="";
	public long last_update_time;
	public String classes ="";
	public String cover_url ="";
	public int gid =-1;
	public String last_chapter_name = "";
	public int last_sort =-1;
	public int nid =-1;
	public String novel_name ="";
	public int sub_count =-1;

}
