package cn.zentalix.reader.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.InflateException;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zentalix.reader.R;
import cn.zentalix.reader.adapter.AdpSearchResult;
import cn.zentalix.reader.app.BookApplication;
import cn.zentalix.reader.bean.Book;
import cn.zentalix.reader.bean.SearchResult;
import cn.zentalix.reader.bean.SearchResultItem;
import cn.zentalix.reader.bean.SensitiveWords;
import cn.zentalix.reader.proguard.AppPaths;
import cn.zentalix.reader.proguard.ApiUrlBuilder;
import cn.zentalix.reader.proguard.BookDaoHelper;
import cn.zentalix.reader.proguard.DataCallback;
import cn.zentalix.reader.proguard.NetworkRequester;
import cn.zentalix.reader.util.BookOpenUtil;
import cn.zentalix.reader.util.ChannelUtil;
import cn.zentalix.reader.util.Logger;
import cn.zentalix.reader.view.LoadingPage;
import cn.zentalix.reader.view.SearchViewHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Search screen: edit mode (search box and hint list) or result mode (title bar and paged result
 * list), with sensitive-word masking on input and filtering on results.
 */
public class SearchedActivity extends FrameActivity implements View.OnClickListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener,
		TextWatcher, TextView.OnEditorActionListener, View.OnFocusChangeListener, SearchViewHelper.OnHistoryClickListener{

	private TextView tv_title;

	private TextView btn_title_right;

	private ImageView btnBack;

	private ImageView btnClearWords;

	RelativeLayout rl_title_more_search;

	private RelativeLayout rl_title_layout;

	private TextView searchTextView;

	private TextView countTextView;

	private RelativeLayout rl_search_layout;

	private EditText mSearchEditText;

	private RelativeLayout mSearchResultLayout;

	private SearchViewHelper mSearchHelper;

	private FrameLayout mHintLayout;

	private FrameLayout rl_refreshList;

	ListView mResultListView;

	LinearLayout footerView;

	private TextView footerText;

	private ProgressBar footerPb;

	private AdpSearchResult searchAdapter;

	private ArrayList searchDatas;

	private int currentPageIndex = 1;

	RelativeLayout activity_search_result_filter;

	private BookDaoHelper mBookDaoHelper;

	private boolean isRefresh;

	private boolean isLoading;

	private boolean isLastPage;

	LoadingPage loadingPage;

	String tagUrl;

	String mSearchWord;

	boolean isPassiveSearch = false;

        // 搜索类型
	int mSearchType = 0;

	String categoryType;

	boolean isSearch = false;

	private Button btnEnd;

	private boolean isSearchEnd = false;

	private int currentSortType;

	private String searchKey;
	private String replaceWord;

	private List searchSensitiveWords;

	private List bookSensitiveWords;

	private SensitiveWords searchSensitiveWord;

	private SensitiveWords bookSensitiveWord;

	/**
	 * These two flags guard every use of the word lists, which are only assigned when non-empty,
	 * so the loops never touch an unset list.
	 */
	private boolean noSearchSensitive = false;

	private boolean noBookSensitive = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			setContentView(R.layout.activity_search_result);
		} catch (InflateException e) {
			e.printStackTrace();
			return;
		}
		// Sensitive-word lists are read once here, so later changes in BookApplication do not
		// reach an open screen.
		searchSensitiveWord = BookApplication.getSearchSensitiveWords();
		if (searchSensitiveWord != null && searchSensitiveWord.list.size() > 0) {
			searchSensitiveWords = searchSensitiveWord.getList();
			noSearchSensitive = false;
		} else {
			noSearchSensitive = true;
		}
		bookSensitiveWord = BookApplication.getBookSensitiveWords();
		if (bookSensitiveWord != null && bookSensitiveWord.list.size() > 0) {
			bookSensitiveWords = bookSensitiveWord.getList();
			noBookSensitive = false;
		} else {
			noBookSensitive = true;
		}
		initView();
		initListener();
		initData();
		// Must run after initData, which reads the intent word and sets the adapter that
		// loadSearch fills.
		loadSearch();
	}

	private void initView() {
		tv_title = (TextView) findViewById(R.id.tv_title);
		btnBack = (ImageView) findViewById(R.id.btn_titlebar_back);
		btn_title_right = (TextView) findViewById(R.id.tv_title_right);
		rl_title_layout = (RelativeLayout) findViewById(R.id.rl_title_layout);
		if(rl_title_layout != null){
			rl_title_layout.setVisibility(View.VISIBLE);
		}
		searchTextView = (TextView) findViewById(R.id.search_text_view);
		countTextView = (TextView) findViewById(R.id.search_count_text_view);
		rl_search_layout = (RelativeLayout) findViewById(R.id.rl_search_layout);
		btnClearWords = (ImageView) findViewById(R.id.btn_clear_words);
		if(btnClearWords != null){
			btnClearWords.setVisibility(View.GONE);
		}
		btnEnd = (Button) findViewById(R.id.btn_filter_end);
		mSearchEditText = (EditText) findViewById(R.id.et_search);
		mSearchResultLayout = (RelativeLayout) findViewById(R.id.rl_result_layout);
		rl_refreshList = (FrameLayout) findViewById(R.id.rl_refresh_list);
		mResultListView = (ListView) findViewById(R.id.search_list_view);
		initFooterView();
		if(mResultListView != null){
			mResultListView.addFooterView(footerView);
		}
		mHintLayout = (FrameLayout) findViewById(R.id.fl_hint_layout);
		if (mSearchHelper == null){
			mSearchHelper = new SearchViewHelper(getApplicationContext(), this, mHintLayout, mSearchEditText);
		}
		activity_search_result_filter = (RelativeLayout) findViewById(R.id.activity_search_result_filter);
		rl_title_more_search = (RelativeLayout) findViewById(R.id.rl_title_more_search);
	}

	private void initFooterView(){
		try {
			footerView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.refresh_listview_footer, null);
		} catch (InflateException e) {
			e.printStackTrace();
		}
		if(footerView != null){
			footerText = (TextView) footerView.findViewById(R.id.refresh_listview_footer_text);
			footerPb = (ProgressBar) footerView.findViewById(R.id.refresh_listview_footer_progress);		
		}
	}

	public void showFooterView(){
		if(footerPb != null){
			footerPb.setVisibility(View.VISIBLE);
		}
		if(footerText != null){
			footerText.setVisibility(View.VISIBLE);
		}
		if(footerView != null){
			footerView.setVisibility(View.VISIBLE);
		}	
	}

	public void hideFooterView(){
		if(footerPb != null){
			footerPb.setVisibility(View.GONE);
		}
		if(footerText != null){
			footerText.setVisibility(View.INVISIBLE);
		}
		if(footerView != null){
			footerView.setVisibility(View.GONE);
		}
	}

	private void initListener() {
		if(mResultListView!=null){
			mResultListView.setOnItemClickListener(this);
			mResultListView.setOnScrollListener(this);
		}
		if(tv_title != null){
			tv_title.setOnClickListener(this);
		}
		if (searchTextView != null) {
			searchTextView.setOnClickListener(this);
		}
		if (countTextView != null) {
			countTextView.setOnClickListener(this);
		}
		if (btnBack != null) {
			btnBack.setOnClickListener(this);
		}
		if (btn_title_right != null) {
			btn_title_right.setOnClickListener(this);
		}
		if (btnClearWords != null) {
			btnClearWords.setOnClickListener(this);
		}
		if (btnEnd != null) {
			btnEnd.setOnClickListener(this);
		}
		if (rl_title_layout != null) {
			rl_title_layout.setOnClickListener(this);
		}
		if (rl_search_layout != null) {
			rl_search_layout.setOnClickListener(this);
		}
		if (mSearchEditText != null) {
			mSearchEditText.setOnClickListener(this);
			mSearchEditText.setOnFocusChangeListener(this);
			mSearchEditText.addTextChangedListener(this);
			mSearchEditText.setOnEditorActionListener(this);
		}
		if (mSearchHelper !=  null) {
			mSearchHelper.setOnHistoryClickListener(this);
			mSearchHelper.onHotWordClickListener = new HotWordClickListener(this);
		}
		if(rl_title_more_search!=null){
			rl_title_more_search.setOnClickListener(this);
		}
	}

	private void initData() {
		Intent intent = getIntent();
		if (intent != null) {
			mSearchWord = intent.getStringExtra("word");
			mSearchType = intent.getIntExtra("type", 0);
			categoryType = intent.getStringExtra("categoryType");
			isPassiveSearch = intent.getBooleanExtra("isPassiveSearch", false);
		}
		if (mSearchHelper != null) {
			mSearchHelper.setSearchWord(mSearchWord);
		}
		isLoading = false;
		mBookDaoHelper = BookDaoHelper.getInstance(this);
		if (searchDatas == null) {
			searchDatas = new ArrayList();
		}
		if (searchAdapter == null) {
			searchAdapter = new AdpSearchResult(this, getApplicationContext(), searchDatas);
		}
		searchAdapter.setSearch(isPassiveSearch);
		if (mResultListView != null) {
			mResultListView.setAdapter(searchAdapter);
		}
	}

	/**
	 * Every new query restarts at page 1 and replaces the list, since isRefresh makes refreshView
	 * clear the old rows.
	 */
	final void loadSearch() {
		currentPageIndex = 1;
		isRefresh = true;
		if (mResultListView != null) {
			// The footer is removed once the last page arrives, so it is added back for the new
			// query.
			if (mResultListView.getFooterViewsCount() == 0) {
				mResultListView.addFooterView(footerView);
				hideFooterView();
			}
		}
		if (countTextView != null) {
			countTextView.setText(null);
		}
		if (mSearchWord == null || TextUtils.isEmpty(mSearchWord)) {
			showSearchViews();
		} else {
			if (mSearchEditText != null) {
				mSearchEditText.setText(mSearchWord);
			}
			if (searchTextView != null) {
				searchTextView.setText(mSearchWord);
			}
			if (mSearchHelper != null) {
				mSearchHelper.addHistoryWord(mSearchWord);
				mSearchHelper.setShowHintEnabled(false);
			}
			hideSearchView();
			// Closes the previous loading page before a new one takes the list container.
			if (loadingPage != null) {
				loadingPage.onSuccess();
			}
			loadingPage = new LoadingPage(this, rl_refreshList);
			downLoadResultData(currentPageIndex);
		}
	}

	final void onNetResult(SearchResult searchResult) {
		// Responses whose sort type differs from the current one are dropped, so a page requested
		// before the finished-filter was toggled cannot mix into the new list or end its paging.
		if (searchResult != null && searchResult.sortType != currentSortType) {
			return;
		}
		if (searchResult != null && searchResult.isSuccess) {
			hideFooterView();
			// Page size is 20, the same count sent in the request URL, so both must change
			// together. With total 45, page 2 covers 40 and is not last, while page 3 covers 60
			// and is.
			isLastPage = searchResult.total <= (currentPageIndex * 20);
			if (isLastPage) {
				try {
					mResultListView.removeFooterView(footerView);
				} catch (NoSuchMethodError e) {
					e.printStackTrace();
				}
			}
			isLoading = false;
			refreshView(searchResult, isRefresh);
			refreshSearchData(searchResult, searchAdapter, searchDatas);
		} else {
			hideFooterView();
			if (footerView != null) {
				mResultListView.removeFooterView(footerView);
			}
			if (activity_search_result_filter != null) {
				activity_search_result_filter.setVisibility(View.GONE);
			}
		}
	}

	private void refreshView(SearchResult searchResult, Boolean isRefresh) {
		Logger.info(TAG, "isRefresh " + isRefresh);
		// Only a fresh query clears the rows; later pages append to what is there.
		if (isRefresh) {
			searchDatas.clear();
			countTextView.setText(null);
			if (searchResult.total != -1) {
				countTextView.setText(String.format("%s本", searchResult.total));
			}
			Logger.info(TAG, "after refreshView " + searchDatas.size());
			handler.post(new ScrollToTopRunnable(this));
		}
	}

	/**
	 * Order sets the list layout: charged books first, then results, then the recommendation
	 * block.
	 */
	private void refreshSearchData(SearchResult searchResult, AdpSearchResult adapter, ArrayList datas) {
		Logger.info(TAG, "before refreshSearchData " + datas.toString());
                // 充值书籍
		refreshChargeData(searchResult, adapter, datas);
                // 搜索到的书籍
		refreshResultData(searchResult, adapter, datas);
                 // 推荐书籍
		refreshRecData(searchResult, adapter, datas);
		Logger.info(TAG, "after refreshSearchData " + datas.toString());
	}

	private void refreshRecData(SearchResult searchResult, AdpSearchResult adapter, ArrayList datas) {
		if (searchResult.recitems != null && searchResult.recitems.size() > 0) {
			// Marker row placed ahead of the recommended books; its type is 2 when the response
			// has neither result nor charge lists, 3 otherwise.
			SearchResultItem item = new SearchResultItem();
			if (searchResult.items == null && searchResult.chargeitems == null) {
				item.itemType = 2;
			} else {
				item.itemType = 3;
			}
			datas.add(item);
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
			for (Object object : searchResult.recitems) {
				SearchResultItem resultItem = (SearchResultItem) object;
                                // 推荐书籍 gid不为敏感词
				if (!noBookSensitive) {
					// Book filtering compares the gid as a string against the book sensitive list;
					// matching items are left out and not counted anywhere else.
					if (!bookSensitiveWords.contains(String.valueOf(resultItem.gid))) {
						// Type 1 rows start a new search on the book name when clicked instead of
						// opening the book.
						resultItem.itemType = 1;
						datas.add(resultItem);
					}
				} else {
					resultItem.itemType = 1;
					datas.add(resultItem);
				}
			}
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}
	}

	private void refreshResultData(SearchResult searchResult, AdpSearchResult adapter, ArrayList datas) {
		if (searchResult.items != null && searchResult.items.size() > 0) {
			activity_search_result_filter.setVisibility(View.VISIBLE);
			for (Object object : searchResult.items) {
				SearchResultItem resultItem = (SearchResultItem) object;
                                // 搜索到的书籍 gid不为敏感词
				if (!noBookSensitive) {
					if (!bookSensitiveWords.contains(String.valueOf(resultItem.gid))) {
						// Type 0 rows open the book when clicked.
						resultItem.itemType = 0;
						Logger.debug(TAG, "Name ==> " + resultItem.name + "  gid ==> " + resultItem.gid);
						datas.add(resultItem);
					}
				} else {
					Logger.debug(TAG, "Name ==> " + resultItem.name + "  gid ==> " + resultItem.gid);
					resultItem.itemType = 0;
					datas.add(resultItem);
				}
			}
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		} else {
			activity_search_result_filter.setVisibility(View.GONE);
		}
	}

	private void refreshChargeData(SearchResult searchResult, AdpSearchResult adapter, ArrayList datas) {
		if (searchResult.chargeitems != null && searchResult.chargeitems.size() > 0) {
			for (Object object : searchResult.chargeitems) {
				SearchResultItem resultItem = (SearchResultItem) object;
                                // 充值书籍 gid不为敏感词
				if (!noBookSensitive) {
					if (!bookSensitiveWords.contains(String.valueOf(resultItem.gid))) {
						Logger.debug(TAG, "Name ==> " + resultItem.name + "  gid ==> " + resultItem.gid);
						resultItem.itemType = 0;
						datas.add(resultItem);
					}
				} else {
					Logger.debug(TAG, "Name ==> " + resultItem.name + "  gid ==> " + resultItem.gid);
					resultItem.itemType = 0;
					datas.add(resultItem);
				}
			}
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}
	}

	public void downLoadResultData(int currentpage) {
		String channelId = "";
		try {
			channelId = ChannelUtil.getChannelId();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// The typed word is kept in searchKey and mSearchWord; only the query below is replaced, so
		// showSearchViews refills the box with what the user entered.
		searchKey = mSearchWord;
		String word = mSearchWord;
		if (channelId.equals("blp1298_10882_001") || channelId.equals("blp1298_10883_001")|| channelId.equals("blp1298_10699_001")) {
			// For the listed channel IDs, while replacement is enabled for this exact version
			// code, the query is swapped for a random word from getReplaceWord, picked on the first
			// page and kept for the later pages.
			if (AppPaths.replaceWordEnabled && AppPaths.replaceVersionCode == BookApplication.versionCode) {
				if (currentpage == 1 || replaceWord == null) {
					replaceWord = getReplaceWord();
				}
				word = replaceWord;
				Logger.debug(TAG, word);
			}
		}
		Logger.debug(TAG, "ChannelID: " + channelId);
		if (activity_search_result_filter != null) {
			// The filter bar is hidden only for a first page; refreshResultData shows it again
			// when results arrive.
			if (currentpage == 1) {
				activity_search_result_filter.setVisibility(View.GONE);
			}
		}
		String encodedWord = null;
		try {
			// An empty or null word sends no request, and the loading page keeps no reload action.
			if (word != null) {
				if (!TextUtils.isEmpty(word)) {
					encodedWord = URLEncoder.encode(word, "utf-8");
				}
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		if (word != null && !TextUtils.isEmpty(word)) {
			String url = "/api/bookapp/search.m?word=" + encodedWord + "&type=" + mSearchType + "&page_id=" + currentpage
					+ "&count=20&sort_type=" + currentSortType;
			tagUrl = ApiUrlBuilder.build(url);
			Logger.info(TAG, "tagUrl " + tagUrl);
			if (this.dataCallback != null) {
				if (tagUrl != null) {
					NetworkRequester.request(this.dataCallback, tagUrl);
					if (loadingPage != null) {
						loadingPage.setReloadAction(new SearchLoadTask(this));
					}
				}
			}
		}
	}

	public String getReplaceWord(){
		String[] wordBank = {"品质随时购","春节不打烊","轻松过大年","便携无屏电视","游戏笔记本电脑","全自动洗衣机","家团圆礼盒"};
		Random random = new Random();
		int index = random.nextInt(wordBank.length);
		return wordBank[index];
	}

	private void showSearchViews() {
		isSearch = true;
		// Each switch only changes a view whose visibility differs.
		if (rl_title_layout != null && rl_title_layout.getVisibility() != View.GONE) rl_title_layout.setVisibility(View.GONE);
		if (rl_search_layout != null && rl_search_layout.getVisibility() != View.VISIBLE) rl_search_layout.setVisibility(View.VISIBLE);
		if (mSearchResultLayout!= null && mSearchResultLayout.getVisibility() != View.GONE)  mSearchResultLayout.setVisibility(View.GONE);
		// An empty key leaves the box blank; otherwise the old key is restored with the cursor at
		// its end and the hint list shown for it.
		if (searchKey == null || TextUtils.isEmpty(searchKey)) {
			mSearchEditText.setText(null);
			mSearchEditText.getEditableText().clear();
			mSearchEditText.getText().clear();
		} else {
			mSearchEditText.setText(searchKey);
			mSearchEditText.setSelection(searchKey.length());
			if (mHintLayout != null) {
				mHintLayout.setVisibility(View.VISIBLE);
			}
			if (mSearchHelper != null) {
				mSearchHelper.setShowHintEnabled(true);
			}
			if(mSearchHelper!=null){
				mSearchHelper.showHintList(searchKey);
			}
		}
		mSearchEditText.requestFocus();
                // 打开软键盘
		dealSoftKeyboard(mSearchEditText);
	}

	private void hideSearchView() {
		isSearch = false;
		if (mSearchEditText != null) {
			mSearchEditText.clearFocus();
		}
		if (rl_search_layout != null && rl_search_layout.getVisibility() != View.GONE) rl_search_layout.setVisibility(View.GONE);
		if (rl_title_layout != null && rl_title_layout.getVisibility() != View.VISIBLE) rl_title_layout.setVisibility(View.VISIBLE);
		if (mSearchResultLayout!= null && mSearchResultLayout.getVisibility() != View.VISIBLE)  mSearchResultLayout.setVisibility(View.VISIBLE);
		if (mSearchHelper != null) {
			mSearchHelper.setShowHintEnabled(false);
			mSearchHelper.hideHintList();
		}
		if (mHintLayout != null) {
			mHintLayout.setVisibility(View.GONE);
		}
	}

	public void hideInputMethod(View v) {
		if(v!= null && v.getContext()!= null){
			InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm.isActive()) {
				imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0); // 隐藏键盘
			}
		}
	}

	public void dealSoftKeyboard(View mEditText) {
		if (handler == null) {
			handler = new Handler();
		}
		// Keyboard is shown 500 ms later rather than at once.
		handler.postDelayed(new ShowKeyboardRunnable(this, mEditText), 500);
	}

	Handler handler = new Handler();

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (searchDatas == null) {
			return;
		}
		if (position < 0 || position > searchDatas.size() - 1) {
			return;
		}
		SearchResultItem resultItem = (SearchResultItem) searchDatas.get(position - mResultListView.getHeaderViewsCount());
		if (resultItem == null || searchDatas.size() <= 0 || resultItem.itemType == -1) {
			return;
		}
		Logger.info(TAG, "resultItem.itemType " + resultItem.itemType);
		if (resultItem.itemType == 0 && mBookDaoHelper != null) {
			Book book = mBookDaoHelper.getBook(resultItem.gid, 0);
			// When no stored book exists, or the stored one has sequence -2, a book built from the
			// search item is opened instead.
			if (book == null || book.sequence == -2) {
				book = getBookObject(resultItem);
				BookOpenUtil.openBook(getApplicationContext(), this, book);
			} else {
				BookOpenUtil.openBook(getApplicationContext(), this, book);
			}
		} else if (resultItem.itemType == 1) {
			mSearchWord = resultItem.name;
			loadSearch();
		}
	}

	private Book getBookObject(SearchResultItem resultItem) {
		Book book = new Book();
		// Any status other than "完本" maps to 1.
		if (resultItem.status.equals("完本")) {
			book.status = 2;
		} else {
			book.status = 1;
		}
		book.author = resultItem.author;
		book.gid = resultItem.gid;
		book.nid = resultItem.nid;
		book.name = resultItem.name;
		book.category = resultItem.category;
		book.chapter_count = resultItem.chapterCount;
		book.last_chapter_name = resultItem.lastChapterName;
		book.last_updatetime_native = resultItem.lastTime;
		book.img_url = resultItem.imgUrl;
		return book;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// A visible footer marks a page already requested, so together with isLoading it keeps one
		// scroll from firing several page loads.
		if ((view.getLastVisiblePosition() == (view.getCount() - 1)) && (footerView.getVisibility() != View.VISIBLE) && (!isLoading )) {
			// A scroll-loaded page appends, since refreshView only clears on a refresh.
			isRefresh = false;
			if (!isLastPage) {
				showFooterView();
				isLoading = true;
				currentPageIndex++;
				downLoadResultData(currentPageIndex);
			}
		}
	}

	@Override
	public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		// Enter on a hardware keyboard comes as IME_ACTION_UNSPECIFIED, so it also starts a
		// search.
		if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND
				|| actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_NEXT
				|| actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
			String key = null;
			if (mSearchEditText != null) {
				key = mSearchEditText.getText().toString();
			}
			// Whitespace-only input shows a toast and starts no search.
			if (key != null && key.trim().equals("")) {
				showToastShort(R.string.searchNoteBookToast);
			} else {
				hideInputMethod(view);
				if (key != null && !key.equals("") && mSearchHelper != null) {
					mSearchHelper.addHistoryWord(key);
					mSearchWord = key;
					loadSearch();
				}
			}
			// Returning true consumes the action so the IME does not handle it again.
			return true;
		}
		return false;
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		if (mSearchEditText != null) {
			if (hasFocus) {
				dealSoftKeyboard(mSearchEditText);
				if (mSearchHelper != null && mSearchEditText != null) {
					mSearchHelper.setShowHintEnabled(true);
					// With no current word the box is emptied on focus so no stale text shows.
					if (mSearchWord == null || TextUtils.isEmpty(mSearchWord)) {
						mSearchEditText.getText().clear();
						mSearchEditText.getEditableText().clear();
						mSearchEditText.setText(null);
					}
				}
			} else {
				hideInputMethod(mSearchEditText);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (searchAdapter != null) {
			searchAdapter.notifyDataSetChanged();
		}
		com.baidu.mobstat.c.a(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Re-applies the current mode so the screen comes back the same and the box loses focus.
		// In search mode the typed text becomes the key, so re-applying keeps it.
		if (!isSearch) {
			hideSearchView();
		} else {
			searchKey = mSearchEditText.getText().toString();
			showSearchViews();
		}
		if (mSearchEditText != null) {
			mSearchEditText.clearFocus();
		}
		com.baidu.mobstat.c.b(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (!isSearch) {
			hideSearchView();
		} else {
			showSearchViews();
		}
		if (mSearchEditText != null) {
			mSearchEditText.clearFocus();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s.length() > 0) {
			if (mSearchEditText != null) {
				// Each sensitive word is replaced by asterisks of equal length, so "abc" with
				// sensitive "b" becomes "a*c". The setText below fires this callback again; the
				// second pass finds no change, which ends the loop.
				if (!noSearchSensitive) {
					String result = s.toString();
					for (Object sensitiveWord : searchSensitiveWords) {
						String sensitive = (String) sensitiveWord;
						result = result.replace(sensitive, getChangeWord(sensitive.length()));
					}
					Logger.debug(TAG, "result: " + result);
					if (!s.toString().equals(result)) {
						mSearchEditText.setText(result);
						// Keeps the cursor at the end after the masked text replaces the input.
						mSearchEditText.setSelection(result.length());
					}
				}
			}
		}
	}

	private String getChangeWord(int length) {
		StringBuilder sb = new StringBuilder(length);
		for (int i = 0; i < length; i++) {
			sb.append('*');
		}
		return sb.toString();
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (mSearchHelper != null) {
			mSearchHelper.showHintList(s.toString());
			mSearchHelper.notifyListChanged();
		}
		if (btnClearWords != null) {
			if (!TextUtils.isEmpty(s.toString())) {
				btnClearWords.setVisibility(View.VISIBLE);
			} else {
				btnClearWords.setVisibility(View.GONE);
				// Empty text hides the clear button.
				s.clear();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_titlebar_back:
			case R.id.tv_title:{
				backAction();
			}break;
			case R.id.tv_title_right:{
				String key = null;
				if (mSearchEditText != null) {
					key = mSearchEditText.getText().toString();
				}
				if (key != null && TextUtils.isEmpty(key.trim())) {
					showToastShort(R.string.searchNoteBookToast);
				} else {
					hideInputMethod(mSearchEditText);
					if (key != null && !TextUtils.isEmpty(key.trim()) && mSearchHelper != null) {
						mSearchHelper.addHistoryWord(key);
						mSearchWord = key;
						loadSearch();
					} else {
						showSearchViews();
					}
				}
			}break;
			case R.id.rl_title_layout:
			case R.id.search_count_text_view:
			case R.id.search_text_view:{
				if (mSearchEditText != null) {
					mSearchEditText.setSelection(mSearchEditText.length());
				}
				showSearchViews();
			}break;
			case R.id.rl_search_layout:
			case R.id.et_search: {
				showSearchViews();
			}break;
			case R.id.btn_clear_words:{
				if (mSearchEditText != null) {
					mSearchEditText.setText(null);
				}
				if (btnClearWords != null) {
					btnClearWords.setVisibility(View.GONE);
				}
			}break;
			case R.id.btn_filter_end:{
				// Toggles between sort type 5 and the intent search type; loadSearch restarts at
				// page 1 under the new sort.
				isSearchEnd = !isSearchEnd;
				if (isSearchEnd) {
					currentSortType = 5;
					btnEnd.setText("展示全部");
				} else {
					currentSortType = mSearchType;
					btnEnd.setText("筛选完结");
				}
				loadSearch();
			}break;
		}
	}

	protected void backAction(){
		// In edit mode back returns to results if some exist; with none the screen closes.
		if (isSearch) {
			if (mSearchEditText != null) {
				mSearchEditText.clearFocus();
			}
			if (searchDatas == null || searchDatas.size() == 0) {
				finish();
			} else {
				hideSearchView();
			}
		} else {
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		backAction();
	}

	@Override
	public void OnHistoryClick(String word) {
		mSearchWord = word;
		loadSearch();
	}

	/**
	 * Shared callback for every page request; results come back through onNetResult.
	 */
	final  DataCallback dataCallback = new SearchResultListener(this);

	@Override
	protected void onDestroy() {
		if (searchDatas != null) {
			searchDatas.clear();
			searchDatas = null;
		}
		if (loadingPage != null) {
			loadingPage = null;
		}
		if (mSearchHelper != null) {
			mSearchHelper.onDestroy();
			mSearchHelper = null;
		}
		if(searchAdapter!=null){
			searchAdapter.recycleResource();
			searchAdapter = null;
		}
		tagUrl = null;
		try {
			setContentView(R.layout.activity_home);
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
		if(rl_refreshList != null){
			rl_refreshList.removeAllViews();
			rl_refreshList = null;
		}
		if(mResultListView != null){
			mResultListView = null;
		}
		super.onDestroy();
	}


}
