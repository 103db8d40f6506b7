/*
 * Exercises the classes tab of MainActivity. It opens the tab, clicks each first-level button by
 * resource name and checks the picture and the second-level list each one shows. It also opens a
 * second-level row's grid of third-level items and checks that clicking an item starts the search
 * result screen. That screen receives the three chosen levels as extras. The main looper is idled
 * after every click so that the tab's fragment and list updates have been applied before anything
 * is read.
 */
package com.renvebex.yanetstore;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The classes tab: first-level buttons, their pictures and lists, and the third-level grids. */
@RunWith(RobolectricTestRunner.class)
public class ClassesTabTest {
	/**
	 * Prefix of the first-level button ids; joined with an entry of FIRST_LEVEL it gives the full
	 * resource name, for example the prefix plus "yaopin_zhuanqu".
	 */
	private static final String FIRST = "content_classes_fragment_classes_first_";
	private static final String[] FIRST_LEVEL = { "remen_tuijian", "yaopin_zhuanqu", "zhongyao_yangsheng",
			"yiliao_qixie", "muying_yongpin", "yingyang_baojian", "chengren_yongpin", "meizhuang_huli", "ryong_baihuo",
			"yinxing_yanjing" };
	/**
	 * Parallel to FIRST_LEVEL: index i names the drawable "classes_" + PICTURES[i], for example
	 * index 1 gives "classes_ypzq".
	 */
	private static final String[] PICTURES = { "rmtj", "ypzq", "zyys", "ylqx", "myyp", "yybj", "cryp", "mzhl", "rybh",
			"yxyj" };
	private MainActivity main;
	private ListView secondLevel;

	@Before
	public void openClassesTab() {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.tabBar_item_classes_MainActivity).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		secondLevel = main.findViewById(R.id.content_classes_fragment_classes_second_linearLayout_listView);
	}

	/**
	 * Looks a resource up by name and type at run time; an unknown name yields 0, which then finds
	 * no view or resource.
	 */
	private int id(String type, String name) {
		return main.getResources().getIdentifier(name, type, main.getPackageName());
	}

	private void choose(int first) {
		main.findViewById(id("id", FIRST + FIRST_LEVEL[first])).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private int picture() {
		View picture = main.findViewById(R.id.content_classes_fragment_classes_second_linearLayout_picView);
		// Reports which drawable resource the background was inflated from, so pictures are
		// compared by resource id rather than by pixels.
		return shadowOf(picture.getBackground()).getCreatedFromResId();
	}

	private String[] shownSecondLevel() {
		String[] names = new String[secondLevel.getAdapter().getCount()];
		for (int i = 0; i < names.length; i++) {
			names[i] = (String) secondLevel.getAdapter().getItem(i);
		}
		return names;
	}

	@Test
	public void eachFirstLevelShowsItsPictureAndList() {
		// Before any click the tab shows the first entry's picture and an empty second-level list.
		assertEquals(R.drawable.classes_rmtj, picture());
		assertEquals(0, secondLevel.getAdapter().getCount());
		// Index 0 is null because the first entry shows no second-level list; the other names are
		// string-array resources holding the expected rows.
		String[] arrays = { null, "yaopin_zhuanqu_classes", "zhongyao_yangsheng_classes", "yiliao_qixie_classes",
				"muying_yongpin_classes", "yingyang_baojian_classes", "chengren_yongpin_classes",
				"meizhuang_huli_classes", "ryong_baihuo_classes", "yinxing_yanjing_classes" };
		// Visits entries 1 to 9 and ends on 0, so switching back to the entry with no list is
		// checked after other entries have filled it.
		for (int first : new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 0 }) {
			choose(first);
			assertEquals(id("drawable", "classes_" + PICTURES[first]), picture());
			String[] expected = arrays[first] == null ? new String[0]
					: main.getResources().getStringArray(id("array", arrays[first]));
			assertArrayEquals(expected, shownSecondLevel());
		}
		choose(1);
		// The medicines entry, index 1, lists 21 second-level rows.
		assertEquals(21, secondLevel.getAdapter().getCount());
	}

	@Test
	public void aSecondLevelOpensItsGridAndAThirdLevelOpensTheResults() {
		choose(1);
		// The first row of the medicines list; its label is "妇科".
		View row = secondLevel.getChildAt(0);
		Button fuke = row.findViewById(R.id.item_listview_classes_fragment_second_label);
		GridView grid = row.findViewById(R.id.item_listview_classes_fragment_second_gridView);
		assertEquals("妇科", fuke.getText().toString());
		// The first click on the label shows the row's grid with 7 items, the second hides it
		// again and drops its adapter.
		fuke.performClick();
		assertEquals(View.VISIBLE, grid.getVisibility());
		assertEquals(7, grid.getAdapter().getCount());
		fuke.performClick();
		assertEquals(View.GONE, grid.getVisibility());
		assertNull(grid.getAdapter());

		// The third click reopens the grid; idling lets it lay out its children before getChildAt.
		fuke.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		View third = grid.getChildAt(2);
		assertEquals("三级分类03", ((TextView) third.findViewById(R.id.item_gridview_third_classes_label)).getText());
		// Position 2 is the third item, so its label and the extra are "三级分类03".
		grid.performItemClick(third, 2, 2);
		Intent results = shadowOf(main).getNextStartedActivity();
		assertEquals(GoodsSearchResultActivity.class.getName(), results.getComponent().getClassName());
		assertEquals("药品专区", results.getStringExtra("first_classes"));
		assertEquals("妇科", results.getStringExtra("second_classes"));
		assertEquals("三级分类03", results.getStringExtra("third_classes"));
	}
}
