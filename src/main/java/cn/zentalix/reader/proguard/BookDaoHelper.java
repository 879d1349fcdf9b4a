/*
 * Stores shelf books in one SQLite table, book, keyed by gid, behind a singleton tied to one
 * Context. getInstance uses the application context and rebuilds the helper, closing the old one,
 * whenever that context differs. Writes go through values, which maps each Book field to a column;
 * reads go through read, which maps columns back by name. Both must list the same columns as the
 * schema in onCreate. getBookList orders rows by Constants.booklist_sort_type, and BookRankView
 * relies on that order.
 */
package cn.zentalix.reader.proguard;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.zentalix.reader.bean.Book;
import cn.zentalix.reader.util.Logger;

import java.util.ArrayList;

/**
 * The shelf: the books the user keeps, in SQLite.
 */
public class BookDaoHelper extends SQLiteOpenHelper {
	static final String TAG = "BookDaoHelper";
	private static BookDaoHelper instance;
	/**
	 * Compared by identity in init and getInstance to decide whether the singleton must be
	 * rebuilt.
	 */
	private final Context context;

	private BookDaoHelper(Context context) {
		// Version 1. onCreate runs only when the file is first created, so columns added to it do
		// not reach an existing database unless this number rises.
		super(context, "books.db", null, 1);
		this.context = context;
	}

	public static synchronized void init(Context context) {
		// A different context replaces the singleton. A direct init call binds to whatever context
		// it receives, while getInstance always passes the application context.
		if (instance == null || instance.context != context) {
			if (instance != null)
				instance.close();
			instance = new BookDaoHelper(context);
		}
	}

