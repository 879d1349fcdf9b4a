/*
 * Holds a success flag, a message and an untyped list of items for a list result.
 */
package cn.zentalix.reader.bean;

import java.util.ArrayList;

public class ListResult {

	public boolean success;
	public String message;
	public ArrayList items;
}
