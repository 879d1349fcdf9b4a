package cn.zentalix.reader.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.zentalix.reader.activity.ReadingActivity;
import cn.zentalix.reader.app.BookApplication;
import cn.zentalix.reader.bean.Book;
import cn.zentalix.reader.bean.ReadStatus;
import cn.zentalix.reader.proguard.BookDaoHelper;

/**
 * Opens a book: puts it on the shelf when it is not there and starts the reading screen at the
 * chapter stored as its sequence.
 */
public class BookOpenUtil {
	public static void openBook(Context context, Activity activity, Book book) {
		BookDaoHelper dao = BookDaoHelper.getInstance(context);
		if (dao.getBook(book.gid, 0) == null) {
			book.sequence_time = System.currentTimeMillis();
			dao.insertBook(book);
		}
		ReadStatus readStatus = new ReadStatus(context);
		readStatus.book = book;
		readStatus.bookId = String.valueOf(book.gid);
		readStatus.bookName = book.name;
		readStatus.bookAuthor = book.author;
		readStatus.chapterIndex = Math.max(book.sequence, 0);
		BookApplication application = BookApplication.getGlobalContext();
		if (application != null)
			application.setReadStatus(readStatus);
		activity.startActivity(new Intent(activity, ReadingActivity.class));
	}
}
