/*
 * Stores search keywords with their last-use time in an SQLite file and returns them newest first.
 * getInstance records the caller's context in a static field before touching the holder class,
 * whose first initialisation builds the single helper from that context and opens a writable
 * database, running onCreate when the file is new. Saving either refreshes an existing keyword's
 * time or inserts a new row.
 */
package com.renvebex.yanetstore.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SearchHistoryDb extends SQLiteOpenHelper {
	public static final String TAG = SearchHistoryDb.class.getSimpleName();
	private SQLiteDatabase database;

	/**
	 * Read by the constructor chain; only its value at the first getInstance call matters, since
	 * later calls return the instance already built.
	 */
	static Context appContext = null;
	SearchHistoryDb(Context context) {
		this(appContext, "local_db.db3", null, 1);
		database = getWritableDatabase();
	}
	private SearchHistoryDb(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	// thread-safe 'singleton'
	public static SearchHistoryDb getInstance(Context context) {
		appContext = context;
		return SearchHistoryDbHolder.instance;
	}

	private int updateKeywordTime(String keyword) {
		ContentValues cv = new ContentValues();
		cv.put("key_word", keyword);
		cv.put("last_time", System.currentTimeMillis());

		return database.update("goodsSearchHistoires", cv,
								"key_word=?",
								new String[]{keyword});
	}

	/**
	 * Returns true only when exactly one row matches; zero matches or more than one count as
	 * absent.
	 */
	private boolean keywordExists(String keyword) {
		Cursor c = database.rawQuery("select key_word from goodsSearchHistoires where key_word=?",
				new String[]{keyword});
		if(c != null) {
			if(c.getCount() > 0 &&
				c.getCount() <= 1) {//查到本条关键词,已存在
				c.close();
				return true;
			}
			c.close();
		}
		return false;
	}
	/**
	 * Returns -1 for null or empty input; otherwise the number of rows updated when the keyword
	 * exists (1 for a single match), or the new row id from insert, which is -1 if the insert
	 * fails.
	 */
	public long saveSearchKeyword(String keyword) {
		if(keyword == null || keyword.isEmpty()) {
			return -1;
		}

		if(keywordExists(keyword)) {
			return updateKeywordTime(keyword);
		} else {
			ContentValues cv = new ContentValues();
			cv.put("key_word", keyword);
			cv.put("last_time", System.currentTimeMillis());
			return database.insert("goodsSearchHistoires", null, cv);
		}

	}

	/**
	 * Returns null rather than an empty array when the table has no rows; keywords saved at times
	 * 100 and then 200 come back with the time-200 one first.
	 */
	public String[] getSearchHistory() {
		Cursor c = database.rawQuery("select key_word from goodsSearchHistoires order by last_time desc", null);
		String[] keywords = null;

		if(c == null) {
			return null;
		}

		if(c.getCount() <= 0) {
			c.close();
			return null;
		}

		int rows = c.getCount();
		keywords = new String[rows];

		c.moveToFirst();
		for(int i = 0; i < rows; i++) {
			keywords[i] = c.getString(c.getColumnIndex("key_word"));
			c.moveToNext();
		}
		c.close();

		return keywords;
	}

	/**
	 * Deletes every row but keeps the table.
	 */
	public void clearSearchHistory() {
		database.execSQL("delete from goodsSearchHistoires");
	}

	/**
	 * Runs when the database file is first created; besides the history table it creates five
	 * classification tables that the methods here do not read or write.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table if not exists goodsSearchHistoires" +
				"(id integer primary key autoincrement, " +
				"key_word varchar(20) not null, " +
				"last_time integer default 0);");
		db.execSQL("create table if not exists goods_first_classification" +
				"(id integer primary key autoincrement, " +
				"first_classification varchar(20) not null);");
		db.execSQL("create table if not exists goods_second_classification" +
				"(id integer primary key autoincrement, " +
				"second_classification varchar(20) not null, " +
				"belong_first_classification varchar(20) not null);");
		db.execSQL("create table if not exists goods_third_classification" +
				"(id integer primary key autoincrement, " +
				"third_classification varchar(20) not null, " +
				"belong_second_classification varchar(20) not null, " +
				"belong_first_classification varchar(20) not null);");
		db.execSQL("create table if not exists goods_customer_classification" +
				"(id integer primary key autoincrement, " +
				"customer_classification varchar(20) not null);");
		db.execSQL("create table if not exists goods_function_classification" +
				"(id integer primary key autoincrement, " +
				"function_classification varchar(20) not null);");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
