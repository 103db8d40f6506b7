/*
 * Drives GoodsSearchResultActivity, which is opened with a keyword in the "third_classes" extra.
 * On creation it shows that keyword in its search box and a loading view. A loader thread then
 * queues its products to the main thread, and the test waits for that in real time. Once the
 * looper is idled, the loading view is hidden, one toast reports the count and the list shows one
 * row per product. Other tests skip the loader by calling onProductsLoaded and onAnimationEnd
 * directly. They check the rows, the click through to GoodsDetailsActivity and the colours of the
 * sort buttons.
 */
package com.renvebex.yanetstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SearchView;
import android.widget.TextView;

import com.renvebex.yanetstore.model.Product;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** GoodsSearchResultActivity: the search it submits, the loader, the toast, the list and sorting. */
@RunWith(RobolectricTestRunner.class)
public class GoodsSearchResultTest {
	/**
	 * Kept so each test can decide how far the lifecycle runs past create.
	 */
	private ActivityController<GoodsSearchResultActivity> controller;
	private GoodsSearchResultActivity screen;
	private View loading;
	private ListView list;

	@Before
	public void open() {
		// The keyword travels in the same extra that the classes tab and the search screen fill.
		Intent intent = new Intent().putExtra("third_classes", "感冒");
		// Only create runs here, so the loader's queued result stays unhandled until a test starts
		// the activity and idles the looper.
		controller = Robolectric.buildActivity(GoodsSearchResultActivity.class, intent).create();
		screen = controller.get();
		loading = screen.findViewById(R.id.view_GoodsSearchResultActivity_animationView_container);
		list = screen.findViewById(R.id.listView_GoodsSearchResultActivity);
	}

	/** Waits, in real time, until the loader's thread has queued its products for the main thread. */
	private static void waitForLoader() throws InterruptedException {
		// The loader works on its own thread, so the test polls the main queue in real time
		// instead of moving Robolectric's clock.
		MessageQueue queue = Looper.getMainLooper().getQueue();
		// At most 500 tries 10 ms apart, about five seconds, before failing.
		for (int tries = 0; tries < 500; tries++) {
			// Locks the queue object, which enqueueing also locks, so the message chain is not
			// read while another thread links a message in.
			synchronized (queue) {
				// Walks the queue's private linked list of pending messages, head first, through
				// each message's next field.
				Message m = ReflectionHelpers.getField(queue, "mMessages");
				for (; m != null; m = ReflectionHelpers.getField(m, "next")) {
					// The loader's result is recognised by the simple class name of the handler it
					// was sent to.
					if (m.getTarget() != null && m.getTarget().getClass().getSimpleName().equals("LoaderHandler")) {
						return;
					}
				}
			}
			Thread.sleep(10);
		}
		throw new AssertionError("the loader posted nothing");
	}

	/**
	 * Each finished search must add exactly one toast on top of toastsBefore, hide the loading
	 * view and show as many rows as there are results.
	 */
	private void assertToastAndList(int toastsBefore) {
		assertEquals(View.GONE, loading.getVisibility());
		assertEquals(toastsBefore + 1, ShadowToast.shownToastCount());
		int found = screen.results.size();
		if (found == 0) {
			assertEquals(screen.getString(R.string.not_search_result), ShadowToast.getTextOfLatestToast());
		} else {
			// The toast joins two strings around the count, for example "共搜索到" + 2 + "件商品".
			assertEquals(screen.getString(R.string.has_searched) + found + screen.getString(R.string.number_of_result),
					ShadowToast.getTextOfLatestToast());
		}
		assertEquals(found, list.getAdapter().getCount());
	}

	@Test
	public void theKeywordIsSearchedAtOnceAndSearchedAgainFromTheBox() throws Exception {
		SearchView box = screen.findViewById(R.id.searchView_GoodsSearchResultActivity);
		assertEquals("感冒", box.getQuery().toString());
		assertEquals(View.VISIBLE, loading.getVisibility());
		waitForLoader();
		// The loader's message is queued but not yet handled, so there are no results yet.
		assertTrue(screen.results.isEmpty());
		controller.start().resume().visible();
		// Idling a second runs the queued result and whatever the screen posts after it, ending
		// with the toast.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertToastAndList(0);

		// Submitting from the box starts a new search: the loading view returns and the list is
		// emptied until the new result arrives.
		box.setQuery("感冒", true);
		assertEquals(View.VISIBLE, loading.getVisibility());
		assertEquals(0, list.getAdapter().getCount());
		waitForLoader();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// The second search adds the second toast.
		assertToastAndList(1);
	}

	private static Product product(String name, String description, double price) {
		Product product = new Product();
		product.setName(name);
		product.setDescription(description);
		product.setPrice(price);
		return product;
	}

	/**
	 * Stands in for the loader and its animation: the products are handed over directly, then the
	 * animation end that shows the toast and the list.
	 */
	private void deliver(Product... products) {
		controller.start().resume().visible();
		screen.onProductsLoaded(Arrays.asList(products));
		screen.onAnimationEnd(null);
	}

	@Test
	public void rowsShowNameDescriptionAndPriceAndNoneGivesNotFound() {
		deliver(product("止咳", "川贝枇杷膏", 3), product("退烧", "布洛芬", 4));
		assertEquals("共搜索到2件商品", ShadowToast.getTextOfLatestToast());
		// Row 1 is the second product, so it shows "退烧", "布洛芬" and price 4.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("退烧", ((TextView) row.findViewById(
				R.id.item_listview_searchresultactivity_textView_function_overview)).getText().toString());
		assertEquals("布洛芬", ((TextView) row.findViewById(
				R.id.item_listview_searchresultactivity_textView_short_name)).getText().toString());
		// The price is "￥" followed by the double, so 4 shows as "4.0".
		assertEquals("￥4.0", ((TextView) row.findViewById(
				R.id.item_listview_searchresultactivity_textView_price_now)).getText().toString());

		// An empty result replaces the earlier rows and gives the not-found toast.
		screen.onProductsLoaded(Collections.emptyList());
		screen.onAnimationEnd(null);
		assertEquals(screen.getString(R.string.not_search_result), ShadowToast.getTextOfLatestToast());
		assertEquals(0, list.getCount());
	}

	@Test
	public void aClickOnARowOpensTheGoodsDetails() {
		deliver(product("止咳", "川贝枇杷膏", 3));
		// Idling lets the list lay out its first row before it is clicked.
		shadowOf(Looper.getMainLooper()).idle();
		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent details = shadowOf(screen).getNextStartedActivity();
		assertEquals(GoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
		// Building the details screen from the started intent checks that it opens with the extras
		// it was given.
		Robolectric.buildActivity(GoodsDetailsActivity.class, details).setup();
	}

	@Test
	public void theCheckedSortButtonIsRedAndTheOthersGrey() {
		controller.start().resume().visible();
		int red = screen.getResources().getColor(R.color.holo_red_light);
		int grey = screen.getResources().getColor(R.color.dark_grey_black);
		int[] ids = { R.id.radioButton_GoodsSearchResultActivity_zonghe,
				R.id.radioButton_GoodsSearchResultActivity_xiaoliang, R.id.radioButton_GoodsSearchResultActivity_jiage };
		// Checks buttons 1, 2 and then 0, so each one is checked once and the red colour moves off
		// the one checked before.
		for (int checked : new int[] { 1, 2, 0 }) {
			screen.findViewById(ids[checked]).performClick();
			for (int i = 0; i < ids.length; i++) {
				RadioButton button = screen.findViewById(ids[i]);
				assertEquals(i == checked ? red : grey, button.getCurrentTextColor());
			}
		}
	}
}