	public static synchronized BookDaoHelper getInstance(Context context) {
		// Falls back to the given context when it has no application context.
		Context app = context.getApplicationContext() == null ? context : context.getApplicationContext();
		// After the first call the context matches, so the same helper is reused.
		if (instance == null || instance.context != app)
			init(app);
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE book (gid INTEGER PRIMARY KEY, nid INTEGER, name TEXT, author TEXT, category TEXT,"
				+ " status INTEGER, book_desc TEXT, img_url TEXT, site TEXT, site_count INTEGER, bad_nid TEXT,"
				+ " sequence INTEGER, offset INTEGER, sequence_time INTEGER, chapter_count INTEGER, last_sort INTEGER,"
				+ " gsort INTEGER, last_chapter_name TEXT, last_updatetime_native INTEGER, update_status INTEGER,"
				+ " comments_num INTEGER, share TEXT, book_status INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Reads the shelf once at start, so that its database is ready before the first screen needs it.
	 */
	public void initBooks() {
		// getBookList opens the readable database, which creates the table on the first run.
		Logger.debug(TAG, "books on the shelf: " + getBookList().size());
	}

	/**
	 * The stored book with this gid, or null.
	 */
	public Book getBook(int gid, int type) {
		// gid is the primary key, so at most one row matches.
		Cursor cursor = getReadableDatabase().query("book", null, "gid = ?", new String[] { String.valueOf(gid) },
				null, null, null);
		try {
			// moveToFirst is false when no row matches, which gives null. The finally closes the
			// cursor on both paths, and also when read throws.
			return cursor.moveToFirst() ? read(cursor) : null;
		} finally {
			cursor.close();
		}
	}

	/**
	 * The shelf in the order that Constants.booklist_sort_type sets: 0 by the time last read, 1 by
	 * the time of the last update; newest first.
	 */
	public ArrayList<Book> getBookList() {
		// Any value other than 1 orders by the time last read.
		String order = Constants.booklist_sort_type == 1 ? "last_updatetime_native DESC" : "sequence_time DESC";
		Cursor cursor = getReadableDatabase().query("book", null, null, null, null, null, order);
		ArrayList<Book> list = new ArrayList<Book>();
		try {
			while (cursor.moveToNext())
				list.add(read(cursor));
		} finally {
			cursor.close();
		}
		return list;
	}

	public void insertBook(Book book) {
		// With CONFLICT_REPLACE, inserting a gid that is already stored replaces the whole row, so
		// every field of the given Book overwrites the stored one.
		getWritableDatabase().insertWithOnConflict("book", null, values(book), SQLiteDatabase.CONFLICT_REPLACE);
	}

	public void updateBook(Book book) {
		// Changes only the row with the same gid; a gid that is not stored writes nothing and
		// raises no error.
		getWritableDatabase().update("book", values(book), "gid = ?", new String[] { String.valueOf(book.gid) });
	}

	public void deleteBook(int gid) {
		getWritableDatabase().delete("book", "gid = ?", new String[] { String.valueOf(gid) });
	}

	/**
	 * desc goes to column book_desc and bookStatus to book_status; every other field uses its own
	 * name. A new field needs a line here, a line in read and a column in onCreate.
	 */
	private ContentValues values(Book book) {
		ContentValues values = new ContentValues();
		values.put("gid", book.gid);
		values.put("nid", book.nid);
		values.put("name", book.name);
		values.put("author", book.author);
		values.put("category", book.category);
		values.put("status", book.status);
		values.put("book_desc", book.desc);
		values.put("img_url", book.img_url);
		values.put("site", book.site);
		values.put("site_count", book.site_count);
		values.put("bad_nid", book.bad_nid);
		values.put("sequence", book.sequence);
		values.put("offset", book.offset);
		values.put("sequence_time", book.sequence_time);
		values.put("chapter_count", book.chapter_count);
		values.put("last_sort", book.last_sort);
		values.put("gsort", book.gsort);
		values.put("last_chapter_name", book.last_chapter_name);
		values.put("last_updatetime_native", book.last_updatetime_native);
		values.put("update_status", book.update_status);
		values.put("comments_num", book.comments_num);
		values.put("share", book.share);
		values.put("book_status", book.bookStatus);
		return values;
	}

	/**
	 * getColumnIndexOrThrow throws IllegalArgumentException when the table lacks any of these
	 * columns.
	 */
	private Book read(Cursor c) {
		Book book = new Book();
		book.gid = c.getInt(c.getColumnIndexOrThrow("gid"));
		book.nid = c.getInt(c.getColumnIndexOrThrow("nid"));
		book.name = c.getString(c.getColumnIndexOrThrow("name"));
		book.author = c.getString(c.getColumnIndexOrThrow("author"));
		book.category = c.getString(c.getColumnIndexOrThrow("category"));
		book.status = c.getInt(c.getColumnIndexOrThrow("status"));
		book.desc = c.getString(c.getColumnIndexOrThrow("book_desc"));
		book.img_url = c.getString(c.getColumnIndexOrThrow("img_url"));
		book.site = c.getString(c.getColumnIndexOrThrow("site"));
		book.site_count = c.getInt(c.getColumnIndexOrThrow("site_count"));
		book.bad_nid = c.getString(c.getColumnIndexOrThrow("bad_nid"));
		book.sequence = c.getInt(c.getColumnIndexOrThrow("sequence"));
		book.offset = c.getInt(c.getColumnIndexOrThrow("offset"));
		book.sequence_time = c.getLong(c.getColumnIndexOrThrow("sequence_time"));
		book.chapter_count = c.getInt(c.getColumnIndexOrThrow("chapter_count"));
		book.last_sort = c.getInt(c.getColumnIndexOrThrow("last_sort"));
		book.gsort = c.getInt(c.getColumnIndexOrThrow("gsort"));
		book.last_chapter_name = c.getString(c.getColumnIndexOrThrow("last_chapter_name"));
		book.last_updatetime_native = c.getLong(c.getColumnIndexOrThrow("last_updatetime_native"));
		book.update_status = c.getInt(c.getColumnIndexOrThrow("update_status"));
		book.comments_num = c.getInt(c.getColumnIndexOrThrow("comments_num"));
		book.share = c.getString(c.getColumnIndexOrThrow("share"));
		book.bookStatus = c.getInt(c.getColumnIndexOrThrow("book_status"));
		return book;
	}
}
