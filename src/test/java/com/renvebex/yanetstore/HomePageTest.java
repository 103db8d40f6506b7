/*
 * Exercises the home page shown on MainActivity's first tab and the screens its buttons open.
 * Views are found by resource name under one common prefix. Each button click is checked through
 * the intent it starts and its extra. The banner test checks the three pages, their wrap-around
 * swipes and their indicators. Further tests build the customer, function and brand screens from
 * those intents and check their titles. For the function screen they also check the popup selector
 * and the progress dialog that follows when the menu closes.
 */
package com.renvebex.yanetstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The home page of tab 1 and the screens its buttons open. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
	/**
	 * Shared start of every home page id name; view() adds the rest.
	 */
	private static final String P = "content_homepage_fragment_";
	private MainActivity main;

	@Before
	public void openMain() {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private View view(String name) {
		return main.findViewById(main.getResources().getIdentifier(P + name, "id", main.getPackageName()));
	}

	private boolean indicatorChecked(int index) {
		return ((RadioButton) view("ggViewPager_child_index_" + index)).isChecked();
	}

	/**
	 * A fast press-and-release fling from fromX to toX; idling lets the pager settle on its new
	 * page.
	 */
	private void swipe(View pager, float fromX, float toX) {
		long now = SystemClock.uptimeMillis();
		pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 50, 0));
		pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, toX, 50, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Clicks the home page button and returns the intent it started. */
	private Intent click(String name) {
		view(name).performClick();
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void bannersWrapAroundAndIndicatorsFollowThePage() {
		ViewPager pager = (ViewPager) view("viewPager");
		assertEquals(3, pager.getAdapter().getCount());
		// A fourth indicator exists in the layout but is hidden, since there are only three
		// banners.
		assertEquals(View.GONE, view("ggViewPager_child_index_3").getVisibility());
		assertTrue(indicatorChecked(0));

		pager.setCurrentItem(2);
		assertTrue(indicatorChecked(2));
		// Swiping left from the last banner, page 2, wraps to page 0.
		swipe(pager, 300, 100);
		assertEquals(0, pager.getCurrentItem());
		assertTrue(indicatorChecked(0));
		swipe(pager, 100, 300);
		assertEquals(2, pager.getCurrentItem());
		assertTrue(indicatorChecked(2));

		// a page with no indicator leaves the checked one
		ViewPager.OnPageChangeListener homePage = ReflectionHelpers.getField(pager, "mOnPageChangeListener");
		homePage.onPageSelected(4);
		assertTrue(indicatorChecked(2));

		GridView promotions = (GridView) view("promotion_goods_gridView");
		// The promotion grid shows two items.
		assertEquals(2, promotions.getChildCount());
	}

	@Test
	public void customerButtonsOpenTheirTitledScreen() {
		// Each customer button passes its own text in the "CUSTOMER_CLASSES" extra, and the opened
		// screen shows that text as its title.
		for (String name : new String[] { "nanshi", "nvshi", "laoren", "haitong" }) {
			String text = ((Button) view("button_" + name)).getText().toString();
			Intent intent = click("button_" + name);
			assertEquals(CustomerSearchResultActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals(text, intent.getStringExtra("CUSTOMER_CLASSES"));
			CustomerSearchResultActivity screen = Robolectric.buildActivity(CustomerSearchResultActivity.class, intent)
					.setup().get();
			assertEquals(text, ((TextView) screen.findViewById(
					R.id.textView_CustomerSearchResultActivity_topPanel_title)).getText().toString());
		}
		// Without the extra, the title falls back to "人群分类".
		CustomerSearchResultActivity plain = Robolectric.buildActivity(CustomerSearchResultActivity.class).setup().get();
		assertEquals("人群分类", ((TextView) plain.findViewById(
				R.id.textView_CustomerSearchResultActivity_topPanel_title)).getText().toString());
		plain.goBack(null);
		assertTrue(plain.isFinishing());
	}

	@Test
	public void functionButtonsOpenTheirScreenWhoseSelectorRetitlesIt() {
		String[] names = { "ganmaokesou", "jishengbiyun", "changweiyongyao", "yinxingyanjing", "xinnaoxueguan",
				"nanke", "zibubugai", "pifuyongyao", "fengshigutong", "erke" };
		// Keeps the intent of the last button in the loop, "erke", whose text is "儿科".
		Intent intent = null;
		for (String name : names) {
			String text = ((Button) view("classes_functions_" + name)).getText().toString();
			intent = click("classes_functions_" + name);
			assertEquals(FunctionSearchResultActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals(text, intent.getStringExtra("FUNCTIONS_CLASSES"));
		}
		FunctionSearchResultActivity screen = Robolectric.buildActivity(FunctionSearchResultActivity.class, intent)
				.setup().get();
		TextView title = screen.findViewById(R.id.textView_FunctionSearchResultActivity_topPanel_title);
		assertEquals("儿科", title.getText().toString());

		screen.findViewById(R.id.button_FunctionSearchResultActivity_functionsSelector).performClick();
		PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
		Menu menu = popup.getMenu();
		// The selector lists ten functions.
		assertEquals(10, menu.size());
		PopupMenu.OnMenuItemClickListener pick = shadowOf(popup).getOnMenuItemClickListener();
		// Picking item 0, "感冒咳嗽", retitles the screen.
		pick.onMenuItemClick(menu.getItem(0));
		assertEquals("感冒咳嗽", title.getText().toString());
		// The title is changed by hand so the next check can show that picking the same item again
		// sets nothing.
		title.setText("changed here");
		pick.onMenuItemClick(menu.getItem(0));
		assertEquals("changed here", title.getText().toString());

		// the menu closes as on a device: its dismiss listener runs
		PopupMenu.OnDismissListener closed = ReflectionHelpers.getField(popup, "mOnDismissListener");
		closed.onDismiss(popup);
		// Closing the menu shows a progress dialog; it is still open after 9 seconds and closed by
		// the 10th.
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
		assertTrue(progress.isShowing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertFalse(progress.isShowing());

		screen.goBack(null);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void brandButtonsOpenTheBrandScreenWhichToastsTheBrand() {
		// Buttons brands_01 to brands_05 pass "品牌01" to "品牌05" in the "BRANDS_WHICH" extra.
		for (int i = 1; i <= 5; i++) {
			Intent intent = click("brands_0" + i);
			assertEquals(BrandDisplayActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals("品牌0" + i, intent.getStringExtra("BRANDS_WHICH"));
		}
		// The brand screen shows the brand it was given as a toast.
		Robolectric.buildActivity(BrandDisplayActivity.class,
				new Intent(main, BrandDisplayActivity.class).putExtra("BRANDS_WHICH", "品牌03")).setup();
		assertEquals("品牌03", ShadowToast.getTextOfLatestToast());
	}
}
