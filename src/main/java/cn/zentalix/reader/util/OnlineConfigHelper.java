/*
 * Fetches remote parameters through the online config agent and copies them into static app state.
 * load registers a listener that wraps this helper and starts the update. applyOnlineConfig then
 * sets the replace-word switch and its version on AppPaths, and three sensitive-word lists on
 * BookApplication.
 */
package cn.zentalix.reader.util;

import android.content.Context;
import android.text.TextUtils;

import cn.zentalix.reader.app.BookApplication;
import cn.zentalix.reader.bean.SensitiveWords;
import cn.zentalix.reader.proguard.AppPaths;

import com.umeng.onlineconfig.OnlineConfigAgent;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Loads the online parameters and applies them: the search replace-word switch with its version,
 * and the sensitive-word lists (comma separated).
 */
public class OnlineConfigHelper {
	private final Context context;

	public OnlineConfigHelper(Context context) {
		this.context = context;
	}

	public void load() {
		OnlineConfigAgent agent = OnlineConfigAgent.getInstance();
		agent.setOnlineConfigListener(new OnlineConfigListener(this));
		agent.updateOnlineConfig(context);
	}

	public void applyOnlineConfig(JSONObject data) {
		// Only the exact string "1" turns the switch on; a missing key reads as "" and leaves it
		// off.
		AppPaths.replaceWordEnabled = "1".equals(data.optString("replace_word_switch"));
		AppPaths.replaceVersionCode = data.optInt("replace_version_code", 0);
		BookApplication.setSearchSensitiveWords(toWords(data, "search_sensitive_words", "search"));
		BookApplication.setBookSensitiveWords(toWords(data, "book_sensitive_words", "book"));
		BookApplication.setReadSensitiveWords(toWords(data, "read_sensitive_words", "read"));
	}

	private SensitiveWords toWords(JSONObject data, String key, String type) {
		ArrayList list = new ArrayList();
		// Example: " a, ,b" yields [a, b]; each piece is trimmed and blank pieces are dropped.
		for (String word : data.optString(key).split(",")) {
			if (!TextUtils.isEmpty(word.trim()))
				list.add(word.trim());
		}
		SensitiveWords words = new SensitiveWords();
		words.setType(type);
		words.setList(list);
		// Success records only whether the key was present, so a present but empty value still
		// counts as success.
		words.setSucess(data.has(key));
		return words;
	}
}
