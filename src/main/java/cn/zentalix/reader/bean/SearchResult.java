/*
 * Serializable search result with a success flag, sort type, total count, a correction string and
 * three untyped item lists.
 */
package cn.zentalix.reader.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchResult implements Serializable{
	private static final long serialVersionUID = -4714658478041214043L;
	public boolean isSuccess;
	public int sortType;
	public int total;	
	public String correction;
	public ArrayList items;
	public ArrayList recitems;
	public ArrayList chargeitems;
}
