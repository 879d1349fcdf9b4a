/*
 * Lists the calls a web page can make into the app. JSInterfaceHelper implements each one and adds
 * the @JavascriptInterface annotation that actually exposes them to JavaScript.
 */
package cn.zentalix.reader.util;

public interface WebViewJsInterface {
	public void openGames() ;
	public void openWebView(String url,String name);
	public void investigation() ;
	public void addToBookShelf(String name);
	public void enterSearch(String site_id,String gid,String name);
	/**
	 * The only member besides returnInformation that returns a value to JavaScript at once; the
	 * void calls are only queued by the implementation.
	 */
	public boolean checkLogin() ;
	public void closeWebview();
	public void viewBookList(int isCollect) ;
	public void userBookListCollect(int  bookListId);
	public void enterCategory(String site_id,String gid,String name,String font);
	public void enterCover(String site_id,String gid,String bad_nid);
	public void cancelSubscribe(String bid);
	public void viewBookListDetail(String url) ;
	/**
	 * All ten values arrive as strings; the implementation parses the update time as a long and
	 * drops the call if any value is null.
	 */
	public void subscribe(String site_id,String gid,String bid,String img_url
			,String name,String author,String latest_chapter_name,String latest_chapter_nid
			,String tag,String latest_chapter_updatetime);
	public void enterApp(String site_id) ;
	public void enterRead(String site_id,String gid, String bad_nid) ;
	public void openAd(String sitId);
	public void searchBooks(String key);
	public void addCredit(int amounts,int boradcastTime,int creditsDialog,
			int broadcastType,int creditsTrigger,int operation_type);
	public void getUserBookShelf() ;
	public void loadingCircle(int visibility);
	public String returnInformation();
	public void refreshUserBalance();
	public void showToast(String toast);
	public void openCommentDialog(String segro);

}
