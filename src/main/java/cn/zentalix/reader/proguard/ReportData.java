/*
 * Wraps a map of report parameters in the forms the inherited reporting code asks for: a JSON
 * object of every entry, and a URL built from REPORT_URLS[0] and the map. buildEncodedParams
 * builds the same kind of URL without the date, action_type, time and ts entries.
 */
package cn.zentalix.reader.proguard;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class ReportData extends u.upd.h {

	/**
	 *  上报的参数
	 */
	public Map params;

	private static final String TAG = ReportData.class.getName();

	public ReportData(Map data)
	{
		params = data;
	}

	public void send() {
		// Hands this report to a fresh UpdateReporter with no listener.
		new UpdateReporter().a(this, null);
	}

	@Override
	public String b() {
		return c;
	}

	@Override
	public JSONObject c() {
		return new JSONObject(params);
	}

	@Override
	public String d() {
		// Uses every parameter, including the ones that buildEncodedParams leaves out.
		return com.alimama.mobile.csdk.umupdate.a.s
				.a(ApiUrls.REPORT_URLS[0], params).toString();
	}

	/**
	 *  拼接上报Url，不含date、action_type、time、ts参数
	 */
	public String buildEncodedParams() {
		HashMap paramsCopy = new HashMap<String, String>();
		Iterator keys = params.keySet().iterator();

		while (keys.hasNext()) {
			String key = (String) keys.next();
			// Each key is cast to String, so the map must be keyed by strings. For example,
			// {uid=1, ts=123} produces a URL built from uid only.
			if (!key.equals("date") && !key.equals("action_type") && !key.equals("time") && !key.equals("ts")) {
				paramsCopy.put(key, params.get(key));
			}
		}

		return com.alimama.mobile.csdk.umupdate.a.s
				.a(ApiUrls.REPORT_URLS[0], paramsCopy);
	}
}
