/*
 * Serializable search hit describing one book by author, category, ids, cover URL, status and
 * counts. countFollow defaults to 0 and itemType to -1. toString joins only name and itemType with
 * no separators, so name "A" with itemType 2 prints "nameAitemType2".
 */
package cn.zentalix.reader.bean;

import java.io.Serializable;

public class SearchResultItem implements Serializable{
	public String author;
	public String category;
	public int charge;
	public String classes;
	public String descriptin;
	public int gid;
	public long lastTime;
	public String lastChapterName;
	public String imgUrl;
	public int nid;
	public String name;
	public int siteCount;
	public String site;
	public String status;
	public int chapterCount;
	private static final long serialVersionUID = -446817911712872508L;
	public int countFollow = 0;
	public int itemType = -1;
	@Override
	public String toString() {
		return "name" + name + "itemType" + itemType;
	}
	
	
}
