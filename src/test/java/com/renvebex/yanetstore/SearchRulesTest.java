/*
 * Robolectric tests of the search rules. The shared history store rejects empty or null keywords
 * with -1, and saving a known keyword again moves it to the front instead of adding a row. The
 * category lookup gives null unless both levels exist and belong together. The classes tab starts
 * nothing when a selection lacks a level.
 */
package com.renvebex.yanetstore;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.renvebex.yanetstore.data.GoodsCategories;
import com.renvebex.yanetstore.data.SearchHistoryDb;
import com.renvebex.yanetstore.fragment.HomeFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules under the search: the history table, the category lookup and a partial selection. */
@RunWith(RobolectricTestRunner.class)
public class SearchRulesTest {

	@Test
	public void historyRefusesEmptyKeywordsAndUpdatesRepeatedOnes() {
		SearchHistoryDb history = SearchHistoryDb.getInstance(RuntimeEnvironment.getApplication());
		// The store is a singleton, so rows left by another test are cleared before the null
		// checks.
		history.clearSearchHistory();
		assertNull(history.getSearchHistory());
		assertEquals(-1, history.saveSearchKeyword(""));
		assertEquals(-1, history.saveSearchKeyword(null));
		assertNull(history.getSearchHistory());

		assertTrue(history.saveSearchKeyword("阿司匹林") > 0);
		// Advances the looper clock between saves so they happen at different times; the expected
		// order below is newest first.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		history.saveSearchKeyword("布洛芬");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// A repeat returns 1, and the history still holds two entries, newest first.
		assertEquals(1, history.saveSearchKeyword("阿司匹林"));
		assertArrayEquals(new String[] { "阿司匹林", "布洛芬" }, history.getSearchHistory());

		history.clearSearchHistory();
		assertNull(history.getSearchHistory());
	}

	@Test
	public void thirdLevelNamesNeedBothKnownLevels() {
		GoodsCategories categories = GoodsCategories.getInstance();
		assertNull(categories.getThirdLevelNames(null, "妇科"));
		assertNull(categories.getThirdLevelNames("药品专区", ""));
		assertNull(categories.getThirdLevelNames("药品专区", "阿胶"));
		// Both names exist, but "妇科" is not under "热门推荐".
		assertNull(categories.getThirdLevelNames("热门推荐", "妇科"));
		assertNotNull(categories.getThirdLevelNames("药品专区", "家庭常备"));
		assertEquals(7, categories.getThirdLevelNames("医疗器械", "家庭常备").size());
	}

	@Test
	public void aSelectionMissingALevelOpensNothing() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.tabBar_item_classes_MainActivity).performClick();
		// Runs the pending tab switch so the fragment is attached before it is looked up.
		shadowOf(Looper.getMainLooper()).idle();
		HomeFragment classes = (HomeFragment) main.getFragmentManager()
				.findFragmentById(R.id.frameLayout_MainActivity_tab_container);
		classes.onSubcategorySelected(null, "妇科", "三级分类01");
		classes.onSubcategorySelected("药品专区", null, "三级分类01");
		classes.onSubcategorySelected("药品专区", "妇科", null);
		// Null means none of the three incomplete selections started an activity.
		assertNull(shadowOf(main).getNextStartedActivity());
	}
}
