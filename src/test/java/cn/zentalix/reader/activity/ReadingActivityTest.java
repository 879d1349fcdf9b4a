/*
 * Tests the reading screen and ReadStatus against the stub server. openRow taps a result row on a
 * search screen and waits until the chapter text shows. The tests cover that reading position is
 * stored and resumed, and that a stored book with sequence -2 still opens from the result. A
 * server error must show a retry that loads the chapter. They also check the 1 to 20 text-size
 * range with its scale, and that the text is drawn at the status size.
 */
package cn.zentalix.reader.activity;

import static cn.zentalix.reader.StubServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zentalix.reader.R;
import cn.zentalix.reader.StubServerRule;
import cn.zentalix.reader.app.BookApplication;
import cn.zentalix.reader.bean.Book;
import cn.zentalix.reader.bean.ReadStatus;
import cn.zentalix.reader.bean.SearchResultItem;
import cn.zentalix.reader.proguard.BookDaoHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReadingActivityTest {

	@Before
	public void setUp() {
		StubServerRule.server();
	}

	/** Taps the row and opens the reading screen that it starts, once its chapter is shown. */
	private static ReadingActivity openRow(SearchedActivity search, int position) {
		// The row position is passed as both the position and the id.
		search.onItemClick(search.mResultListView, null, position, position);
		Intent intent = shadowOf(search).getNextStartedActivity();
		assertEquals(ReadingActivity.class.getName(), intent.getComponent().getClassName());
		ReadingActivity reading = Robolectric.buildActivity(ReadingActivity.class, intent).setup().get();
		// Chapter text is loaded asynchronously, so the screen is returned only once the content
		// view has text.
		idleUntil(() -> text(reading).length() > 0);
		return reading;
	}

	private static String text(ReadingActivity reading) {
		return ((TextView) reading.findViewById(R.id.reading_content)).getText().toString();
	}

	@Test
	public void resultTapOpensBookAndReadingResumes() {
		SearchedActivity search = SearchedActivityTest.searched("剑");
		SearchResultItem item = SearchedActivityTest.rows(search).get(1);
		BookDaoHelper dao = BookDaoHelper.getInstance(search);

		ReadingActivity reading = openRow(search, 1);
		assertTrue(text(reading).contains("《" + item.name + "》第1章"));
		// The stored sequence is the zero-based chapter index: chapter 1 is 0, chapter 2 is 1.
		assertEquals(0, dao.getBook(item.gid, 0).sequence);

		// A tap on the content moves to the next chapter and updates the stored sequence.
		reading.findViewById(R.id.reading_content).performClick();
		idleUntil(() -> text(reading).contains("第2章"));
		assertEquals(1, dao.getBook(item.gid, 0).sequence);

		// Opening the same row again resumes at chapter 2 from the stored sequence.
		ReadingActivity again = openRow(search, 1);
		assertTrue(text(again).contains("第2章"));
	}

	@Test
	public void storedBookWithSequenceMinusTwoOpensFromTheResult() {
		SearchedActivity search = SearchedActivityTest.searched("剑");
		SearchResultItem item = SearchedActivityTest.rows(search).get(1);
		BookDaoHelper dao = BookDaoHelper.getInstance(search);
		Book stored = new Book();
		stored.gid = item.gid;
		stored.name = "旧书名";
		// A stored book with another name and sequence -2 must not block opening: the read status
		// takes the result's name and starts at chapter index 0.
		stored.sequence = -2;
		dao.insertBook(stored);

		ReadingActivity reading = openRow(search, 1);
		ReadStatus status = BookApplication.getGlobalContext().getReadStatus();
		assertEquals(item.name, status.bookName);
		assertEquals(0, status.chapterIndex);
		assertTrue(text(reading).contains("第1章"));
	}

	@Test
	public void serverErrorShowsRetryThatLoadsTheChapter() {
		BookApplication.getGlobalContext().setReadStatus(readStatus(16));
		// With the server failing, the reading area gains a second child whose second child
		// becomes visible; the test waits for that before retrying.
		StubServerRule.server().setFailing(true);
		ReadingActivity reading = Robolectric.buildActivity(ReadingActivity.class).setup().get();
		ViewGroup main = (ViewGroup) reading.findViewById(R.id.reading_main);
		idleUntil(() -> main.getChildCount() == 2 && ((ViewGroup) main.getChildAt(1)).getChildAt(1).getVisibility() == View.VISIBLE);

		StubServerRule.server().setFailing(false);
		((ViewGroup) ((ViewGroup) main.getChildAt(1)).getChildAt(1)).getChildAt(1).performClick();
		idleUntil(() -> text(reading).contains("《剑来》第1章"));
		// After a successful retry the overlay is removed, leaving one child.
		assertEquals(1, main.getChildCount());
	}

	/**
	 * Builds a read status for book gid 1 with the given text size; the screen uses it when no
	 * intent is given.
	 */
	private static ReadStatus readStatus(int textSize) {
		ReadStatus status = new ReadStatus(RuntimeEnvironment.getApplication());
		status.setTextSize(textSize);
		Book book = new Book();
		book.gid = 1;
		book.name = "剑来";
		status.book = book;
		status.bookName = book.name;
		return status;
	}

	@Test
	public void textSizeKeepsOneToTwentyAndScales() {
		ReadStatus status = new ReadStatus(RuntimeEnvironment.getApplication());
		// The default size is 16, with scale 1.0.
		assertEquals(16, status.getTextSize());
		assertEquals(1.0, status.textScale(), 1e-9);
		// Both 0 and 21 are outside the range and are ignored, so the size stays 16.
		status.setTextSize(0);
		status.setTextSize(21);
		assertEquals(16, status.getTextSize());
		status.setTextSize(9);
		// The expected scales are pinned here: 0.75 at size 9 and 1.5625 at size 20.
		assertEquals(0.75, status.textScale(), 1e-9);
		status.setTextSize(20);
		assertEquals(1.5625, status.textScale(), 1e-9);
		// The size is saved under the "ars" preference, and a new ReadStatus reads back the last
		// size set, here 1.
		assertEquals(20, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getInt("ars", 0));
		status.setTextSize(1);
		assertEquals(1, new ReadStatus(RuntimeEnvironment.getApplication()).getTextSize());
	}

	@Test
	public void readingTextUsesTheReadStatusSize() {
		ReadStatus status = readStatus(20);
		BookApplication.getGlobalContext().setReadStatus(status);
		ReadingActivity reading = Robolectric.buildActivity(ReadingActivity.class).setup().get();
		idleUntil(() -> text(reading).length() > 0);
		float density = reading.getResources().getDisplayMetrics().scaledDensity;
		// The expected pixel size is 20 times the 1.5625 scale, giving 31.25, multiplied by the
		// scaled density.
		assertEquals(31.25f * density, ((TextView) reading.findViewById(R.id.reading_content)).getTextSize(), 0.01f);
		assertNotNull(status.chapters);
		// The screen keeps the very status object that was set, and that status has its chapters
		// filled.
		assertSame(status, reading.readStatus);
	}
}
