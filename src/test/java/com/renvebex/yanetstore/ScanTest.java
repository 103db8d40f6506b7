/*
 * Runs ScanActivity against Robolectric's camera shadow. Before each test the frame clock is
 * paused and supported focus and flash modes are put on the shared camera parameters. Tests move
 * the clock in 20 ms steps so the repeating scan line animates as on a device. They check the
 * preview size and focus mode chosen on opening and the torch toggle. Switching modes goes through
 * a two-second loading dialog, and the camera is released on leaving. The order of these steps
 * matters, because the screen opens its camera only at setup and later reads the parameters set
 * here.
 */
package com.renvebex.yanetstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/** ScanActivity on Robolectric's camera shadow: opening, flash, modes and leaving. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {
	/**
	 * The same Parameters object the screen's camera uses, so the test can read what the screen
	 * set on it.
	 */
	private Camera.Parameters parameters;
	private ActivityController<ScanActivity> controller;
	private ScanActivity scan;

	@Before
	public void setUp() {
		// frames only when the clock moves: the scan line repeats for ever, so idling must not chase it
		ShadowChoreographer.setPaused(true);
		// the shadow keeps one Parameters a camera id, so the screen's camera gets these
		Camera camera = Camera.open();
		parameters = camera.getParameters();
		camera.release();
		// The focus modes the screen can choose from; continuous-picture is offered, so it should
		// be picked.
		shadowOf(parameters).setSupportedFocusModes("auto", "continuous-video", "continuous-picture");
		shadowOf(parameters).setSupportedFlashModes("off", "torch");
		// Only built here; open() runs the lifecycle after each test has finished adjusting the
		// parameters.
		controller = Robolectric.buildActivity(ScanActivity.class);
	}

	/** Opens the screen and lets its first frame lay it out. */
	private void open() {
		scan = controller.setup().get();
		// 100 ms is five frames of 20 ms.
		idle(100);
	}

	/** Moves the clock a frame at a time, so that animations run as on a device. */
	private void idle(long millis) {
		// Steps of 20 ms; for example idle(2000) makes 100 steps.
		for (long passed = 0; passed < millis; passed += 20) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
	}

	private View view(int id) {
		return scan.findViewById(id);
	}

	private int flashImage() {
		return shadowOf(((ImageView) view(R.id.imageView_ScanActivity)).getDrawable()).getCreatedFromResId();
	}

	private void chooseMode(int position) {
		((Spinner) view(R.id.spinner_ScanActivity_scan_functions)).setSelection(position);
		idle(20);
	}

	@Test
	public void openingStartsTheCameraAndARepeatingScanLine() {
		open();
		// After opening, the camera previews, rotated 90 degrees.
		assertTrue(shadowOf(scan.camera).isPreviewing());
		assertEquals(90, shadowOf(scan.camera).getDisplayOrientation());
		// the screen is 320 px wide: of 320x240 and 640x480 the height 240 is nearest
		assertEquals(320, parameters.getPreviewSize().width);
		assertEquals(240, parameters.getPreviewSize().height);
		// continuous-picture is chosen when the camera supports it.
		assertEquals("continuous-picture", parameters.getFocusMode());

		View line = view(R.id.animView_ScanActivity_erweima);
		// Only the QR scan line animates in the first mode; the barcode line is idle.
		assertNotNull(line.getAnimation());
		assertNull(view(R.id.animView_ScanActivity_barcode).getAnimation());
		long firstStart = line.getAnimation().getStartTime();
		// After six seconds the line is still animating and has been restarted with a later start
		// time.
		idle(6000);
		assertFalse(line.getAnimation().hasEnded());
		assertTrue(line.getAnimation().getStartTime() > firstStart);
	}

	@Test
	public void theFlashImageTogglesTheTorch() {
		open();
		view(R.id.imageView_ScanActivity).performClick();
		assertEquals("torch", scan.camera.getParameters().getFlashMode());
		assertEquals(R.drawable.flashligth_on, flashImage());
		view(R.id.imageView_ScanActivity).performClick();
		assertEquals("off", scan.camera.getParameters().getFlashMode());
		assertEquals(R.drawable.flashligth_off, flashImage());

		// With the camera released, the flash click changes nothing and the flash stays off.
		scan.releaseCamera();
		view(R.id.imageView_ScanActivity).performClick();
		assertNull(scan.camera);
		assertEquals("off", parameters.getFlashMode());
	}

	@Test
	public void modesSwitchBehindADialogThatClosesTwoSecondsLater() {
		open();
		assertNull(ShadowDialog.getLatestDialog());

		// Choosing mode 1 shows a loading dialog and a cover view and stops the QR line until the
		// switch completes.
		chooseMode(1);
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		assertEquals(View.VISIBLE, view(R.id.view_ScanActivity_switchFunctions_tmpView).getVisibility());
		assertNull(view(R.id.animView_ScanActivity_erweima).getAnimation());
		// After two seconds the dialog is gone and the barcode layout and its line are shown
		// instead.
		idle(2000);
		assertFalse(loading.isShowing());
		assertEquals(View.GONE, view(R.id.view_ScanActivity_switchFunctions_tmpView).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.linearLayout_ScanActivity_barcode).getVisibility());
		assertEquals(View.GONE, view(R.id.linearLayout_ScanActivity_erweima).getVisibility());
		assertNotNull(view(R.id.animView_ScanActivity_barcode).getAnimation());

		// Turns the torch on so the next check can show that mode 2 switches it off.
		view(R.id.imageView_ScanActivity).performClick();
		Camera first = scan.camera;
		chooseMode(2);
		assertEquals("off", first.getParameters().getFlashMode());
		// Mode 2 removes the flash click listener and shows the flash-off image.
		assertFalse(view(R.id.imageView_ScanActivity).hasOnClickListeners());
		assertEquals(R.drawable.flashligth_off, flashImage());
		idle(2000);
		// Two seconds later the camera is released and dropped, and manual barcode entry is shown.
		assertNull(scan.camera);
		assertTrue(shadowOf(first).isReleased());
		assertEquals(View.VISIBLE, view(R.id.linearLayout_ScanActivity_input_barcode_by_hand).getVisibility());

		// Back in mode 0 a new camera is opened and previews again, and the flash is clickable
		// again.
		chooseMode(0);
		idle(2000);
		assertNotSame(first, scan.camera);
		assertTrue(shadowOf(scan.camera).isPreviewing());
		assertTrue(view(R.id.imageView_ScanActivity).hasOnClickListeners());
		assertEquals(View.VISIBLE, view(R.id.linearLayout_ScanActivity_erweima).getVisibility());
		assertEquals(View.GONE, view(R.id.linearLayout_ScanActivity_barcode).getVisibility());
		assertEquals(View.GONE, view(R.id.linearLayout_ScanActivity_input_barcode_by_hand).getVisibility());
	}

	@Test
	public void leavingReleasesTheCameraAndStopsTheLine() {
		open();
		Camera camera = scan.camera;
		// Pausing and stopping releases the camera, drops it and clears the scan line animation.
		controller.pause().stop();
		assertNull(scan.camera);
		assertTrue(shadowOf(camera).isReleased());
		assertNull(view(R.id.animView_ScanActivity_erweima).getAnimation());
		scan.goBack(null);
		assertTrue(scan.isFinishing());
	}

	@Test
	public void previewTakesTheNearestHeightAndFocusFallsBackInOrder() {
		// Replaces the shadow's preview sizes with the three added below.
		shadowOf(parameters).initSupportedPreviewSizes();
		shadowOf(parameters).addSupportedPreviewSize(640, 480);
		shadowOf(parameters).addSupportedPreviewSize(352, 288);
		shadowOf(parameters).addSupportedPreviewSize(1280, 720);
		shadowOf(parameters).setSupportedFocusModes("auto", "macro", "fixed");
		open();
		// Of heights 480, 288 and 720, 288 is nearest to 320: 32 away against 160 and 400.
		assertEquals(352, parameters.getPreviewSize().width);
		assertEquals(288, parameters.getPreviewSize().height);
		// With neither continuous mode offered, "fixed" is chosen over "auto" and "macro".
		assertEquals("fixed", parameters.getFocusMode());

		shadowOf(parameters).setSupportedFocusModes("auto", "continuous-video");
		// Restarting the camera applies the focus choice again, now finding continuous-video.
		scan.startCamera();
		assertEquals("continuous-video", parameters.getFocusMode());
	}
}
