/*
 * Drives GoodsSearchActivity, where a word typed in the box and a press on the search button open
 * the result screen with that word. Each search also records the word in the history list, newest
 * first. The history lives in the process-wide store behind MyApplication, so it is emptied before
 * each test. The history tests check that a repeated word moves to the front, that a clicked row
 * is searched again and that clearing empties both the list and the store.
 */
package com.renvebex.yanetstore;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** GoodsSearchActivity: the keyword search and its history in SQLite. */
@RunWith(RobolectricTestRunner.class)
public class GoodsSearchTest {
	private GoodsSearchActivity search;
	private SearchView box;
	private ListView history;

	@Before
	public void openSearch() {
		// the history database is one per process, as on a device
		((MyApplication) RuntimeEnvironment.getApplication()).getSearchHistoryManager().clearSearchHistory();
		search = Robolectric.buildActivity(GoodsSearchActivity.class).setup().get();
		box = search.findViewById(R.id.searchView_GoodsSearchActivity);
		history = search.findViewById(R.id.listView_GoodsSearchActivity);
	}

	/**
	 * Collects every view whose text contains the given text and clicks the first one found.
	 */
	private void press(String buttonText) {
		ArrayList<View> found = new ArrayList<>();
		search.getWindow().getDecorView().findViewsWithText(found, buttonText, View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
	}

	/** Types the word, presses search and returns the keyword the result screen was opened with. */
	private String searchFor(String word) {
		// Moves the clock a second before typing so work posted by the previous search has run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// false only fills the box; the search itself is triggered by the button, as a user would
		// do it.
		box.setQuery(word, false);
		press("搜索");
		Intent started = shadowOf(search).getNextStartedActivity();
		// null means nothing was started, as with an empty box.
		if (started == null) {
			return null;
		}
		assertEquals(GoodsSearchResultActivity.class.getName(), started.getComponent().getClassName());
		return started.getStringExtra("third_classes");
	}

	private String[] shownHistory() {
		String[] rows = new String[history.getAdapter().getCount()];
		for (int i = 0; i < rows.length; i++) {
			rows[i] = (String) history.getAdapter().getItem(i);
		}
		return rows;
	}

	@Test
	public void aTypedWordIsSavedAndSearchedAndAnEmptyBoxDoesNothing() {
		assertEquals("板蓝根", searchFor("板蓝根"));
		assertArrayEquals(new String[] { "板蓝根" }, shownHistory());
		// An empty box starts nothing and adds no history row.
		assertNull(searchFor(""));
		assertArrayEquals(new String[] { "板蓝根" }, shownHistory());
	}

	@Test
	public void historyIsNewestFirstReusedOnClickAndCleared() {
		searchFor("感冒灵");
		searchFor("维生素");
		searchFor("钙片");
		assertArrayEquals(new String[] { "钙片", "维生素", "感冒灵" }, shownHistory());
		// Searching a word again moves it to the front instead of adding a second row.
		searchFor("感冒灵");
		assertArrayEquals(new String[] { "感冒灵", "钙片", "维生素" }, shownHistory());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Position 2 is the third row, "维生素": it is put back in the box, searched again and moved
		// to the front.
		history.performItemClick(null, 2, 2);
		assertEquals("维生素", box.getQuery().toString());
		assertEquals("维生素", shadowOf(search).getNextStartedActivity().getStringExtra("third_classes"));
		assertArrayEquals(new String[] { "维生素", "感冒灵", "钙片" }, shownHistory());

		press("清除搜索历史");
		assertEquals(0, shownHistory().length);
		// After clearing, the store reports null rather than an empty list.
		assertNull(((MyApplication) search.getApplication()).getSearchHistoryManager().getSearchHistory());
	}
}
