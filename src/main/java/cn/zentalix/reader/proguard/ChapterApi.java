/*
 * Sends two GzipRequests through HttpHelper. getChapterList builds Chapter objects from the items
 * array, and loadChapter fills an existing Chapter's content from its curl. A JSON failure or a
 * network error (through NetworkRequester.ErrorCallback) goes to onError with the url as the tag,
 * and success goes to onResult.
 */
package cn.zentalix.reader.proguard;

import cn.zentalix.reader.bean.Chapter;
import cn.zentalix.reader.util.HttpHelper;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A book's chapter list and a chapter's text from the server; answers come to the DataCallback
 * on the main thread.
 */
public class ChapterApi {

	public static void getChapterList(final int gid, final DataCallback callback) {
		// The path already holds a '?', so build appends the common parameters after an '&', with
		// the server address in front.
		final String url = ApiUrlBuilder.build("/api/bookapp/chapters.m?gid=" + gid);
		HttpHelper.add(new GzipRequest(url, null, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				ArrayList<Chapter> chapters = new ArrayList<Chapter>();
				try {
					JSONArray items = new JSONObject(response).getJSONArray("items");
					for (int i = 0; i < items.length(); i++) {
						JSONObject o = items.getJSONObject(i);
						Chapter chapter = new Chapter();
						chapter.gid = gid;
						// optInt and optString default to 0 and an empty string, so a missing
						// field does not fail the list; only a missing items array or a non-object
						// item does.
						chapter.nid = o.optInt("nid");
						chapter.sort = o.optInt("sort");
						chapter.gsort = o.optInt("gsort");
						chapter.site = o.optString("site");
						chapter.chapter_name = o.optString("chapter_name");
						chapter.curl = o.optString("curl");
						chapters.add(chapter);
					}
				} catch (JSONException e) {
					callback.onError(e, url);
					return;
				}
				callback.onResult(chapters, url);
			}
		}, new NetworkRequester.ErrorCallback(callback, url)));
	}

	/**
	 * Fills the chapter's content from its curl.
	 */
	public static void loadChapter(final Chapter chapter, final DataCallback callback) {
		// A full http or https curl is kept as it is, and a relative one gets the server address;
		// both get the common parameters.
		final String url = ApiUrlBuilder.build(chapter.curl);
		HttpHelper.add(new GzipRequest(url, null, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				try {
					// Writes into the Chapter object passed in, which is the same object the
					// reader's callback later compares by identity.
					chapter.content = new JSONObject(response).getString("content");
				} catch (JSONException e) {
					callback.onError(e, url);
					return;
				}
				callback.onResult(chapter, url);
			}
		}, new NetworkRequester.ErrorCallback(callback, url)));
	}
}
