/*
 * Shows a search box with a go button. A non-blank word, from the button or from the keyboard's
 * search key, starts SearchedActivity with the word as the "word" extra and then hides this
 * fragment in a fragment transaction. A blank word only shows a toast. HomeFragment finds this
 * fragment by TAG and shows it again.
 */
package cn.zentalix.reader.proguard;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.zentalix.reader.R;
import cn.zentalix.reader.activity.SearchedActivity;

/**
 * The search frame over the home screen: a word and a button that opens the search screen.
 */
public class FrameSearchFragment extends Fragment implements View.OnClickListener, TextView.OnEditorActionListener {
	/**
	 * HomeFragment looks this fragment up under this tag, so it must match the tag the fragment is
	 * added with.
	 */
	public static final String TAG = "frame_search";
	private EditText input;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frame_search, container, false);
		input = (EditText) view.findViewById(R.id.frame_search_input);
		view.findViewById(R.id.frame_search_go).setOnClickListener(this);
		input.setOnEditorActionListener(this);
		return view;
	}

	@Override
	public void onClick(View v) {
		String word = input.getText().toString();
		// The word is trimmed only for this check. A word of spaces alone is refused, but a word
		// with spaces around it is passed on untrimmed.
		if (TextUtils.isEmpty(word.trim())) {
			Toast.makeText(getActivity(), R.string.searchNoteBookToast, Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intent = new Intent(getActivity(), SearchedActivity.class);
		intent.putExtra("word", word);
		startActivity(intent);
		hideFrame();
	}

	/**
	 * The keyboard's search key (or Enter on a hardware keyboard) does what the button does.
	 */
	@Override
	public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		// The view handed to onClick is not used there, because onClick reads the input field
		// itself.
		if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
			onClick(view);
			return true;
		}
		return false;
	}

	/**
	 * Hides the frame.
	 */
	public void hideFrame() {
		// isAdded keeps getFragmentManager from being used once the fragment is no longer
		// attached.
		if (isAdded())
			getFragmentManager().beginTransaction().hide(this).commit();
	}
}
