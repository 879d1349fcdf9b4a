/*
 * Shows a book chapter by chapter, using the ReadStatus held by BookApplication as shared state.
 * doReload fetches the chapter list if none is held; showChapter then clamps the index and
 * requests that chapter's text. ChapterTextCallback shows the text and writes the index and the
 * current time into the Book through BookDaoHelper. A tap on the text moves one chapter on. An
 * error from either request puts the LoadingPage into its error state, whose reload action calls
 * doReload again.
 */
package cn.zentalix.reader.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.zentalix.reader.R;
import cn.zentalix.reader.app.BookApplication;
import cn.zentalix.reader.bean.Book;
import cn.zentalix.reader.bean.Chapter;
import cn.zentalix.reader.bean.ReadStatus;
import cn.zentalix.reader.proguard.BookDaoHelper;
import cn.zentalix.reader.proguard.ChapterApi;
import cn.zentalix.reader.proguard.DataCallback;
import cn.zentalix.reader.view.LoadingPage;

import java.util.ArrayList;

/**
 * The reading screen: the book of the application's ReadStatus, one chapter at a time from the
 * server; a tap shows the next chapter, and the chapter reached is stored as the book's sequence.
 */
public class ReadingActivity extends FrameActivity implements View.OnClickListener, LoadingPage.reloadCallback {
	ReadStatus readStatus;
	private TextView chapterName;
	private TextView content;
	private LoadingPage loadingPage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reading);
		readStatus = ((BookApplication) getApplication()).getReadStatus();
		// With no book the screen closes before touching any view, and the return keeps doReload
		// from running on null state.
		if (readStatus == null || readStatus.book == null) {
			finish();
			return;
		}
		chapterName = (TextView) findViewById(R.id.reading_chapter_name);
		content = (TextView) findViewById(R.id.reading_content);
		// The shown size in sp is the stored size multiplied by the scale.
		content.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) (readStatus.getTextSize() * readStatus.textScale()));
		content.setOnClickListener(this);
		chapterName.setText(readStatus.bookName);
		doReload();
	}

	/**
	 * Loads what is missing: the chapter list first, then the current chapter.
	 */
	@Override
	public void doReload() {
		loadingPage();
		if (readStatus.chapters == null)
			ChapterApi.getChapterList(readStatus.book.gid, new ChapterListCallback());
		else
			showChapter(readStatus.chapterIndex);
	}

	final void showChapter(int index) {
		// Clamps to 0 through size - 1: index 7 in a 5-chapter list becomes 4, and -1 becomes 0.
		// An empty list never reaches here, because ChapterListCallback treats it as an error.
		index = Math.max(0, Math.min(index, readStatus.chapters.size() - 1));
		readStatus.chapterIndex = index;
		ChapterApi.loadChapter((Chapter) readStatus.chapters.get(index), new ChapterTextCallback());
	}

	@Override
	public void onClick(View v) {
		if (readStatus.chapters == null)
			return;
		// At the last index (4 of 5 chapters, for example) a toast is shown instead of a load.
		if (readStatus.chapterIndex + 1 >= readStatus.chapters.size()) {
			Toast.makeText(this, "已经是最后一章了", Toast.LENGTH_SHORT).show();
			return;
		}
		showChapter(readStatus.chapterIndex + 1);
	}

	/**
	 * Created lazily and dropped after the first chapter is shown, so later loads show no loading
	 * page; a later error creates a new one.
	 */
	private LoadingPage loadingPage() {
		if (loadingPage == null) {
			loadingPage = new LoadingPage(this, (ViewGroup) findViewById(R.id.reading_main));
			loadingPage.setReloadAction(this);
		}
		return loadingPage;
	}

	private void onLoadError() {
		loadingPage().onError();
	}

	class ChapterListCallback implements DataCallback {
		@Override
		public void onResult(Object result, Object tag) {
			ArrayList chapters = (ArrayList) result;
			if (chapters.isEmpty()) {
				onLoadError();
				return;
			}
			readStatus.chapters = chapters;
			showChapter(readStatus.chapterIndex);
		}

		@Override
		public void onError(Exception e, Object tag) {
			onLoadError();
		}
	}

	class ChapterTextCallback implements DataCallback {
		@Override
		public void onResult(Object result, Object tag) {
			Chapter chapter = (Chapter) result;
			// A reply that arrives after the screen is finishing, or for a chapter that is no
			// longer current (compared by identity), is dropped. This keeps the shown text and the
			// saved progress on the selected chapter.
			if (isFinishing() || readStatus.chapters.get(readStatus.chapterIndex) != chapter)
				return;
			if (loadingPage != null) {
				loadingPage.onSuccess();
				loadingPage = null;
			}
			chapterName.setText(readStatus.bookName + " · " + chapter.chapter_name);
			content.setText(chapter.content);
			Book book = (Book) readStatus.book;
			// Progress is saved for every chapter shown. updateBook changes only an existing row,
			// so a book that is not on the shelf stays off it.
			book.sequence = readStatus.chapterIndex;
			book.sequence_time = System.currentTimeMillis();
			BookDaoHelper.getInstance(ReadingActivity.this).updateBook(book);
		}

		@Override
		public void onError(Exception e, Object tag) {
			onLoadError();
		}
	}
}
