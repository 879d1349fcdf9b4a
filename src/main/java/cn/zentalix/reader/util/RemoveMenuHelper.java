/*
 * Drives a multi-select delete mode over the shelf's book view. The checked set holds the gids of
 * ticked books, and showMenu and hideMenu clear it while switching the menu. After each change the
 * book view redraws, and host is told whether the menu is shown and whether every book is ticked.
 * Delete removes each ticked gid through BookDaoHelper and then closes the menu.
 */
package cn.zentalix.reader.util;

import android.view.View;

import cn.zentalix.reader.R;
import cn.zentalix.reader.bean.Book;
import cn.zentalix.reader.proguard.BookDaoHelper;
import cn.zentalix.reader.proguard.BookRankView;
import cn.zentalix.reader.proguard.HostCallback;

import java.util.HashSet;

/**
 * The remove menu of the shelf: check boxes on the books, and buttons to check all, delete the
 * checked books from the shelf, or cancel.
 */
public class RemoveMenuHelper implements View.OnClickListener {
	private final HostCallback host;
	private final View menuView;
	private final BookRankView bookView;
	/**
	 * Gids of ticked books; its size is compared with bookView.books to decide whether all are
	 * ticked.
	 */
	private final HashSet<Integer> checked = new HashSet<Integer>();
	private boolean shown;

	public RemoveMenuHelper(HostCallback host, View menuView, BookRankView bookView) {
		this.host = host;
		this.menuView = menuView;
		this.bookView = bookView;
		menuView.findViewById(R.id.remove_select_all).setOnClickListener(this);
		menuView.findViewById(R.id.remove_delete).setOnClickListener(this);
		menuView.findViewById(R.id.remove_cancel).setOnClickListener(this);
	}

	/**
	 * Shows the menu over the shelf's list.
	 */
	public void showMenu(View shelfList) {
		checked.clear();
		shown = true;
		menuView.setVisibility(View.VISIBLE);
		host.getMenuShownState(true);
		host.getAllCheckedState(false);
		bookView.refresh();
	}

	/**
	 * Closes the menu when it is shown; false when there was none.
	 */
	public boolean hideMenu() {
		if (!shown)
			return false;
		shown = false;
		checked.clear();
		menuView.setVisibility(View.GONE);
		host.getMenuShownState(false);
		bookView.refresh();
		return true;
	}

	public boolean isShown() {
		return shown;
	}

	public boolean isChecked(int gid) {
		return checked.contains(gid);
	}

	public void toggle(int gid) {
		if (!checked.remove(gid))
			checked.add(gid);
		// Example: with 3 books and 2 ticked, ticking the third gives 3 == 3, so the all-ticked
		// state becomes true; the view is not redrawn here.
		host.getAllCheckedState(checked.size() == bookView.books.size());
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.remove_select_all) {
			// Works as a switch: when every book is already ticked it clears them all, otherwise
			// it ticks every book.
			boolean all = checked.size() == bookView.books.size();
			checked.clear();
			if (!all) {
				for (Object book : bookView.books)
					checked.add(((Book) book).gid);
			}
			host.getAllCheckedState(!all);
			bookView.refresh();
		} else if (id == R.id.remove_delete) {
			BookDaoHelper dao = BookDaoHelper.getInstance(menuView.getContext());
			for (Integer gid : checked)
				dao.deleteBook(gid);
			// Closing afterwards clears the set and redraws the view once the deletes are done.
			hideMenu();
		} else if (id == R.id.remove_cancel) {
			hideMenu();
		}
	}
}
