/*
 * Hosts the home screen. It puts HomeFragment in home_root with a hidden FrameSearchFragment on
 * top. Fragments use its callback methods to hand back the remove menu helper, the tab pager and
 * the rank list, and the back key and menu key handlers then use those references. The back key
 * checks, in order, a tab other than the first, the remove menu, the visible search frame, and
 * only then the press-twice-to-exit flow. webJsCallback connects each JavaScript bridge event to a
 * listener object bound to this activity.
 */
package cn.zentalix.reader.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.webkit.WebView;

import cn.zentalix.reader.R;
import cn.zentalix.reader.proguard.AppPaths;
import cn.zentalix.reader.proguard.BookRankView;
import cn.zentalix.reader.proguard.FrameSearchFragment;
import cn.zentalix.reader.proguard.HomeFragment;
import cn.zentalix.reader.proguard.HostCallback;
import cn.zentalix.reader.proguard.WebLoadHandler;
import cn.zentalix.reader.util.AppExitHelper;
import cn.zentalix.reader.util.FrameBookHelper;
import cn.zentalix.reader.util.JSInterfaceHelper;
import cn.zentalix.reader.util.RemoveMenuHelper;
import cn.zentalix.reader.util.WebJsCallback;
import cn.zentalix.reader.view.NonSwipeViewPager;

