/*
 * Exercises the home screen against two stored books and the stub server. The shelf is ordered by
 * the sort setting, and the update check marks new chapters. Tabs load their web pages with the
 * J_search bridge. Back returns to the shelf, then needs two presses within two seconds to exit.
 * Searching from the keyboard key is covered, along with deleting a checked book from the remove
 * menu. Bridge calls open the search or detail screens. setUp resets the static back count and
 * sort order and inserts the same two books before each test.
 */
package cn.zentalix.reader.activity;

import static cn.zentalix.reader.StubServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import cn.zentalix.reader.R;
import cn.zentalix.reader.StubServerRule;
import cn.zentalix.reader.bean.Book;
import cn.zentalix.reader.proguard.BookDaoHelper;
import cn.zentalix.reader.proguard.Constants;
import cn.zentalix.reader.service.CheckNovelUpdateService;
import cn.zentalix.reader.util.JSInterfaceHelper;
import cn.zentalix.reader.view.NonSwipeViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	@Before
	public void setUp() {
		StubServerRule.server();
		// Static fields keep their values between activities, so the back count and sort type are
		// reset for every test.
		HomeActivity.BACK_COUNT = 0;
		Constants.booklist_sort_type = 0;
		BookDaoHelper dao = BookDaoHelper.getInstance(RuntimeEnvironment.getApplication());
		// Book 1 is read earlier (100) but updated later (500); book 2 is read later (200) but
		// updated earlier (300), so the two sort orders give opposite shelves.
		dao.insertBook(book(1, "剑来", 100, 500));
		dao.insertBook(book(2, "诛仙", 200, 300));
	}

	/**
	 * Builds a book with only the fields the shelf sorts and shows: gid, name, author, last read
	 * time and last update time.
	 */
	private static Book book(int gid, String name, long readTime, long updateTime) {
		Book book = new Book();
		book.gid = gid;
		book.name = name;
		book.author = "作者";
		book.sequence_time = readTime;
		book.last_updatetime_native = updateTime;
		return book;
	}

	private static HomeActivity home() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return home;
	}

	private static String shelfName(HomeActivity home, int position) {
		return ((Book) ((ListView) home.findViewById(R.id.shelf_list)).getItemAtPosition(position)).name;
	}

	private static boolean back(HomeActivity home) {
		return home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void shelfFollowsTheSetOrder() {
		HomeActivity home = home();
		// Sort type 0 puts the later read time first: book 2 (200) comes before book 1 (100).
		assertEquals("诛仙", shelfName(home, 0));
		assertEquals("剑来", shelfName(home, 1));

		Constants.booklist_sort_type = 1;
		// Sort type 1 puts the later update first, so book 1 (500 against 300) leads after the
		// screen is rebuilt.
		home = home();
		assertEquals("剑来", shelfName(home, 0));
	}

	@Test
	public void shelfShowsTheNewsOfTheUpdateCheck() {
		HomeActivity home = home();
		CheckNovelUpdateService.startChkUpdService(home);
		// The service's command runs by hand; the check answers in the background, so the test
		// waits for the first row's update flag.
		Robolectric.buildService(CheckNovelUpdateService.class).create().startCommand(0, 1);
		ListView shelf = (ListView) home.findViewById(R.id.shelf_list);
		idleUntil(() -> ((Book) shelf.getItemAtPosition(0)).update_status == 1);
		// The first row is expected to carry 5 chapters after the update.
		assertEquals(5, ((Book) shelf.getItemAtPosition(0)).chapter_count);
	}

	@Test
	public void webTabsLoadTheirPagesWithTheBridge() {
		HomeActivity home = home();
		home.findViewById(R.id.home_tab_rank).performClick();
		NonSwipeViewPager pager = (NonSwipeViewPager) home.findViewById(R.id.home_viewpager);
		// The rank tab selects page index 2 of the pager.
		assertEquals(2, pager.getCurrentItem());
		WebView rank = (WebView) pager.getChildAt(2);
		assertTrue(shadowOf(rank).getLastLoadedUrl().startsWith(StubServerRule.server().getUrl() + "/darkblue/rank/index.m?"));
		assertNotNull(shadowOf(rank).getJavascriptInterface("J_search"));
		// The page at index 3 has loaded nothing yet, so a web tab loads only once it is selected.
		assertNull(shadowOf((WebView) pager.getChildAt(3)).getLastLoadedUrl());
	}

	@Test
	public void backReturnsToShelfThenExitsOnSecondPressWithinTwoSeconds() {
		HomeActivity home = home();
		home.findViewById(R.id.home_tab_rank).performClick();
		NonSwipeViewPager pager = (NonSwipeViewPager) home.findViewById(R.id.home_viewpager);
		// Back on a web tab is consumed and returns to the shelf at index 0 without counting
		// toward exit.
		assertTrue(back(home));
		assertEquals(0, pager.getCurrentItem());

		back(home);
		// The first press on the shelf only shows the hint toast.
		assertEquals(home.getString(R.string.double_close_hint), ShadowToast.getTextOfLatestToast());
		// After 2.1 seconds of fake time the earlier press has expired, so the next press counts
		// as a first press again and the screen stays open.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
		back(home);
		assertFalse(home.isFinishing());
		// A second press right after the first one finishes the screen.
		back(home);
		assertTrue(home.isFinishing());
	}

	@Test
	public void searchFrameSearchesFromTheKeyboardKey() {
		HomeActivity home = home();
		home.findViewById(R.id.home_search).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(home.frameSearch.isHidden());
		EditText input = (EditText) home.findViewById(R.id.frame_search_input);
		// A whitespace-only word shows the empty-search toast and starts no activity.
		input.setText(" ");
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals(home.getString(R.string.searchNoteBookToast), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(home).getNextStartedActivity());

		// A real word starts the search screen with it in the "word" extra and hides the search
		// frame.
		input.setText("剑来");
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		shadowOf(Looper.getMainLooper()).idle();
		Intent search = shadowOf(home).getNextStartedActivity();
		assertEquals(SearchedActivity.class.getName(), search.getComponent().getClassName());
		assertEquals("剑来", search.getStringExtra("word"));
		assertTrue(home.frameSearch.isHidden());
	}

	@Test
	public void removeMenuDeletesTheCheckedBook() {
		HomeActivity home = home();
		// Opening the menu swaps the tab bar for the remove menu.
		home.onMenuOpened(0, null);
		View menu = home.findViewById(R.id.home_remove_menu);
		assertEquals(View.VISIBLE, menu.getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.home_tab_bar).getVisibility());

		ListView shelf = (ListView) home.findViewById(R.id.shelf_list);
		// Row 0 is book 2 under sort type 0, so the delete must remove gid 2 and keep gid 1.
		shelf.performItemClick(null, 0, 0);
		home.findViewById(R.id.remove_delete).performClick();
		BookDaoHelper dao = BookDaoHelper.getInstance(home);
		assertNull(dao.getBook(2, 0));
		assertNotNull(dao.getBook(1, 0));
		// After deleting, the menu hides, the tab bar returns and the shelf shrinks to one row.
		assertEquals(View.GONE, menu.getVisibility());
		assertEquals(View.VISIBLE, home.findViewById(R.id.home_tab_bar).getVisibility());
		assertEquals(1, shelf.getCount());
	}

	@Test
	public void bridgeCallsOpenTheScreensTheyName() {
		HomeActivity home = home();
		WebView page = new WebView(home);
		JSInterfaceHelper helper = new JSInterfaceHelper(home, page);
		// Registers the activity as the bridge's callback so the helper's calls reach the home
		// screen.
		home.webJsCallback(helper);

		// A type of "0" with no word, and a detail call with no url, must both start nothing.
		helper.enterSearch("category", "0", null);
		helper.openWebView(null, "剑来");
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(home).getNextStartedActivity());

		// The string type "2" arrives as the int extra 2, and the search is marked passive.
		helper.enterSearch("category", "2", "玄幻");
		shadowOf(Looper.getMainLooper()).idle();
		Intent search = shadowOf(home).getNextStartedActivity();
		assertEquals(SearchedActivity.class.getName(), search.getComponent().getClassName());
		assertEquals("玄幻", search.getStringExtra("word"));
		assertEquals("category", search.getStringExtra("categoryType"));
		assertEquals(2, search.getIntExtra("type", -1));
		assertTrue(search.getBooleanExtra("isPassiveSearch", false));

		helper.openWebView("/darkblue/detail.m?gid=1", "剑来");
		shadowOf(Looper.getMainLooper()).idle();
		Intent detail = shadowOf(home).getNextStartedActivity();
		assertEquals(FindBookDetail.class.getName(), detail.getComponent().getClassName());
		assertEquals("/darkblue/detail.m?gid=1", detail.getStringExtra("url"));
		assertEquals("剑来", detail.getStringExtra("title"));

		// The shelf reply is async and is pushed back into the page as a javascript: URL holding
		// both book names as JSON.
		helper.getUserBookShelf();
		idleUntil(() -> shadowOf(page).getLastLoadedUrl() != null);
		String js = shadowOf(page).getLastLoadedUrl();
		assertTrue(js.startsWith("javascript:"));
		assertTrue(js.contains("\"name\":\"剑来\"") && js.contains("\"name\":\"诛仙\""));
	}
}
