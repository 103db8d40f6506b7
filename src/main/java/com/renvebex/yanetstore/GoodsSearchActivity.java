/*
 * Lets the user type or pick a goods search keyword and keeps past keywords through the
 * application's search history manager. It opens GoodsSearchResultActivity with the keyword as the
 * third_classes extra. The search button path and a history tap both go through performSearch,
 * which saves the keyword and rebuilds the history list before launching the result screen.
 */
package com.renvebex.yanetstore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SearchView;

/**
 * 以自由输入的方式搜索商品
 */
public class GoodsSearchActivity extends Activity implements
		AdapterView.OnItemClickListener {
	public static final String logTag = GoodsSearchActivity.class
			.getSimpleName();

	private SearchView searchView;
	private ListView historyList;

	private String[] historyItems;
	private int itemLayoutId = R.layout.item_listview_goodssearchactivity;
	private ArrayAdapter historyAdapter;

	// 用于保存、恢复搜索历史记录
	private MyApplication app;

	/**
	 * A null key means the button path: the typed query is used, and empty input stops here. A
	 * non-null key comes from a history row and is written into the search box without submitting
	 * it.
	 */
	private void performSearch(String searchKey) {
		if (searchKey == null) {
			searchView.clearFocus();
			searchKey = searchView.getQuery().toString();
			if (searchKey == null || searchKey.isEmpty()) {
				return;
			}
		} else {
			searchView.setQuery(searchKey, false);
			searchView.clearFocus();
		}

		saveHistory(searchKey);

		refreshHistory();

		Intent intent = new Intent(this, GoodsSearchResultActivity.class);
		intent.putExtra("third_classes", searchKey);
		startActivity(intent);
	}

	private String[] getSearchHistory() {
		return app.getSearchHistoryManager().getSearchHistory();
	}

	private void refreshHistory() {

		// 将历史记录数组刷新
		historyList.setOnItemClickListener(null);
		historyItems = getSearchHistory();
		// A null or empty history becomes an empty array, so the adapter and onItemClick index a
		// non-null array.
		if (historyItems == null || historyItems.length <= 0) {
			historyItems = new String[0];
		}
		historyAdapter = new ArrayAdapter<>(this, itemLayoutId, historyItems);
		historyList.setAdapter(historyAdapter);
		historyList.setOnItemClickListener(this);
	}

	private void saveHistory(String newWord) {
		app.getSearchHistoryManager().saveSearchKeyword(newWord);
	}

	public void clearSearchHistory(View button) {
		// 将历史记录清除
		app.getSearchHistoryManager().clearSearchHistory();
		refreshHistory();
	}

	public void executeSearch(View button) {
		performSearch(null);
	}

	public void goBack(View button) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_search);

		app = (MyApplication) getApplication();

		searchView = (SearchView) findViewById(R.id.searchView_GoodsSearchActivity);
		historyList = (ListView) findViewById(R.id.listView_GoodsSearchActivity);

		refreshHistory();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes historyItems because refreshHistory built the adapter from that same
		// array.
		performSearch(historyItems[position]);
	}

}
