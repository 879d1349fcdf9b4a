/*
 * Connects page JavaScript in a WebView to native listeners. Each exposed method first returns
 * early if a required string argument is null. Except returnInformation, it then wraps its
 * arguments in a task and posts the task to a Handler, so the work runs on the thread that built
 * the helper instead of the WebView's JavaScript bridge thread. Every task gets this helper
 * itself, which gives it access to the listener fields the setOn... methods fill. In the other
 * direction, genJS, genJsonArray and genJsonObject turn a list of Book objects into JSON or a
 * javascript: snippet, and loadJs posts script data through the same handler.
 */
package cn.zentalix.reader.util;

import android.content.Context;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import cn.zentalix.reader.app.BookApplication;
import cn.zentalix.reader.bean.Book;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSInterfaceHelper implements cn.zentalix.reader.util.WebViewJsInterface {
	String TAG="JSInterfaceHelper" ;
	/**
	 * Returned as-is by checkLogin. It starts false and nothing in this class assigns it, so any
	 * change has to come from code that holds this package-visible field.
	 */
	boolean isLogin=false;
	Context context;
	WebView webView;
	Handler handler;
	OneKeyAddToShelfListener addToBookShelf; //一键加入书架listener//
	SearchCallback search;//搜索 listener//
	SubscribeCallback subscribe;	
	CancelSubscribeCallback cancelSubscribe;
	SearchBooksListener searchBooks;//搜索书籍//
	CategoryCallback mCategory;//分类listener//
	CoverCallback cover;//封面listener//
	EnterAppCallback enterApp;
	EnterReadListener read;//阅读//
	AnotherWebListener anotherWeb;//打开另外一个网页//
	AdOpenCallback ad;//开始广告//
	InvestigationCallback onInvestigationClickListener; // 问卷调查
	AddCreditListener addCredit; // 增加积分
	LoadingListener onLoading;  //加载显示圆环
	OneKeyImportShelfListener onekeyImportShelf;
	CheckLoginListener checkLogin;
	BookListDetailListener booklist;
	CloseWebviewListener closeWebview;
	OpenWebGameCallback game;
	RefreshBalanceListener onRefreshBalance;
	ShowToastListener showToast;
	OpenCommentDialogListener openCommentDialog;
	ViewBookListCallback onViewBookList;
	UserBookListCollectListener onUserBookListCollectStatus;
	public JSInterfaceHelper(Context c,WebView v){
		super();
		context=c;
		webView=v;
		// The no-argument Handler binds to the Looper of the constructing thread, so the helper
		// must be built on a thread that has a Looper, normally the UI thread, or this throws.
		// Posted tasks then run there in posting order.
		handler=new Handler();
	
	}
	@JavascriptInterface
	@Override
	public void openGames() {
		handler.post(new OpenGamesTask(this));
	}
	@JavascriptInterface
	@Override
	public void openWebView(final String url,final String name) {
		// A JavaScript null or undefined arrives here as Java null. Such calls are dropped without
		// any notice, the same way the other guarded bridge methods handle them.
		if(url==null || name==null){
			return ;
		}
		handler.post(new OpenWebViewTask(this,url,name));
		
	}
	@JavascriptInterface
	@Override
	public void investigation() {
		handler.post(new InvestigationTask(this));
	}
	@JavascriptInterface
	@Override
	public void addToBookShelf(final String name) {
		
		if(name==null){
			return ;
		}
		handler.post(new AddToBookShelfTask(this,name));
		
	}
	@JavascriptInterface
	@Override
	public void enterSearch(final String site_id,final String gid,final String name) {
		Logger.info(TAG, "EnterSearch");
		if(name==null || site_id==null || gid==null){
			return ;
		}
		handler.post(new EnterSearchTask(this,site_id,gid,name));
		
	}
	@JavascriptInterface
	@Override
	public boolean checkLogin() {
		// The task is only queued here. isLogin is read right away, before the task can run, so
		// JavaScript gets the value from before this call.
		handler.post(new CheckLoginTask(this));
		return isLogin;

	}
	@JavascriptInterface
	@Override
	public void closeWebview() {
		handler.post(new CloseWebviewTask(this));
		
	}
	@JavascriptInterface
	@Override
	public void enterCategory(final String site_id,final String gid,final String name,final String font) {
		if(name==null || font==null || site_id==null || gid==null ){
			return ;
		}
		handler.post(new EnterCategoryTask(this,site_id,gid,name,font));
	}
	
	@JavascriptInterface
	@Override
	public void enterCover(final String site_id,final String gid,final String bad_nid) {
		if(bad_nid==null || site_id==null || gid==null  ){
			return ;
		}
		handler.post(new EnterCoverTask(this,site_id,gid,bad_nid));
	}
	@JavascriptInterface
	@Override
	public void cancelSubscribe(final String bid){
		if(bid!=null){
			handler.post(new CancelSubscribeTask(this,bid));	
		}
		
	}
	@JavascriptInterface
	@Override
	public void subscribe(final String site_id,final String gid,final String bid,final String img_url
			,final String name,final String author,final String latest_chapter_name,final String latest_chapter_nid
			,final String tag,final String latest_chapter_updatetime) {
		// All ten strings are required; if any one is missing, the whole subscription request is
		// dropped.
		if(bid==null || latest_chapter_name==null || author==null 
				|| site_id==null || gid==null || img_url==null|| name==null
				|| latest_chapter_nid==null || tag==null || latest_chapter_updatetime==null){
			return ;
		}
		
		try {
			// The update time is parsed before posting, so "1024" becomes 1024L. A value such as
			// "12.5" or "" throws NumberFormatException, which is logged, and no task is posted.
			long updateTime=Long.valueOf(latest_chapter_updatetime);
			handler.post(new SubscribeTask(this,bid,site_id,gid,img_url
					,name,author,latest_chapter_name,latest_chapter_nid,tag,updateTime));
		} catch (NumberFormatException e) {
			Logger.info(TAG, "NumberFormat Exception"+e);
			e.printStackTrace();
		}
	}
	@JavascriptInterface
	@Override
	public void enterApp(final String site_id) {
		if(site_id==null){
			return ;
		}
		handler.post(new EnterAppTask(this,site_id));
	
	
	}
	@JavascriptInterface
	@Override
	public void enterRead(final String site_id,final String gid, final String bad_nid) {
		if(bad_nid==null || site_id==null || gid==null ){
			return ;
		}
		handler.post(new EnterReadTask(this,site_id,gid,bad_nid));
	}


	@JavascriptInterface
	@Override
	public void openAd(final String sitId) {
		if(sitId!=null){
			handler.post(new OpenAdTask(this,sitId));
		}
		
	}
	
	/**
	 * Each setter only stores its listener, replacing any earlier one. Tasks receive a reference
	 * to this helper, not a copy of the listener.
	 */
	public void setOnEnterAppClick(EnterAppCallback mCallback){
		enterApp = mCallback;
	}
	public void setOnAnotherWebClick(AnotherWebListener web){
		anotherWeb=web;
	}
	public void setOnEnterCategory(CategoryCallback category){
		mCategory = category;
	}
	public void setOnEnterCover(CoverCallback coverCallback){
		cover=coverCallback;
	}
	public void setOnEnterRead(EnterReadListener mRead){
		read = mRead;
	}
	public void setOnOpenAd(AdOpenCallback callback){
		ad=callback;
	}
	public void setOnSearchClick(SearchCallback searchCallback){
		search=searchCallback;
	}
	public void setOnSubscribe(SubscribeCallback subscribeCallback){
		subscribe=subscribeCallback;
	}
	public void setOnCancelSubscribe(CancelSubscribeCallback cancel){
		cancelSubscribe=cancel;
	}
	public void setOnSearchBooksListener(SearchBooksListener callback){
		searchBooks=callback;
	}
	public void setOnOneKeyAddTo2BookShelf(OneKeyAddToShelfListener callback){
		addToBookShelf=callback;
	}
	public void setOnInvestigationClickListener(InvestigationCallback investigationcallback){
		onInvestigationClickListener=investigationcallback;
	}
	public void setOnAddCreditListener(AddCreditListener callback){
		addCredit=callback;
	}
	
	public void setOnLoading(LoadingListener callback){
		onLoading=callback;
	}
	public void setOneKeyImportBookShelf(OneKeyImportShelfListener listener){
		onekeyImportShelf=listener ;
	}
	public void setOnCheckLoginListener(CheckLoginListener listener){
		checkLogin=listener;
	}
	public void setOnBookListDetailListener(BookListDetailListener listener){
		booklist=listener ;
	}
	public void setOnCloseWebviewListener(CloseWebviewListener listener){
		closeWebview=listener ;
	}
	public void setOnOpenWebGame(OpenWebGameCallback callback){
		game=callback;
	}
	
	public void setOnRefreshBalanceListener(RefreshBalanceListener listener ){
		this.onRefreshBalance=listener;
	}
	
	public void setOnShowToastListener(ShowToastListener listener){
		showToast=listener ;
	}
	public void setOnopenCommentDialog(OpenCommentDialogListener listener){
		openCommentDialog=listener;
	}
	public void setOnViewBookList(ViewBookListCallback callback){
		this.onViewBookList=callback;
	}
	public void setOnUserBookListCollectStatus(UserBookListCollectListener listener){
		onUserBookListCollectStatus=listener ;
	}
	@JavascriptInterface
	@Override
	public void addCredit(int amounts,final int boradcastTime,final int creditsDialog,int broadcastType,int creditsTrigger,int operation_type) {

		// Every argument is a primitive from JavaScript, so there is no null check; all six values
		// go to the task unchanged.
		handler.post(new AddCreditTask(this,amounts, boradcastTime, creditsDialog, broadcastType, creditsTrigger, operation_type));
		
	}
	@JavascriptInterface
	@Override
	public void userBookListCollect(int  bookListId){
		if (handler != null) {
			handler.post(new UserBookListCollectTask(this,bookListId));
		}
		
	}
	@JavascriptInterface
	@Override
	public void viewBookList(int isCollect){
		handler.post(new ViewBookListTask(this,isCollect));
	}

	@JavascriptInterface
	@Override
	public void getUserBookShelf() {
		handler.post(new GetUserBookShelfTask(this));
	}
	
	@JavascriptInterface
	@Override
	public void loadingCircle(final int visibility) {
		handler.post(new LoadingCircleTask(this,visibility));
		
	}
	
	@JavascriptInterface
	@Override
	public String returnInformation() {
		// Builds a query-style string such as packageName=<name>&version=<code> without URL
		// encoding. It is returned to JavaScript directly instead of going through the handler.
		Logger.info(TAG, "returnInformation");
		StringBuilder builder=new StringBuilder() ;
		builder.append("packageName=")
		.append(BookApplication.PACKAGE_NAME);
		builder.append("&version=")
		.append(BookApplication.versionCode);
		return builder.toString();
	}
	
	@JavascriptInterface
	@Override
	 public void searchBooks(final String key){
		if(key==null){
			return ;
		}
		handler.post(new SearchBooksTask(this,key));
	}
	@JavascriptInterface
	@Override
	public void refreshUserBalance() {
		handler.post(new RefreshUserBalanceTask(this));
		
	}

	@JavascriptInterface
	@Override
	public void showToast(final String toast) {
		if(toast!=null){
			handler.post(new ShowToastTask(this,toast));
		}
		
	}
	@JavascriptInterface
	@Override
	public void openCommentDialog(final String segro) {
		if(segro!=null){
			handler.post(new OpenCommentDialogTask(this,segro));
		}
		
	}

	@JavascriptInterface
	@Override
	public void viewBookListDetail(final String url) {
		if(url!=null){
			handler.post(new ViewBookListDetailTask(this,url));
		}
		
		
	}

	/**
	 * Returns null for a null list and JSON array text otherwise, so an empty list gives "[]". The
	 * debug line in the else branch always prints null.
	 */
	public String getJsonData(ArrayList bookList) {
		String jsonData = null;
		if (bookList!=null){
			jsonData = genJsonArray(bookList);
		}else{
			Logger.debug(TAG, "jsonData "+ jsonData);
		}
		return jsonData;
	}
	/**
	 * Builds a javascript: URL that creates a script element. A non-empty list sets userData in
	 * its text; an empty list still appends an empty script to head; a null list leaves the script
	 * unattached.
	 */
	protected String genJS(ArrayList bookList){
		StringBuilder buf = new StringBuilder();
		buf.append("javascript:");
		buf.append("var script = document.createElement('script'); ");
		buf.append("script.type = \"text/javascript\";");
		if (bookList!=null){
			if (bookList.size()>0){
				// escape the JSON so it stays intact inside the single-quoted JS string
				String json = genJsonArray(bookList).replace("\\", "\\\\").replace("'", "\\'");
				// Backslashes are doubled before quotes are escaped so the backslashes added for
				// quotes are not doubled again. For example, It's becomes It\'s and a JSON escape
				// \" becomes \\\". When JS reads the string literal it gets the original JSON
				// back, and the extra parentheses make eval parse it as an expression.
				buf.append("script.text = 'var userData=eval((" + json + "))';");
			}
			buf.append("document.getElementsByTagName('head')[0].appendChild(script);");
		}
		Logger.debug(TAG,"genJS "+buf.toString());
		return buf.toString();
	}
	/**
	 * A null list yields "[]". Each element is cast to Book, so any other type throws
	 * ClassCastException, while a null element becomes an empty object.
	 */
	protected String genJsonArray(ArrayList bookList){
		JSONArray jsonBookList = new JSONArray();

		if (bookList!=null){
			Iterator iter = bookList.iterator();
			while (iter.hasNext()){
				Book item =(Book) iter.next();
				jsonBookList.put(genJsonObject(item));
			}
		}
		return jsonBookList.toString();
	}
	/**
	 * Copies Book fields under the keys the page reads. last_time comes from
	 * last_updatetime_native, and font, book_url and tag are always empty strings. In org.json,
	 * putting a null value removes the key, so null fields are left out.
	 */
	protected JSONObject genJsonObject(Book item){
		JSONObject jsonItem = new JSONObject();
		if (item!=null){
			try {
				jsonItem.put("bad_nid",item.bad_nid);
				jsonItem.put("author",item.author);
				jsonItem.put("last_sort",item.last_sort);
				jsonItem.put("category",item.category);
				jsonItem.put("name",item.name);
				jsonItem.put("last_time",item.last_updatetime_native);
				jsonItem.put("sequence_time",item.sequence_time);
				jsonItem.put("chapter_count",item.chapter_count);
				jsonItem.put("update_status",item.update_status);
				jsonItem.put("sequence",item.sequence);
				jsonItem.put("desc",item.desc);
				jsonItem.put("share",item.share);
				jsonItem.put("gsort",item.gsort);
				jsonItem.put("comments_num",item.comments_num);
				jsonItem.put("nid",item.nid);
				jsonItem.put("site_count",item.site_count);
				jsonItem.put("gid",item.gid);
				jsonItem.put("last_chapter_name",item.last_chapter_name);
				jsonItem.put("site",item.site);
				jsonItem.put("offset",item.offset);
				jsonItem.put("img_url",item.img_url);
				jsonItem.put("status",item.status);
				jsonItem.put("font","");
				jsonItem.put("book_url","");
				jsonItem.put("tag","");

			} catch (JSONException e) {
				// A JSONException skips the remaining puts, but the partly filled object is still
				// returned.
				e.printStackTrace();
			}
		}
		return jsonItem;
	}
	public void loadJs(final String data) {
		handler.post(new LoadJsTask(this,data));
	}
	
}
