/*
 * Builds the home screen's pages and ties them to the hosting activity. init puts the shelf view
 * at index 0 of pages and one WebView per tab path after it, and sizes urls and loaded to match,
 * so index i means the same tab in TAB_IDS, pages, urls and loaded. Tab presses go to
 * host.setSelectTab. selectTab moves the non-swiping pager, colours the tab texts and loads a web
 * page's url the first time that page is shown. The shelf view, pager and remove-menu helper are
 * handed to host.
 */
package cn.zentalix.reader.proguard;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.zentalix.reader.R;
import cn.zentalix.reader.activity.HomeActivity;
import cn.zentalix.reader.activity.SettingActivity;
import cn.zentalix.reader.app.BookApplication;
import cn.zentalix.reader.bean.TabInformation;
import cn.zentalix.reader.util.JSInterfaceHelper;
import cn.zentalix.reader.util.RemoveMenuHelper;
import cn.zentalix.reader.view.NonSwipeViewPager;

import java.util.ArrayList;

/**
 * The home screen: a tab bar over a pager whose page 0 is the shelf and whose other pages are the
 * recommend, rank and category web pages, each loaded when first shown.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {
	/**
	 * Fallback paths of the three web tabs, in TAB_IDS order after the shelf. tabPaths clones this
	 * array, so the server's overrides never change it.
	 */
	static final String[] DEFAULT_PATHS = { "/darkblue/recommend/index.m", "/darkblue/rank/index.m",
			"/darkblue/category/index.m" };
	/**
	 * This order is also the page order: index 0 is the shelf and 1 to 3 are the web tabs.
	 */
	private static final int[] TAB_IDS = { R.id.home_tab_shelf, R.id.home_tab_recommend, R.id.home_tab_rank,
			R.id.home_tab_category };
	private NonSwipeViewPager viewPager;
	private View tabBar;
	private BookRankView bookRankView;
	private final ArrayList<View> pages = new ArrayList<View>();
	private String[] urls;
	/**
	 * Records, per page, whether its url has been loaded. Index 0 is never set, because selectTab
	 * only loads indexes above 0.
	 */
	private boolean[] loaded;

	@Override
	protected View createView(LayoutInflater inflater) {
		rootView = inflater.inflate(R.layout.fragment_home, null);
		return rootView;
	}

	@Override
	protected void init() {
		Activity activity = (Activity) activityRef.get();
		tabBar = rootView.findViewById(R.id.home_tab_bar);
		for (int id : TAB_IDS)
			rootView.findViewById(id).setOnClickListener(this);
		rootView.findViewById(R.id.home_search).setOnClickListener(this);
		rootView.findViewById(R.id.home_setting).setOnClickListener(this);
		viewPager = (NonSwipeViewPager) rootView.findViewById(R.id.home_viewpager);

		bookRankView = new BookRankView(activity);
		RemoveMenuHelper removeMenuHelper = new RemoveMenuHelper(host, rootView.findViewById(R.id.home_remove_menu),
				bookRankView);
		bookRankView.setRemoveMenuHelper(removeMenuHelper);
		// Cleared so that a second init does not append pages after the old ones and shift every
		// index.
		pages.clear();
		pages.add(bookRankView.getView());
		String[] paths = tabPaths();
		// The arrays get one slot more than the paths so their indexes line up with pages, and
		// urls[0] stays null. For example, 3 paths give arrays of length 4 with urls[1] to urls[3]
		// filled.
		urls = new String[paths.length + 1];
		loaded = new boolean[paths.length + 1];
		for (int i = 0; i < paths.length; i++) {
			urls[i + 1] = ApiUrlBuilder.buildUrl(paths[i], true);
			pages.add(createWebPage(activity));
		}
		// With the limit at the page count, the pager keeps every page attached, so the WebViews
		// keep their loaded content and loaded[] stays accurate.
		viewPager.setOffscreenPageLimit(pages.size());
		viewPager.setAdapter(new HomePagerAdapter());

		host.getViewPager(viewPager);
		host.getFrameBookRankView(bookRankView);
		host.getRemoveMenuHelper(removeMenuHelper);
		host.frameHelper();
		// Passed on so that the activity's frameHelper refreshes this new shelf view rather than
		// an older one.
		if (activity instanceof HomeActivity && ((HomeActivity) activity).frameHelper != null)
			((HomeActivity) activity).frameHelper.setBookRankView(bookRankView);
		// The screen starts on the shelf, which needs no load.
		selectTab(0);
	}

	/**
	 * Each non-null path from TabInformation replaces the default at the same position; a null
	 * info or a null path keeps the default.
	 */
	private String[] tabPaths() {
		TabInformation info = BookApplication.getTabInformation();
		String[] paths = DEFAULT_PATHS.clone();
		if (info != null) {
			if (info.getRecommendPath() != null)
				paths[0] = info.getRecommendPath();
			if (info.getRankPath() != null)
				paths[1] = info.getRankPath();
			if (info.getCategoryPath() != null)
				paths[2] = info.getCategoryPath();
		}
		return paths;
	}

	/**
	 * Each web tab gets its own JSInterfaceHelper, exposed to page scripts as J_search. An
	 * activity that is a WebLoadHandler receives that helper through webJsCallback.
	 */
	private WebView createWebPage(Activity activity) {
		WebView webView = new WebView(activity);
		webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
		// another app.
		webView.setWebViewClient(new WebViewClient());
		JSInterfaceHelper helper = new JSInterfaceHelper(activity, webView);
		webView.addJavascriptInterface(helper, "J_search");
		if (activity instanceof WebLoadHandler)
			((WebLoadHandler) activity).webJsCallback(helper);
		return webView;
	}

	/**
	 * Shows or hides the tab bar: it is hidden while the remove menu is shown.
	 */
	public void setMenuShown(boolean menuShown) {
		if (tabBar != null)
			tabBar.setVisibility(menuShown ? View.GONE : View.VISIBLE);
	}

	/**
	 * Selects a tab; a web page is loaded the first time it is shown.
	 */
	public void selectTab(int index) {
		// Indexes out of range are ignored, and so are calls before init, while viewPager is still
		// null.
		if (viewPager == null || index < 0 || index >= pages.size())
			return;
		// Passing false switches pages without the scroll animation.
		viewPager.setCurrentItem(index, false);
		for (int i = 0; i < TAB_IDS.length; i++)
			((TextView) rootView.findViewById(TAB_IDS[i])).setTextColor(i == index ? Color.YELLOW : Color.WHITE);
		// loaded is set right after loadUrl, so each web tab is loaded once and later selections
		// only show it. For example, selecting tab 2 twice loads urls[2] once.
		if (index > 0 && !loaded[index]) {
			WebView webView = (WebView) pages.get(index);
			String url = urls[index];
			if (activityRef.get() instanceof WebLoadHandler)
				url = ((WebLoadHandler) activityRef.get()).startLoad(webView, url);
			webView.loadUrl(url);
			loaded[index] = true;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The shelf is reloaded on every resume. bookRankView is null before init runs.
		if (bookRankView != null)
			bookRankView.refresh();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// A tab press goes to the host rather than straight to selectTab.
		for (int i = 0; i < TAB_IDS.length; i++) {
			if (TAB_IDS[i] == id)
				host.setSelectTab(i);
		}
		if (id == R.id.home_search) {
			// The search frame is shown only if it was already added under its TAG; otherwise the
			// button does nothing.
			Fragment frameSearch = getFragmentManager().findFragmentByTag(FrameSearchFragment.TAG);
			if (frameSearch != null)
				getFragmentManager().beginTransaction().show(frameSearch).commit();
		} else if (id == R.id.home_setting) {
			startActivity(new Intent(getActivity(), SettingActivity.class));
		}
	}

	/**
	 * Serves the fixed pages list instead of creating new views.
	 */
	class HomePagerAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return pages.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View page = pages.get(position);
			// A page still attached from an earlier instantiateItem is not added again, since
			// adding a view that already has a parent throws.
			if (page.getParent() == null)
				container.addView(page);
			return page;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
