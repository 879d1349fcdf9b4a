package cn.zentalix.reader.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's records of the current session ("search", "read", "gid", …), kept by kind in their
 * own database; the splash screen clears them at every launch.
 */
public class RecordCleaner extends SQLiteOpenHelper {
	private SQLiteDatabase db;

	public RecordCleaner(Context context) {
		super(context, "records.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE record (_id INTEGER PRIMARY KEY AUTOINCREMENT, kind TEXT, value TEXT, time INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void open() {
		db = getWritableDatabase();
	}

	public void clear(String kind) {
		db.delete("record", "kind = ?", new String[] { kind });
	}

	@Override
	public synchronized void close() {
		super.close();
		db = null;
	}
}
