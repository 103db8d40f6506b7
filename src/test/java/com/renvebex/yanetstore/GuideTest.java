/*
 * Walks GuideActivity's pager of five pages and checks, after each move, that the matching radio
 * button is checked. It also checks that the enter button shows only on the last page. Pages are
 * changed both by setCurrentItem and by synthetic swipes. The swipes show that going past either
 * end wraps around, and the enter button starts MainActivity and finishes the guide.
 */
package com.renvebex.yanetstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** GuideActivity: five pages, their indicators, the wrap-around swipe and the enter button. */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {
	/**
	 * Indicator ids in page order, so INDICATORS[page] is the button that must be checked on that
	 * page.
	 */
	private static final int[] INDICATORS = { R.id.radioButton_0_GuideActivity, R.id.radioButton_1_GuideActivity,
			R.id.radioButton_2_GuideActivity, R.id.radioButton_3_GuideActivity, R.id.radioButton_4_GuideActivity };

	/**
	 * A press and a release 10 ms apart at height 50 make a quick fling from fromX to toX; idling
	 * then lets the pager settle.
	 */
	private static void swipe(View pager, float fromX, float toX) {
		long now = SystemClock.uptimeMillis();
		pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 50, 0));
		pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, toX, 50, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void assertOnPage(GuideActivity guide, ViewPager pager, int page) {
		assertEquals(page, pager.getCurrentItem());
		assertTrue(((RadioButton) guide.findViewById(INDICATORS[page])).isChecked());
		View enter = guide.findViewById(R.id.button_GuideActivity_gotoMainActivity);
		// The enter button is shown only on page 4, the last of the five.
		assertEquals(page == 4 ? View.VISIBLE : View.GONE, enter.getVisibility());
	}

	@Test
	public void pagesIndicatorsSwipesAndEnter() {
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
		ViewPager pager = guide.findViewById(R.id.viewPager_GuideActivity);
		assertEquals(5, pager.getAdapter().getCount());
		assertOnPage(guide, pager, 0);
		for (int page = 1; page < 5; page++) {
			pager.setCurrentItem(page);
			assertOnPage(guide, pager, page);
		}

		// Swiping left from the last page wraps to page 0.
		swipe(pager, 300, 100);
		assertOnPage(guide, pager, 0);
		// Swiping right from page 0 wraps to page 4.
		swipe(pager, 100, 300);
		assertOnPage(guide, pager, 4);

		guide.findViewById(R.id.button_GuideActivity_gotoMainActivity).performClick();
		assertEquals(MainActivity.class.getName(),
				shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
		// Entering the main screen also finishes the guide, so it is not left behind on the back
		// stack.
		assertTrue(guide.isFinishing());
	}
}
