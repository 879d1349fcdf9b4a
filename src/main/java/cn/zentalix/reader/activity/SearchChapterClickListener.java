/*
 * Applies the alternative source the user tapped. It dismisses the dialog and passes the chosen
 * source to changeSource, along with the activity's data factory, DAOs and flags.
 */
package cn.zentalix.reader.activity;

import android.view.View;

import cn.zentalix.reader.bean.SearchChapter;
import cn.zentalix.reader.view.MyDialog;

class SearchChapterClickListener implements View.OnClickListener {

	final ReadingActivity activity;
	final MyDialog dialog;
	final int position;

	SearchChapterClickListener(ReadingActivity activity, MyDialog dialog, int position) {
		this.activity = activity;
		this.dialog = dialog;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// The list position is one ahead of mSourceListData: position 1 reads element 0.
		// isBookChangeSource was set earlier by the book or chapter change-source listener.
		activity.myNovelHelper.changeSource((SearchChapter) activity.mSourceListData.get(position - 1),
				activity.dataFactory, activity.mBookDaoHelper, activity.bookChapterDao, activity.isBookChangeSource,
				activity.isSubed, activity.isBestWay);
	}
}
