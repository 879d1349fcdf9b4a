package cn.zentalix.reader.proguard;

import cn.zentalix.reader.app.BookApplication;
import cn.zentalix.reader.util.ChannelUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Builds the urls of the book server. The server's address is the setting "reader.host" (a
 * system property), which points at this machine.
 */
public class ApiUrlBuilder {
	public static final String HOST_KEY = "reader.host";
	public static final String DEFAULT_HOST = "http://127.0.0.1:8360";

	public static String getHost() {
		return System.getProperty(HOST_KEY, DEFAULT_HOST);
	}

	/**
	 * An api url: the server's address, the path and the parameters that every request sends.
	 */
	public static String build(String path) {
		return buildUrl(path, true);
	}

	/**
	 * A path gets the server's address in front; a full url is kept. With withParams the common
	 * parameters (udid, version, channel) are appended.
	 */
	public static String buildUrl(String url, boolean withParams) {
		if (url == null)
			return null;
		StringBuilder builder = new StringBuilder();
		if (!url.startsWith("http://") && !url.startsWith("https://"))
			builder.append(getHost());
		builder.append(url);
		if (withParams) {
			builder.append(url.contains("?") ? '&' : '?');
			builder.append("udid=").append(encode(BookApplication.getUdid()));
			builder.append("&version_code=").append(BookApplication.versionCode);
			builder.append("&channel_id=").append(encode(ChannelUtil.getChannel()));
		}
		return builder.toString();
	}

	private static String encode(String value) {
		try {
			return value == null ? "" : URLEncoder.encode(value, "utf-8");
		} catch (UnsupportedEncodingException e) {
			return "";
		}
	}
}
