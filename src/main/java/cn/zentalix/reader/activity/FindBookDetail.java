/*
 * Shows a web page whose address and heading come from the launching Intent's "url" and "title"
 * extras, with a back icon that closes the screen and a search icon that opens SearchedActivity.
 * onCreate binds the views, attaches ReaderWebClient to the WebView and exposes a
 * JSInterfaceHelper to page scripts under the name "J_search". Each onResume rebuilds the request
 * address through ApiUrlBuilder, posts the load to the main handler, then registers the client's
 * start, error and finish listeners and the LoadingPage reload action. initJSHelp relies on
 * initView having already created the helper.
 */
package cn.zentalix.reader.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zentalix.reader.R;
import cn.zentalix.reader.proguard.ApiUrlBuilder;
import cn.zentalix.reader.util.JSInterfaceHelper;
import cn.zentalix.reader.util.Logger;
import cn.zentalix.reader.util.ReaderWebClient;
import cn.zentalix.reader.view.LoadingPage;

public class FindBookDetail extends FragmentActivity implements View.OnClickListener {
	static String TAG = FindBookDetail.class.getSimpleName();
	
	private String url;
	private String title;
	LoadingPage loadingpage;
	private Handler handler;
	private ReaderWebClient customWebClient;
	WebView find_detail_content;
	private JSInterfaceHelper jsInterfaceHelper;
	//===============================UI init============================//
	private RelativeLayout find_detail_main;
	
	/*************search_ui****************/
	private ImageView find_detail_back;
	private TextView find_detail_title;
	private ImageView find_detail_search;
	
	/**
	 * Lets a search request raised from page script be handled by this activity through the
	 * bridge.
	 */
	private void initJSHelp() {
		jsInterfaceHelper.setOnSearchClick(new FindBookDetailSearchListener(this));
	}
	
	private void initListener() {
		// A missing or empty title extra leaves the layout's default heading text.
		if (!TextUtils.isEmpty(title))
				find_detail_title.setText(title);
		
		find_detail_back.setOnClickListener(this);
		find_detail_search.setOnClickListener(this);
	}
	
	private void initView() {
		find_detail_main = (RelativeLayout) findViewById(R.id.find_detail_main);
		find_detail_back = (ImageView) findViewById(R.id.find_detail_back);
		find_detail_title = (TextView) findViewById(R.id.find_detail_title);
		find_detail_search = (ImageView) findViewById(R.id.find_detail_search);
		find_detail_content = (WebView) findViewById(R.id.find_detail_content);
		
		initListener();
		// The layer type API exists only from Honeycomb on, so older devices skip this call.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			find_detail_main.setLayerType(View.LAYER_TYPE_NONE, null);
		
		loadingpage = new LoadingPage(this, find_detail_main);
		
		// Each step checks the WebView, so a layout without it leaves the client and the bridge
		// unset instead of throwing.
		if (find_detail_content != null)
			customWebClient = new ReaderWebClient(FindBookDetail.this, find_detail_content);
		if (find_detail_content != null && customWebClient != null) {
			customWebClient.initSettings();
			find_detail_content.getSettings().setBlockNetworkImage(false);
			find_detail_content.setWebViewClient(customWebClient);
		}
		
		if (find_detail_content != null) {
			jsInterfaceHelper = new JSInterfaceHelper(FindBookDetail.this, find_detail_content);
		}
		
		if (jsInterfaceHelper != null && find_detail_content != null) {
			find_detail_content.addJavascriptInterface(jsInterfaceHelper, "J_search");
		}
	}
	
	/**
	 * Only the local parameter is rewritten, so the url field keeps the raw extra and every resume
	 * rebuilds from it.
	 */
	private void loadWebData(String url) {
		if (url != null)
			url = ApiUrlBuilder.buildUrl(url, false);
		
		Logger.debug(TAG, "Url: " + url);
		
		// The handler is created in onCreate, so by onResume the load is posted and runs after
		// this main-thread call returns, which means the listeners set on the next line are in
		// place before it starts.
		startLoading(handler, url);
		webViewCallback();
	}
	
	final void loadingData(String url) {
		// Clears the client's error state left by an earlier attempt, so a reload starts clean.
		if (customWebClient != null)
			customWebClient.resetError();
		
		Logger.debug(TAG,"LoadingData ==> " + url);
		if (!TextUtils.isEmpty(url)) {
			if (find_detail_content != null) {
				try {
					find_detail_content.loadUrl(url);
				} catch (NullPointerException e) {
					e.printStackTrace();
					finish();
				}
			}
		}
	}
	
	private void startLoading(Handler handler, String url) {
		if (find_detail_content != null) {
			if (handler != null)
					handler.post(new LoadUrlTask(FindBookDetail.this, url));
			else
				loadingData(url);
		}
	}
	
	private void webViewCallback() {
		if (find_detail_main != null) {
			if (customWebClient != null) {
				customWebClient.setLoadStartListener(new FindBookDetailLoadStartListener(this));
				customWebClient.setErrorListener(new FindBookDetailErrorListener(this));
				customWebClient.setLoadFinishListener(new FindBookDetailLoadFinishListener(this));
			}
			if (loadingpage != null) {
				loadingpage.setReloadAction(new FindBookDetailReloadCallback(this));
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.find_detail_back:
			finish();
			break;
		case R.id.find_detail_search:
			Intent intent = new Intent();
			intent.setClass(this, SearchedActivity.class);
			startActivity(intent);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.debug(TAG, "FindBookDetail: onCreate");
		setContentView(R.layout.find_book_detail);
		handler = new Handler();
		
		Intent intent = getIntent();
		if (intent != null) {
			url = intent.getStringExtra("url");
			title = intent.getStringExtra("title");
		}
		
		initView();
		initJSHelp();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		com.baidu.mobstat.c.b(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on every resume, including returning from the search screen, so the page is
		// refreshed each time it comes back to the front.
		if (!TextUtils.isEmpty(url))
				loadWebData(url);
		com.baidu.mobstat.c.a(this);
	}
	
}
