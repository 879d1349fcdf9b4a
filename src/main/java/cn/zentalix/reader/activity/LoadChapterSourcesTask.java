/*
 * Fetches the alternative sources for the chapter being read and stores them in the activity's
 * mSourceListData. The lookup uses the book id and the current chapter's nid and name. It then
 * notifies the data factory with code 3.
 */
package cn.zentalix.reader.activity;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.Callable;

import org.json.JSONException;

import cn.zentalix.reader.proguard.ChapterApi;

class LoadChapterSourcesTask implements Callable<Void> {

	final ReadingActivity activity;

	LoadChapterSourcesTask(ReadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public Void call() throws UnsupportedEncodingException, JSONException {
        // Requires dataFactory.currentChapter to be set. Encoding and JSON errors propagate out of
        // call() to whoever runs the task.
        activity.mSourceListData = ChapterApi.searchChapterSources("/api/bookapp/search_chapterrel.m",
                activity.readStatus.bookId, activity.dataFactory.currentChapter.nid,
                activity.dataFactory.currentChapter.chapter_name);
        activity.dataFactory.notifyResult(3);
		return null;
	}
}
