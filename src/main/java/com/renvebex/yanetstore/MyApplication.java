/*
 * Gives the app process access to one search history store, which the tests clear before each run.
 */
package com.renvebex.yanetstore;

import android.app.Application;

import com.renvebex.yanetstore.data.SearchHistoryDb;

/**
 * 应用程序入口，提供搜索历史记录的管理者。
 */
public class MyApplication extends Application {

	public SearchHistoryDb getSearchHistoryManager() {
		return SearchHistoryDb.getInstance(this);
	}
}
