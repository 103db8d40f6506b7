/*
 * Checks that the launcher entry opens the loading screen and that it hands over to the main
 * screen. The main looper's clock is moved just short of the three-second mark and then just past
 * it. The started intent is then built into a MainActivity. On that screen the search and scan
 * buttons must exist and the banner pager must have three pages.
 */
package com.renvebex.yanetstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The start: the launcher's LoadingActivity hands over to MainActivity three seconds later. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void launcherOpensMainActivityOnItsHomeTabAfterThreeSeconds() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Resolves the launcher class from the manifest's launch intent, so the test follows
		// whatever the manifest names, not a hard-coded class.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		assertEquals(LoadingActivity.class, launcher);
		ActivityController<? extends Activity> loading = Robolectric.buildActivity(launcher, launch).setup();
		// 2900 ms is still short of the three seconds, so no activity may have been started yet.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
		assertNull(shadowOf(loading.get()).getNextStartedActivity());

		// Another 200 ms takes the clock to 3100 ms, past the delay, so the queued message has
		// been handled and the loading screen has finished itself.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		Intent next = shadowOf(loading.get()).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(loading.get().isFinishing());

		// Builds the next screen from the very intent that was started, so extras set by the
		// loading screen reach it.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		assertNotNull(main.findViewById(R.id.pannel_search_scan_button_search));
		assertNotNull(main.findViewById(R.id.pannel_search_scan_button_scan));
		ViewPager banners = main.findViewById(R.id.content_homepage_fragment_viewPager);
		assertEquals(3, banners.getAdapter().getCount());
	}
}
