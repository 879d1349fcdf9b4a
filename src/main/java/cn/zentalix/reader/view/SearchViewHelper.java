/*
 * Keeps a search-hint list inside the given layout and switches its content by what is typed. The
 * constructor builds the list, attaches it to the layout and reads the saved history from the
 * default shared preferences. showHintList fills the shared hints list: hot words when the key is
 * empty, otherwise history words containing the key. It does nothing until
 * setShowHintEnabled(true) is called. A tap goes to the hot-word or the history listener, chosen
 * by the mode of the last fill. addHistoryWord moves a word to the front, trims the list and saves
 * it again.
 */
package cn.zentalix.reader.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import cn.zentalix.reader.util.HotwordTimer;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * The hint list under the search box: the hot words while the box is empty, else the history
 * words that contain what is typed. The history is kept across launches.
 */
public class SearchViewHelper implements AdapterView.OnItemClickListener {
	/**
	 * Preference key under which the history is stored as a JSON array string, newest word first.
	 */
	static final String HISTORY_KEY = "search_history";
	/**
	 * Cap on the stored history; once a word is added, the oldest entries past this count are
	 * dropped from the end.
	 */
	static final int HISTORY_SIZE = 20;

	public interface OnHistoryClickListener {
		public void OnHistoryClick(String word);
	}

	public interface OnHotWordClickListener {
		public void hotWordClick(String hotWord);
	}

	/**
	 * Public, so callers set it directly; the history listener has a setter instead.
	 */
	public OnHotWordClickListener onHotWordClickListener;
	private OnHistoryClickListener onHistoryClickListener;
	private Context context;
	private FrameLayout hintLayout;
	private EditText editText;
	private ListView hintList;
	private ArrayAdapter<String> adapter;
	/**
	 * The adapter's backing list, so it is only cleared and refilled in place, never replaced, and
	 * notifyDataSetChanged makes the change visible.
	 */
	private final ArrayList<String> hints = new ArrayList<String>();
	private final ArrayList<String> history = new ArrayList<String>();
	private boolean showHintEnabled;
	/**
	 * True when the last fill used hot words; onItemClick relies on it to pick which listener gets
	 * the tapped word.
	 */
	private boolean showingHotWords;
	private String searchWord;

	public SearchViewHelper(Context context, Activity activity, FrameLayout hintLayout, EditText editText) {
		this.context = context;
		this.hintLayout = hintLayout;
		this.editText = editText;
		hintList = new ListView(activity);
		adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, hints);
		hintList.setAdapter(adapter);
		hintList.setOnItemClickListener(this);
		if (hintLayout != null)
			hintLayout.addView(hintList);
		try {
			// With nothing saved, the default "[]" yields an empty history; on malformed JSON the
			// trace is printed and the words read before the error are kept.
			JSONArray words = new JSONArray(prefs().getString(HISTORY_KEY, "[]"));
			for (int i = 0; i < words.length(); i++)
				history.add(words.getString(i));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	public void setOnHistoryClickListener(OnHistoryClickListener listener) {
		onHistoryClickListener = listener;
	}

	/**
	 * The word the screen shows; it is left out of the history hints.
	 */
	public void setSearchWord(String word) {
		searchWord = word;
	}

	/**
	 * Puts the word first in the history, once.
	 */
	public void addHistoryWord(String word) {
		// Null, empty and whitespace-only words are ignored, so the history never holds blanks.
		if (TextUtils.isEmpty(word) || TextUtils.isEmpty(word.trim()))
			return;
		// Removing an equal word first keeps each word once: with history [a, b, c], adding b
		// gives [b, a, c].
		history.remove(word);
		history.add(0, word);
		// With 20 words stored, adding a new one makes 21 and the last (oldest) one is removed.
		while (history.size() > HISTORY_SIZE)
			history.remove(history.size() - 1);
		// The whole list is rewritten as JSON on each add; commit writes it before returning.
		prefs().edit().putString(HISTORY_KEY, new JSONArray(history).toString()).commit();
	}

	public void setShowHintEnabled(boolean enabled) {
		showHintEnabled = enabled;
		// Enabling refreshes the list at once from the text already in the box.
		if (enabled && editText != null)
			showHintList(editText.getText().toString());
	}

	public void showHintList(String key) {
		if (!showHintEnabled)
			return;
		hints.clear();
		// A null or empty key selects hot words; any other key filters the history.
		showingHotWords = TextUtils.isEmpty(key);
		if (showingHotWords) {
			hints.addAll(HotwordTimer.getHotWords(context));
		} else {
			for (String word : history) {
				// A plain case-sensitive substring match: with history [abc, xab, b] and key ab,
				// the hints are abc and xab. The word now shown on screen is skipped.
				if (word.contains(key) && !word.equals(searchWord))
					hints.add(word);
			}
		}
		adapter.notifyDataSetChanged();
		// The list itself is made visible, but the surrounding layout is hidden when no hint
		// matched.
		hintList.setVisibility(View.VISIBLE);
		if (hintLayout != null)
			hintLayout.setVisibility(hints.isEmpty() ? View.GONE : View.VISIBLE);
	}

	public void hideHintList() {
		hintList.setVisibility(View.GONE);
	}

	public void notifyListChanged() {
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes hints as they were last filled, so the word matches the row the
		// user saw.
		String word = hints.get(position);
		if (showingHotWords) {
			if (onHotWordClickListener != null)
				onHotWordClickListener.hotWordClick(word);
		} else if (onHistoryClickListener != null) {
			onHistoryClickListener.OnHistoryClick(word);
		}
	}

	/**
	 * Takes the list out of the layout and drops the listeners and views, so no tap reaches a
	 * listener after this.
	 */
	public void onDestroy() {
		if (hintLayout != null)
			hintLayout.removeView(hintList);
		onHotWordClickListener = null;
		onHistoryClickListener = null;
		hintLayout = null;
		editText = null;
	}
}
