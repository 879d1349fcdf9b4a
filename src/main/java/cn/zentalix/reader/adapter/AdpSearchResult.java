/*
 * Binds a list of SearchResultItem objects to two row layouts: a marker row for itemType 2 and 3,
 * and a book row for every other type. A book row shows name, author, a line chosen by setSearch,
 * a charge badge and a cover. Covers load through ImageCacheManager with this adapter as the tag,
 * so recycleResource cancels every pending cover request at once.
 */
package cn.zentalix.reader.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zentalix.reader.R;
import cn.zentalix.reader.bean.SearchResultItem;
import cn.zentalix.reader.imagecache.ImageCacheManager;

import java.util.ArrayList;

/**
 * Rows of the search results: books (itemType 0: found or charged, 1: recommended) and the
 * marker row before the recommended books (2: nothing found, 3: after the results).
 */
public class AdpSearchResult extends BaseAdapter {
	private final Activity activity;
	private final ArrayList datas;
	/**
	 * Read on each getView call, so rows keep their old line until they are bound again after a
	 * change.
	 */
	private boolean isPassiveSearch;

	public AdpSearchResult(Activity activity, Context context, ArrayList datas) {
		this.activity = activity;
		this.datas = datas;
	}

	/**
	 * A search that a page asked for (a category or author) shows the category on each row, a
	 * typed one the latest chapter.
	 */
	public void setSearch(boolean isPassiveSearch) {
		this.isPassiveSearch = isPassiveSearch;
	}

	/**
	 * Cancels the cover loads that are still waiting.
	 */
	public void recycleResource() {
		ImageCacheManager.getInstance().cancel(this);
	}

	@Override
	public int getCount() {
		return datas == null ? 0 : datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Must equal the number of values getItemViewType returns (0 and 1), so that ListView recycles
	 * each layout only into rows of its own type.
	 */
	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		int type = ((SearchResultItem) datas.get(position)).itemType;
		// Types 2 and 3 share the marker layout; 0, 1 and any other value use the book layout.
		return type == 2 || type == 3 ? 1 : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchResultItem item = (SearchResultItem) datas.get(position);
		LayoutInflater inflater = LayoutInflater.from(activity);
		if (getItemViewType(position) == 1) {
			// A recycled view here is always a marker row, because the list passes only views of
			// the same type; that is why the cast to TextView holds.
			if (convertView == null)
				convertView = inflater.inflate(R.layout.item_search_marker, parent, false);
			((TextView) convertView).setText(item.itemType == 2 ? "没有找到相关的书，为您推荐" : "为您推荐");
			return convertView;
		}
		if (convertView == null)
			convertView = inflater.inflate(R.layout.item_search_result, parent, false);
		((TextView) convertView.findViewById(R.id.search_item_name)).setText(item.name);
		((TextView) convertView.findViewById(R.id.search_item_author)).setText(item.author);
		String desc = isPassiveSearch ? item.category + " · " + item.status : "最新：" + item.lastChapterName;
		((TextView) convertView.findViewById(R.id.search_item_desc)).setText(desc);
		// The badge shows only for a positive charge, and GONE also clears it on a recycled row.
		convertView.findViewById(R.id.search_item_charge).setVisibility(item.charge > 0 ? View.VISIBLE : View.GONE);
		ImageView cover = (ImageView) convertView.findViewById(R.id.search_item_cover);
		// An empty url clears the cover, so a recycled row does not keep the previous book's
		// image.
		if (!TextUtils.isEmpty(item.imgUrl))
			ImageCacheManager.getInstance().loadImage(item.imgUrl, cover, this);
		else
			cover.setImageDrawable(null);
		return convertView;
	}
}
