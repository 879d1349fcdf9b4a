/*
 * Fetches a url through HttpHelper with a GzipRequest and turns the JSON answer into a
 * SearchResult. A received body goes through parseSearchResult, and the DataCallback gets either
 * the result or the JSONException. A network failure reaches the same callback through
 * ErrorCallback. In each case the url is passed as the tag.
 */
package cn.zentalix.reader.proguard;

import cn.zentalix.reader.bean.SearchResult;
import cn.zentalix.reader.bean.SearchResultItem;
import cn.zentalix.reader.util.HttpHelper;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Sends a search request on the app's queue; the answer comes back on the main thread, parsed
 * into a SearchResult, with the url as its tag.
 */
public class NetworkRequester {

	public static void request(final DataCallback callback, final String url) {
		HttpHelper.add(new GzipRequest(url, null, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				SearchResult result;
				try {
					// Parsing inside the listener means a malformed body is reported through
					// onError instead of throwing out of the response handler.
					result = parseSearchResult(response);
				} catch (JSONException e) {
					callback.onError(e, url);
					return;
				}
				callback.onResult(result, url);
			}
		}, new ErrorCallback(callback, url)));
	}

	/**
	 * Hands a failed request to the callback, with its url.
	 */
	static class ErrorCallback implements Response.ErrorListener {
		final DataCallback callback;
		final String url;

		ErrorCallback(DataCallback callback, String url) {
			this.callback = callback;
			this.url = url;
		}

		@Override
		public void onErrorResponse(VolleyError error) {
			callback.onError(error, url);
		}
	}

	static SearchResult parseSearchResult(String json) throws JSONException {
		JSONObject object = new JSONObject(json);
		SearchResult result = new SearchResult();
		result.isSuccess = object.optBoolean("success");
		result.sortType = object.optInt("sort_type");
		// -1 marks a missing total, so it can be told apart from a real 0.
		result.total = object.optInt("total", -1);
		// Gives null, not an empty string, when there is no correction.
		result.correction = object.optString("correction", null);
		// Each list is null when its key is absent and empty when its array is empty.
		result.items = parseItems(object.optJSONArray("items"));
		result.recitems = parseItems(object.optJSONArray("recitems"));
		result.chargeitems = parseItems(object.optJSONArray("chargeitems"));
		return result;
	}

	private static ArrayList parseItems(JSONArray array) throws JSONException {
		if (array == null)
			return null;
		ArrayList list = new ArrayList();
		for (int i = 0; i < array.length(); i++) {
			// getJSONObject throws for an element that is not an object, which fails the whole
			// parse. The opt reads below fall back to 0 or an empty string for missing fields.
			JSONObject o = array.getJSONObject(i);
			SearchResultItem item = new SearchResultItem();
			item.gid = o.optInt("gid");
			item.nid = o.optInt("nid");
			item.name = o.optString("name");
			item.author = o.optString("author");
			item.category = o.optString("category");
			item.classes = o.optString("classes");
			item.status = o.optString("status");
			item.charge = o.optInt("charge");
			item.descriptin = o.optString("description");
			item.lastTime = o.optLong("last_time");
			item.lastChapterName = o.optString("last_chapter_name");
			item.imgUrl = o.optString("img_url");
			item.siteCount = o.optInt("site_count");
			item.site = o.optString("site");
			item.chapterCount = o.optInt("chapter_count");
			item.countFollow = o.optInt("count_follow");
			list.add(item);
		}
		return list;
	}
}
