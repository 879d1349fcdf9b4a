/*
 * Builds the shelf page from shelf_view and keeps books in step with BookDaoHelper. refresh
 * reloads the whole list in getBookList's order, shows the empty text when there are no books, and
 * notifies ShelfAdapter. A tap checks the optional RemoveMenuHelper: while its menu is shown the
 * tap toggles the book's gid and redraws the rows; otherwise BookOpenUtil opens the book. The
 * adapter reads the same list and helper state each time it binds a row.
 */
package cn.zentalix.reader.proguard;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import cn.zentalix.reader.R;
import cn.zentalix.reader.bean.Book;
import cn.zentalix.reader.util.BookOpenUtil;
import cn.zentalix.reader.util.RemoveMenuHelper;

import java.util.ArrayList;

/**
 * The shelf page of the home screen: books holds the stored books in the set order, listView is
 * their list. A tap opens a book, or checks it while the remove menu is shown.
 */
public class BookRankView implements AdapterView.OnItemClickListener {
	/**
	 * Shared with ShelfAdapter by reference, and refresh clears and refills this same list object
	 * rather than replacing it.
	 */
	public final ArrayList books = new ArrayList();
	public final ListView listView;
	private final Activity activity;
	private final View view;
	private final TextView emptyView;
	private final ShelfAdapter adapter = new ShelfAdapter();
	private RemoveMenuHelper removeMenuHelper;

	public BookRankView(Activity activity) {
		this.activity = activity;
		// Inflated with no parent; the caller attaches the view that getView returns.
		view = LayoutInflater.from(activity).inflate(R.layout.shelf_view, null);
		listView = (ListView) view.findViewById(R.id.shelf_list);
		emptyView = (TextView) view.findViewById(R.id.shelf_empty);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		refresh();
	}

	public View getView() {
		return view;
	}

	public void setRemoveMenuHelper(RemoveMenuHelper helper) {
		removeMenuHelper = helper;
	}

	public void refresh() {
		books.clear();
		books.addAll(BookDaoHelper.getInstance(activity).getBookList());
		emptyView.setVisibility(books.isEmpty() ? View.VISIBLE : View.GONE);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		Book book = (Book) books.get(position);
		// Without a helper, or while its menu is hidden, a tap opens the book.
		if (removeMenuHelper != null && removeMenuHelper.isShown()) {
			removeMenuHelper.toggle(book.gid);
			// Rebinds every row, so the toggled checkbox shows its new state.
			adapter.notifyDataSetChanged();
		} else {
			BookOpenUtil.openBook(activity.getApplicationContext(), activity, book);
		}
	}

	class ShelfAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return books.size();
		}

		@Override
		public Object getItem(int position) {
			return books.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null)
				convertView = LayoutInflater.from(activity).inflate(R.layout.shelf_item, parent, false);
			Book book = (Book) books.get(position);
			((TextView) convertView.findViewById(R.id.shelf_item_name)).setText(book.name);
			// sequence is zero-based, so 2 shows chapter 3; a negative value shows the unread
			// label.
			String progress = book.sequence >= 0 ? "读到第" + (book.sequence + 1) + "章" : "未读";
			String latest = book.last_chapter_name == null ? "" : " · 最新：" + book.last_chapter_name;
			((TextView) convertView.findViewById(R.id.shelf_item_info)).setText(book.author + " · " + progress + latest);
			convertView.findViewById(R.id.shelf_item_update).setVisibility(book.update_status == 1 ? View.VISIBLE : View.GONE);
			CheckBox check = (CheckBox) convertView.findViewById(R.id.shelf_item_check);
			// Visibility and checked state are both set on every bind, so a recycled row never
			// keeps the previous book's checkbox.
			boolean removing = removeMenuHelper != null && removeMenuHelper.isShown();
			check.setVisibility(removing ? View.VISIBLE : View.GONE);
			check.setChecked(removing && removeMenuHelper.isChecked(book.gid));
			return convertView;
		}
	}
}
