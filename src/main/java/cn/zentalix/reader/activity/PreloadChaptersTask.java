/*
 * Background task that loads, in advance, the chapters after the one being read. params[0] gives
 * how many to load. The first loaded chapter replaces dataFactory.nextChapter. Cancellation is
 * checked after each chapter, and a cancelled task or a finishing activity skips the post-execute
 * step.
 */
package cn.zentalix.reader.activity;

import cn.zentalix.reader.bean.Chapter;
import cn.zentalix.reader.proguard.ChapterApi;
import cn.zentalix.reader.tasks.BaseAsyncTask;

class PreloadChaptersTask extends BaseAsyncTask<Integer, Void, Void> {

	final ReadingActivity activity;

	PreloadChaptersTask(ReadingActivity activity) {
		this.activity = activity;
	}

	protected Void preloadChapters(Integer[] params) {
		// Nothing is preloaded before the reading state and chapter list exist, or when there is
		// no next chapter.
		if (activity.readStatus == null || activity.dataFactory == null || activity.dataFactory.chapterList == null) {
			return null;
		}
		if (activity.dataFactory.chapterList.size() == 0 || activity.dataFactory.nextChapter == null) {
			return null;
		}
		int dataCount = activity.dataFactory.chapterList.size();
		int preloadsize = params[0];
		// Covers the positions sequence+1 through sequence+preloadsize. For example, sequence 10
		// with preloadsize 3 tries 11, 12 and 13. With only 12 chapters in the list, the check
		// below stops after 11.
		for (int i = activity.readStatus.sequence + 1; i < activity.readStatus.sequence + preloadsize + 1; i++) {
			if (i >= dataCount) {
				break;
			}
			Chapter chapter = (Chapter) activity.dataFactory.chapterList.get(i);
			// A null entry ends the whole preload, not just that chapter.
			if (chapter == null) {
				return null;
			}
			try {
				// A failed load is printed, and the loop moves on to the next position.
				chapter = ChapterApi.loadChapter(activity, chapter, false);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// 如果是预缓存的第一章，更新缓存对象
			if (i == activity.readStatus.sequence + 1) {
				if (chapter != null) {
					activity.dataFactory.nextChapter = chapter;
				}
			}
			if (isCancelled()) {
				return null;
			}
		}
		return null;

	}

	protected void finishPreload(Void result) {
		// Skips the base post-execute when the task was cancelled or the activity is closing.
		boolean isBackOrFinish = isCancelled() || activity.isFinishing();
		if (!isBackOrFinish) {
			super.onPostExecute(result);
		}

	}

	@Override
	protected Void doInBackground(Integer... params) {
		return preloadChapters(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		finishPreload(result);
	}
}
