package cn.zentalix.reader.bean;

import java.io.Serializable;

/**
 * A book as the shelf stores it. sequence is the chapter reached (-1: not read yet).
 */
public class IBook implements Serializable {
	private static final long serialVersionUID = 1L;
	public int gid;
	public int nid;
	public String name;
	public String author;
	public String category;
	/** 1 连载, 2 完本 */
	public int status;
	public String desc;
	public String img_url;
	public String site;
	public int site_count;
	public String bad_nid;
	public int sequence = -1;
	public int offset;
	public long sequence_time;
	public int chapter_count;
	public int last_sort;
	public int gsort;
	public String last_chapter_name;
	public long last_updatetime_native;
	/** 1 when the update check found new chapters */
	public int update_status;
	public int comments_num;
	public String share;
}