public class HomeActivity extends FrameActivity implements WebLoadHandler, HostCallback, WebJsCallback {
	static final String TAG = HomeActivity.class.getSimpleName();
	private HomeFragment mHomeFragment;
	private boolean isClosed = false;
	FrameSearchFragment frameSearch;
	public FrameBookHelper frameHelper;
	private RemoveMenuHelper removeMenuHelper;
	private NonSwipeViewPager viewPager;
	private BookRankView bookView;
	/**
	 * Static, so the press count is shared by all instances and survives until the handler's
	 * delayed message is handled.
	 */
	static int BACK_COUNT;
	static Handler handler = new Handler(new HomeBackCountResetCallback());
	static final int BACK = 12;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_main);
		initView();
		initData();
		com.umeng.update.c.b(false);
		com.umeng.update.c.c(true);
		com.umeng.update.c.a(this);
		com.umeng.update.c.c(this);
		com.umeng.update.m.a(false);
	}

	private void initView() {
		// Keeps an existing fragment instead of creating a second one.
		if (null== mHomeFragment){
			mHomeFragment=new HomeFragment();
		   }	
		frameSearch = new FrameSearchFragment();
		// The search frame is added under its TAG so it can be found again by tag, and hidden so
		// only the home content shows at first.
		getSupportFragmentManager().beginTransaction().replace(R.id.home_root, mHomeFragment)
				.add(R.id.home_root, frameSearch, FrameSearchFragment.TAG).hide(frameSearch).commit();	
	}
	
	protected void initData() {
		// Uses 2 when no mode has been saved.
		AppPaths.previousReadMode = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getInt("previous_read_mode", 2);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// One item gives the options menu content so the menu key reaches onMenuOpened.
		menu.add("menu");
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isConsume = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The back key is always consumed, so the first handler that applies stops the checks
			// that follow it.
			if (viewPager != null && viewPager.getCurrentItem() != 0 && mHomeFragment != null) {
				mHomeFragment.selectTab(0);
			} else if (removeMenuHelper != null && removeMenuHelper.hideMenu()) {
				// the remove menu handled the back press
			} else if (frameSearch != null && frameSearch.isVisible()) {
				frameSearch.hideFrame();
			} else
				doubleClickFinish();
		} else
			isConsume = super.onKeyDown(keyCode, event);

		return isConsume;
	}

	/**
	 * The first press shows a hint. A second press before the delayed message is handled exits.
	 * For example, two presses one second apart bring the count to 2 and close the app.
	 */
	private void doubleClickFinish() {
		BACK_COUNT++;
		if (BACK_COUNT == 1) {
			showToastLong(R.string.double_close_hint);
		} else if (BACK_COUNT > 1) {
			// isClosed stops a third quick press from running the exit a second time.
			if (!isClosed) {
				isClosed = true;
				restoreSystemDisplayState();
				AppExitHelper.exitApp(this);
				finish();
			}
		}
		
		// Each press queues its own BACK message for the handler's callback, two seconds later.
		Message message = handler.obtainMessage(0);
		message.what = BACK;
		handler.sendMessageDelayed(message, 2 * 1000);
	}

	@Override
	protected void onPause() {
		// Any exception from the superclass pause is printed so that the update notification is
		// still cancelled.
		try {
			super.onPause();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (frameHelper != null)
			frameHelper.cancelUpdateNotification();
		com.baidu.mobstat.c.b(this);
	}
	
	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		if (frameSearch != null && !frameSearch.isVisible()) {
			if (removeMenuHelper != null) {
				// The remove menu is shown over the rank list only when the search frame is hidden
				// and the list holds at least one book.
				if (bookView != null && bookView.books.size() != 0) {
					removeMenuHelper.showMenu(bookView.listView);
				}
			}
		}
		// Returning false keeps the system options menu from showing, since the remove menu takes
		// its place.
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.baidu.mobstat.c.a(this);
	}

	public void restoreSystemState() {
		restoreSystemDisplayState();
	}

	@Override
	public void getMenuShownState(boolean state) {
		if (mHomeFragment != null)
			mHomeFragment.setMenuShown(state);
	}

	@Override
	public void getAllCheckedState(boolean allChecked) {
	}

	@Override
	public void getRemoveMenuHelper(RemoveMenuHelper helper) {
		removeMenuHelper = helper;
	}

	@Override
	public void getViewPager(NonSwipeViewPager viewPager) {
		this.viewPager = viewPager;
	}

	@Override
	public void setSelectTab(int index) {
		if (mHomeFragment != null)
			mHomeFragment.selectTab(index);
	}

	@Override
	public void frameHelper() {
		// Creates the helper on the first call and reuses it after that, then starts listening for
		// shelf updates.
		if (frameHelper == null)
			frameHelper = new FrameBookHelper(getApplicationContext(), this);
		
		frameHelper.listenForShelfUpdates(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the helper and drops the fragment and view references handed in by the
		// callbacks.
		if (frameHelper != null) {
			frameHelper.release();
			frameHelper = null;
		}
		mHomeFragment = null;
		removeMenuHelper = null;
		viewPager = null;
		bookView = null;
		frameSearch = null;
	}

	@Override
	public void getFrameBookRankView(BookRankView view) {
		bookView = view;
	}
	
	@Override
	public String startLoad(WebView view, String url) {
		// Returns the address unchanged, so pages load exactly as requested.
		return url;
	}

	@Override
	public void webJsCallback(JSInterfaceHelper mHelper) {
		// Each bridge event gets its own listener bound to this activity, so page script can open
		// covers, reading, categories, searches, ads, games and book lists from the home screen.
		mHelper.setOnBookListDetailListener(new HomeWebJsCallback(this));
		mHelper.setOnEnterAppClick(new HomeEnterAppListener(this));
		mHelper.setOnSearchClick(new HomeSearchListener(this));
		mHelper.setOnAnotherWebClick(new HomeWebListener(this));
		mHelper.setOnOpenAd(new HomeAdListener(this));
		mHelper.setOnEnterCover(new ReadCoverListener(this));
		mHelper.setOnEnterRead(new ReadListener(this));
		mHelper.setOnEnterCategory(new CategoryListener(this));
		mHelper.setOnSubscribe(new HomeSubscribeListener(this));
		mHelper.setOnCancelSubscribe(new HomeCancelSubscribeListener(this));
		mHelper.setOnOpenWebGame(new HomeOpenWebGameListener(this));
		mHelper.setOnViewBookList(new HomeViewBookListListener(this));
		mHelper.setOnInvestigationClickListener(new HomeInvestigationListener(this));
	}
}
