/*
 * Checks MainActivity's five-tab bar: which fragment each tab puts into the container, the title
 * shown by the later tabs, and that returning to a tab reuses the same fragment and views. It also
 * checks that the search and scan buttons work on the first two tabs and which classroom buttons
 * start anything. The medication reminder screen must open from three tabs and be empty at first.
 * TabBarView must hand only tab numbers 1 to 5 to its listener.
 */
package com.renvebex.yanetstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.renvebex.yanetstore.fragment.ClassRoomFragment;
import com.renvebex.yanetstore.fragment.HomeFragment;
import com.renvebex.yanetstore.fragment.PersonalFragment;
import com.renvebex.yanetstore.fragment.ProductsFragment;
import com.renvebex.yanetstore.fragment.ShoppingCartFragment;
import com.renvebex.yanetstore.panel.TabBarView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** MainActivity's tab bar, the search/scan bar and the classroom tab. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
	private MainActivity main;

	@Before
	public void openMain() {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Idling after the click lets the fragment change be applied before the container is read.
	 */
	private void tab(int id) {
		main.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Object shownFragment() {
		return main.getFragmentManager().findFragmentById(R.id.frameLayout_MainActivity_tab_container);
	}

	/**
	 * Also asserts that the shared title bar is visible on this tab.
	 */
	private String title() {
		TextView title = main.findViewById(R.id.textView_fragment_base_top_title);
		assertEquals(View.VISIBLE, title.getVisibility());
		return title.getText().toString();
	}

	/**
	 * Throws if the last click started nothing, so use it only where an activity is expected.
	 */
	private String started() {
		return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void eachTabShowsItsFragmentAndReusesItOnReturn() {
		// The home tab starts out showing ProductsFragment with the banner pager on screen.
		Object products = shownFragment();
		assertTrue(products instanceof ProductsFragment);
		View banners = main.findViewById(R.id.content_homepage_fragment_viewPager);
		assertTrue(banners.isShown());

		// The classes tab is served by HomeFragment.
		tab(R.id.tabBar_item_classes_MainActivity);
		assertTrue(shownFragment() instanceof HomeFragment);
		assertTrue(main.findViewById(R.id.pannel_search_scan_button_search).isShown());
		assertTrue(main.findViewById(R.id.content_classes_fragment_classes_second_linearLayout_listView).isShown());

		tab(R.id.tabBar_item_classRoom_MainActivity);
		Object classroom = shownFragment();
		assertTrue(classroom instanceof ClassRoomFragment);
		assertEquals(main.getString(R.string.tab_bar_class_room), title());

		tab(R.id.tabBar_item_shoppingCar_MainActivity);
		assertTrue(shownFragment() instanceof ShoppingCartFragment);
		assertEquals(main.getString(R.string.tab_bar_shopping_car), title());

		tab(R.id.tabBar_item_personal_MainActivity);
		assertTrue(shownFragment() instanceof PersonalFragment);
		assertEquals(main.getString(R.string.tab_bar_personal), title());

		// Going back to each tab must give the same fragment instance, and for the home tab the
		// same banner view, not new ones.
		tab(R.id.tabBar_item_homePage_MainActivity);
		tab(R.id.tabBar_item_classRoom_MainActivity);
		assertSame(classroom, shownFragment());
		tab(R.id.tabBar_item_homePage_MainActivity);
		assertSame(products, shownFragment());
		assertSame(banners, main.findViewById(R.id.content_homepage_fragment_viewPager));
		assertTrue(banners.isShown());
	}

	@Test
	public void searchAndScanOpenTheirScreensOnTheFirstTwoTabs() {
		// The shared search/scan bar is checked on both the home tab and the classes tab.
		for (int tab : new int[] { R.id.tabBar_item_homePage_MainActivity, R.id.tabBar_item_classes_MainActivity }) {
			tab(tab);
			main.findViewById(R.id.pannel_search_scan_button_search).performClick();
			assertEquals(GoodsSearchActivity.class.getName(), started());
			main.findViewById(R.id.pannel_search_scan_button_scan).performClick();
			assertEquals(ScanActivity.class.getName(), started());
		}
	}

	@Test
	public void classroomScanOpensScanAndItsOtherFourButtonsDoNothing() {
		tab(R.id.tabBar_item_classRoom_MainActivity);
		// These four classroom buttons start no activity.
		for (int id : new int[] { R.id.content_classroom_fragment_button_wanfangtang,
				R.id.content_classroom_fragment_button_jiankangzixun,
				R.id.content_classroom_fragment_button_jibingbaike,
				R.id.content_classroom_fragment_button_yaopinbaike }) {
			main.findViewById(id).performClick();
			assertNull(shadowOf(main).getNextStartedActivity());
		}
		main.findViewById(R.id.content_classroom_fragment_button_yaoyaocha).performClick();
		assertEquals(ScanActivity.class.getName(), started());
	}

	@Test
	public void remindersOpenFromHomeClassroomAndPersonalTabs() {
		// Each pair is a tab and the reminders button on that tab.
		int[][] tabAndButton = {
				{ R.id.tabBar_item_homePage_MainActivity, R.id.content_homepage_fragment_button_medications_reminders },
				{ R.id.tabBar_item_classRoom_MainActivity, R.id.content_classroom_fragment_button_yongyaotixing },
				{ R.id.tabBar_item_personal_MainActivity, R.id.content_personal_fragment_button_yongyaotixing } };
		for (int[] pair : tabAndButton) {
			tab(pair[0]);
			main.findViewById(pair[1]).performClick();
			assertEquals(MedicationsRemindersManagerActivity.class.getName(), started());
		}

		MedicationsRemindersManagerActivity reminders = Robolectric
				.buildActivity(MedicationsRemindersManagerActivity.class).setup().get();
		// With no reminders the empty-state text shows and the list has zero rows.
		assertTrue(reminders.findViewById(R.id.textView_MedicationsRemindersManagerActivity_null).isShown());
		ListView list = reminders.findViewById(R.id.listView_MedicationsRemindersManagerActivity_show);
		assertEquals(0, list.getAdapter().getCount());
		// The add button's handler is called with a null view, which it does not need.
		reminders.addMedicationsReminders(null);
		assertEquals(AddMedicationsReminderActivity.class.getName(),
				shadowOf(reminders).getNextStartedActivity().getComponent().getClassName());
		Robolectric.buildActivity(AddMedicationsReminderActivity.class).setup();
		reminders.goBack(null);
		assertTrue(reminders.isFinishing());
	}

	@Test
	public void selectTabIgnoresNumbersOutsideOneToFive() {
		// A bar built on its own with only a listener, so selectTab can be checked apart from the
		// activity's layout.
		TabBarView bar = new TabBarView(main);
		// One-element array so the lambda can record the last tab number it was given.
		int[] asked = { 0 };
		bar.setListener(which -> asked[0] = which);
		// 0 and 6 are outside 1 to 5 and never reach the listener; 5 does.
		bar.selectTab(0);
		bar.selectTab(6);
		assertEquals(0, asked[0]);
		bar.selectTab(5);
		assertEquals(5, asked[0]);
	}
}
