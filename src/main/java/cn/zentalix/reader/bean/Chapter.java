package cn.zentalix.reader.bean;

import java.io.Serializable;

/**
 * One chapter of a book; content holds its text once loaded.
 */
public class Chapter implements Serializable {
	private static final long serialVersionUID = 1L;
	public int gid;
	public int nid;
	public String site;
	public int ctype;
	public String curl;
	public int sort;
	public int gsort;
	public String chapter_name;
	public String content;
}
