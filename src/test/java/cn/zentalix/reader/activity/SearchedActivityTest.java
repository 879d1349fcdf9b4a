package cn.zentalix.reader.activity;

import static cn.zentalix.reader.StubServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zentalix.reader.R;
import cn.zentalix.reader.StubServerRule;
import cn.zentalix.reader.app.BookApplication;
import cn.zentalix.reader.bean.SearchResult;
import cn.zentalix.reader.bean.SearchResultItem;
import cn.zentalix.reader.bean.SensitiveWords;
import cn.zentalix.reader.imagecache.ImageCacheManager;
import cn.zentalix.reader.proguard.AppPaths;
import cn.zentalix.reader.util.HotwordTimer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import stubserver.BookServer;

@RunWith(RobolectricTestRunner.class)
public class SearchedActivityTest {
	private BookServer server;

	@Before
	public void setUp() {
		server = StubServerRule.server();
		BookApplication.setSearchSensitiveWords(null);
		BookApplication.setBookSensitiveWords(null);
	}

	static SearchedActivity open(String word) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchedActivity.class);
		if (word != null)
			intent.putExtra("word", word);
		return Robolectric.buildActivity(SearchedActivity.class, intent).setup().get();
	}

	static ArrayList<SearchResultItem> rows(SearchedActivity activity) {
		ListView list = activity.mResultListView;
		HeaderViewListAdapter adapter = (HeaderViewListAdapter) list.getAdapter();
		ArrayList<SearchResultItem> rows = new ArrayList<SearchResultItem>();
		for (int i = 0; i < adapter.getWrappedAdapter().getCount(); i++)
			rows.add((SearchResultItem) adapter.getWrappedAdapter().getItem(i));
		return rows;
	}

	static SearchedActivity searched(String word) {
		SearchedActivity activity = open(word);
		idleUntil(() -> !rows(activity).isEmpty());
		return activity;
	}

	private String lastSearch() {
		String last = null;
		for (String request : server.requests.toArray(new String[0])) {
			if (request.startsWith("/api/bookapp/search.m"))
				last = request;
		}
		return last;
	}

	private int searches() {
		int count = 0;
		for (String request : server.requests.toArray(new String[0])) {
			if (request.startsWith("/api/bookapp/search.m"))
				count++;
		}
		return count;
	}

	/** A list whose last row counts as shown, as after a scroll to the end. */
	private static AbsListView scrolledToEnd(SearchedActivity activity) {
		return new ListView(activity) {
			@Override
			public int getLastVisiblePosition() {
				return getCount() - 1;
			}
		};
	}

	@Test
	public void searchListsFirstPageAndLoadsNextOnScroll() {
		SearchedActivity activity = searched("剑");
		ArrayList<SearchResultItem> rows = rows(activity);
		// 1 charged book, 20 results, the marker row and 3 recommended books
		assertEquals(25, rows.size());
		assertEquals(4, rows.get(0).gid);
		assertEquals(3, rows.get(21).itemType);
		assertEquals(1, rows.get(22).itemType);
		assertEquals("21本", ((TextView) activity.findViewById(R.id.search_count_text_view)).getText().toString());
		assertEquals(1, activity.mResultListView.getFooterViewsCount());

		activity.onScrollStateChanged(scrolledToEnd(activity), AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		idleUntil(() -> rows(activity).size() == 26);
		assertTrue(lastSearch().contains("page_id=2"));
		assertEquals(0, activity.mResultListView.getFooterViewsCount());
	}

	private static ImageView cover(SearchedActivity activity) {
		ListView list = activity.mResultListView;
		return (ImageView) list.getAdapter().getView(0, null, list).findViewById(R.id.search_item_cover);
	}

	private int covers() {
		int count = 0;
		for (String request : server.requests.toArray(new String[0])) {
			if (request.startsWith("/cover/"))
				count++;
		}
		return count;
	}

	/** Covers decoded from the disk cache with native graphics, as on a later start of the app. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void coversComeFromTheDiskCacheOnTheNextStart() {
		ImageView first = cover(searched("剑来"));
		idleUntil(() -> first.getDrawable() instanceof BitmapDrawable);
		int fetched = covers();
		ImageCacheManager.getInstance().init(RuntimeEnvironment.getApplication(), AppPaths.IMAGE_CACHE_DIR, 1048576,
				ImageCacheManager.ImageCacheType.COMPLEX);
		assertTrue(cover(searched("剑来")).getDrawable() instanceof BitmapDrawable);
		assertEquals(fetched, covers());
	}

	@Test
	public void filterShowsFinishedBooksOnly() {
		SearchedActivity activity = searched("剑");
		activity.findViewById(R.id.btn_filter_end).performClick();
		idleUntil(() -> rows(activity).size() == 11);
		assertTrue(lastSearch().contains("sort_type=5"));
		for (SearchResultItem item : rows(activity)) {
			if (item.itemType == 0)
				assertEquals("完本", item.status);
		}
		assertEquals("展示全部", ((TextView) activity.findViewById(R.id.btn_filter_end)).getText().toString());
	}

	@Test
	public void hintsShowHotWordsWhenEmptyElseMatchingHistory() {
		searched("剑");
		SearchedActivity activity = open(null);
		idleUntil(() -> !HotwordTimer.getHotWords(activity).isEmpty());
		EditText box = (EditText) activity.findViewById(R.id.et_search);
		FrameLayout hints = (FrameLayout) activity.findViewById(R.id.fl_hint_layout);
		ListView list = (ListView) hints.getChildAt(0);
		box.setText("剑");
		assertEquals(1, list.getCount());
		assertEquals("剑", list.getItemAtPosition(0));
		box.setText("");
		assertEquals(View.VISIBLE, hints.getVisibility());
		assertEquals(6, list.getCount());

		list.performItemClick(null, 1, 1);
		assertEquals("诛仙", activity.mSearchWord);
		idleUntil(() -> !rows(activity).isEmpty());
		assertEquals("诛仙", rows(activity).get(0).name);
	}

	@Test
	public void blankInputIsRefused() {
		SearchedActivity activity = open(null);
		int before = searches();
		EditText box = (EditText) activity.findViewById(R.id.et_search);
		box.setText("   ");
		assertTrue(activity.onEditorAction(box, EditorInfo.IME_ACTION_SEARCH, null));
		idleUntil(() -> true);
		assertEquals(activity.getString(R.string.searchNoteBookToast), ShadowToast.getTextOfLatestToast());
		assertEquals(before, searches());
	}

	@Test
	public void sensitiveWordsAreMaskedAndLeftOut() {
		SensitiveWords search = new SensitiveWords();
		search.setList(new ArrayList(Arrays.asList("赌博")));
		BookApplication.setSearchSensitiveWords(search);
		SensitiveWords book = new SensitiveWords();
		book.setList(new ArrayList(Arrays.asList("23")));
		BookApplication.setBookSensitiveWords(book);

		SearchedActivity activity = searched("剑");
		for (SearchResultItem item : rows(activity))
			assertNotEquals(23, item.gid);
		EditText box = (EditText) activity.findViewById(R.id.et_search);
		box.setText("我爱赌博");
		assertEquals("我爱**", box.getText().toString());
	}

	@Test
	public void answerForAnOlderSearchIsDropped() {
		SearchedActivity activity = searched("剑");
		int size = rows(activity).size();
		SearchResult old = new SearchResult();
		old.isSuccess = true;
		old.total = 1;
		old.items = new ArrayList(Arrays.asList(new SearchResultItem()));
		activity.dataCallback.onResult(old, activity.tagUrl + "&older");
		assertEquals(size, rows(activity).size());
	}

	@Test
	public void serverErrorShowsRetryThatSendsAgain() {
		server.setFailing(true);
		SearchedActivity activity = open("剑");
		ViewGroup container = (ViewGroup) activity.findViewById(R.id.rl_refresh_list);
		idleUntil(() -> activity.loadingPage != null && activity.loadingPage.getChildAt(1).getVisibility() == View.VISIBLE);
		assertFalse(rows(activity).size() > 0);
		int before = searches();

		server.setFailing(false);
		((ViewGroup) activity.loadingPage.getChildAt(1)).getChildAt(1).performClick();
		idleUntil(() -> !rows(activity).isEmpty());
		assertEquals(before + 1, searches());
		assertEquals(-1, container.indexOfChild(activity.loadingPage));
	}
}
