package cn.zentalix.reader.service.bean;

import java.util.ArrayList;

/**
 * The last update check: when it ran, the gids it asked about and the news it got.
 */
public class BookUpdateTaskData {
	public long time;
	public ArrayList<Integer> gids = new ArrayList<Integer>();
	public ArrayList updates = new ArrayList();
}
