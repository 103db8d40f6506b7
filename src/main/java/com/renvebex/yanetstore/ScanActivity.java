/*
 * Shows a portrait camera preview for scanning in modes picked from a spinner. Mode 0 shows the QR
 * frame, mode 1 the barcode frame, each with a moving scan line, and mode 2 shows manual input
 * with no camera. The camera is opened in onStart and surfaceCreated and released in onStop and
 * surfaceDestroyed. A mode change runs ScanModeSelectedListener, then showLoadingDialog, then
 * ScanHandler two seconds later, which swaps the layouts and restarts the camera and animation.
 * The flash and mode fields are package-private so those helpers can share them.
 */
package com.renvebex.yanetstore;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Point;
import android.hardware.Camera;
import android.hardware.Camera.AutoFocusCallback;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.Size;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.Spinner;

import java.io.IOException;
import java.util.List;

public class ScanActivity extends Activity implements SurfaceHolder.Callback,
		AutoFocusCallback, AnimationListener {
	public static final String TAG = ScanActivity.class.getSimpleName();

	private SurfaceHolder surfaceHolder;
	private SurfaceView surfaceView;
	private Spinner modeSpinner;
	ImageView flashButton;
	Camera camera;
	ProgressDialog progressDialog;
	View switchView, qrcodeLayout, barcodeLayout, inputLayout;
	private View qrcodeCaptureView, qrcodeAnimView, barcodeCaptureView,
			barcodeAnimView;
	/**
	 * Set by stopScanAnimation and cleared by startScanAnimation. onAnimationEnd restarts the
	 * sweep only while this is false.
	 */
	private boolean animationPaused = false;
	@SuppressLint("HandlerLeak")
	private final Handler handler = new ScanHandler(this);
	private Animation scanAnimation;
	/**
	 * Cleared in onCreate and when the mode becomes 2 or higher. While it is false and the mode is
	 * 0 or 1, ScanHandler attaches a new flash listener.
	 */
	boolean flashEnabled;

	private boolean autoFocusSuccess;
	/**
	 * The spinner position set by ScanModeSelectedListener; it is 0 until the first selection
	 * arrives.
	 */
	int mode;

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Restarting here turns the two-pass sweep into a loop that ends only when
		// stopScanAnimation runs.
		if (!animationPaused) {
			startScanAnimation();
		}
	}

	@Override
	public void onAutoFocus(boolean success, Camera camera) {
		autoFocusSuccess = success;
		// After a successful focus, startCamera reapplies the parameters to the camera that is
		// already open and restarts the preview. A failed focus leaves everything as it was.
		if (autoFocusSuccess) {
			startCamera();
			this.camera.cancelAutoFocus();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scan);
		flashEnabled = false;
		modeSpinner = (Spinner) findViewById(R.id.spinner_ScanActivity_scan_functions);
		switchView = findViewById(R.id.view_ScanActivity_switchFunctions_tmpView);
		qrcodeLayout = findViewById(R.id.linearLayout_ScanActivity_erweima);
		qrcodeCaptureView = findViewById(R.id.captureView_ScanActivity_erweima);
		qrcodeAnimView = findViewById(R.id.animView_ScanActivity_erweima);
		barcodeLayout = findViewById(R.id.linearLayout_ScanActivity_barcode);
		barcodeCaptureView = findViewById(R.id.captureView_ScanActivity_barcode);
		barcodeAnimView = findViewById(R.id.animView_ScanActivity_barcode);
		inputLayout = findViewById(R.id.linearLayout_ScanActivity_input_barcode_by_hand);
		flashButton = (ImageView) findViewById(R.id.imageView_ScanActivity);
		surfaceView = (SurfaceView) findViewById(R.id.surfaceView_ScanActivity);
		surfaceHolder = surfaceView.getHolder();
		surfaceHolder.addCallback(this);
		// The animation has to exist before onStart calls startScanAnimation.
		createScanAnimation();
		setListeners();
	}

	private void setListeners() {
		flashButton.setOnClickListener(new FlashToggleClickListener(this));
		modeSpinner.setOnItemSelectedListener(new ScanModeSelectedListener(
				this));
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		// Only when no camera is held, as after releaseCamera, does this open one and request a
		// single autofocus. Otherwise a surface change does nothing.
		if (camera == null) {
			startCamera();
			camera.autoFocus(this);
		}
	}

	/**
	 * Picks the supported preview size whose height is closest to the screen width, because the
	 * preview is rotated 90 degrees, and returns it as {height, width}. For example, with a screen
	 * width of 720 and sizes 1280x720 and 800x480, the differences are 0 and 240, so it returns
	 * {720, 1280}. With no parameters or no size list it returns {800, 480}.
	 */
	private int[] choosePreviewSize(Parameters parameters) {
		int defaultWidth = 800;
		int defaultHeight = 480;
		int[] value = new int[] { defaultWidth, defaultHeight };
		if (parameters == null) {
			return value;
		}
		List<Size> previewSizes = parameters.getSupportedPreviewSizes();
		if (previewSizes == null) {
			return value;
		}
		Point screenSize = getScreenSize();
		int[] differences = new int[previewSizes.size()];
		for (int i = 0; i < differences.length; i++) {
			differences[i] = Math.abs(previewSizes.get(i).height - screenSize.x);
		}
		int minDifference = differences[0];
		int theOne = 0;
		for (int i = 1; i < differences.length; i++) {
			// Only a strictly smaller difference replaces the choice, so on a tie the earlier size
			// wins.
			if (differences[i] < minDifference) {
				minDifference = differences[i];
				theOne = i;
			}
		}
		value[0] = previewSizes.get(theOne).height;
		value[1] = previewSizes.get(theOne).width;
		return value;
	}

	/**
	 * Opens the default camera only when none is held. Repeated calls from onStart,
	 * surfaceCreated, onAutoFocus and ScanHandler therefore reuse it and only reapply the display,
	 * the orientation, the preview size and the focus mode before restarting the preview. An
	 * IOException from setPreviewDisplay is printed, and the rest of the setup is skipped.
	 */
	final void startCamera() {
		if (camera == null) {
			camera = Camera.open();
		}
		try {
			camera.setPreviewDisplay(surfaceHolder);
			camera.setDisplayOrientation(90);
			Parameters cameraParams = camera.getParameters();
			int[] bestPreviewSize = choosePreviewSize(cameraParams);
			// Index 1 is the width and index 0 the height of the chosen size.
			cameraParams.setPreviewSize(bestPreviewSize[1], bestPreviewSize[0]);
			// chooseFocusMode overwrites this with the first mode in its own order that the camera
			// supports.
			cameraParams.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
			chooseFocusMode(cameraParams);
			camera.setParameters(cameraParams);
			camera.startPreview();
			camera.cancelAutoFocus();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Tries focus modes in a fixed order, from continuous picture first to auto last, and sets the
	 * first one the camera reports. If none matches, the earlier mode stays.
	 */
	private void chooseFocusMode(Parameters parameters) {
		if (parameters == null)
			return;
		List<String> supportedFocusModes = parameters.getSupportedFocusModes();
		if (supportedFocusModes
				.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE))
			parameters
					.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
		else if (supportedFocusModes
				.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO))
			parameters
					.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
		else if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_EDOF))
			parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_EDOF);
		else if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_FIXED))
			parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_FIXED);
		else if (supportedFocusModes
				.contains(Camera.Parameters.FOCUS_MODE_INFINITY))
			parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_INFINITY);
		else if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_MACRO))
			parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_MACRO);
		else if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO))
			parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		startCamera();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		releaseCamera();
	}

	final void releaseCamera() {
		// Nulling the field lets the next startCamera or surfaceChanged open a new camera. With no
		// camera held, the call does nothing.
		if (camera != null) {
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	private Point getScreenSize() {
		WindowManager wm = getWindowManager();
		Point size = new Point(0, 0);
		wm.getDefaultDisplay().getSize(size);
		return size;
	}

	private void createScanAnimation() {
		// The line moves from the top of its parent to the bottom. A repeat count of 1 plays it
		// twice before onAnimationEnd fires. startScanAnimation sets the duration for each mode.
		scanAnimation = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_PARENT, 0f,
				TranslateAnimation.RELATIVE_TO_PARENT, 0f,
				TranslateAnimation.RELATIVE_TO_PARENT, 0f,
				TranslateAnimation.RELATIVE_TO_PARENT, 1f);
		scanAnimation.setRepeatCount(1);
		scanAnimation.setAnimationListener(this);
	}

	final void startScanAnimation() {
		animationPaused = false;
		// Mode 0 sweeps the QR line in 2 s and mode 1 sweeps the barcode line in 1.5 s. Any other
		// mode starts nothing, but animationPaused is still cleared.
		if (mode == 0) {
			scanAnimation.setDuration(2000L);
			qrcodeAnimView.startAnimation(scanAnimation);
		} else if (mode == 1) {
			scanAnimation.setDuration(1500L);
			barcodeAnimView.startAnimation(scanAnimation);
		}

	}

	final void stopScanAnimation() {
		animationPaused = true;
		// Both views are cleared, so the animation stops whichever mode was running.
		qrcodeAnimView.clearAnimation();
		barcodeAnimView.clearAnimation();
	}

	/**
	 * Switches to torch mode only when a camera is open, it reports flash modes, and torch is one
	 * of them. It returns early if torch is already set, so setParameters is not called again.
	 */
	final void turnOnFlash() {
		if (camera != null) {
			Parameters parameters = camera.getParameters();
			if (parameters == null)
				return;
			List<String> flashModes = parameters.getSupportedFlashModes();
			if (flashModes != null && !flashModes.isEmpty()) {
				if (Parameters.FLASH_MODE_TORCH.equals(parameters
						.getFlashMode()))
					return;
				if (flashModes.contains(Parameters.FLASH_MODE_TORCH)) {
					parameters.setFlashMode(Parameters.FLASH_MODE_TORCH);
					camera.setParameters(parameters);
				}
			}
		}
	}

	/**
	 * Works like turnOnFlash, but for the off mode.
	 */
	final void turnOffFlash() {
		if (camera != null) {
			Parameters parameters = camera.getParameters();
			if (parameters == null)
				return;
			List<String> flashModes = parameters.getSupportedFlashModes();
			if (flashModes != null && !flashModes.isEmpty()) {
				if (Parameters.FLASH_MODE_OFF.equals(parameters.getFlashMode()))
					return;
				if (flashModes.contains(Parameters.FLASH_MODE_OFF)) {
					parameters.setFlashMode(Parameters.FLASH_MODE_OFF);
					camera.setParameters(parameters);
				}
			}
		}
	}

	/**
	 * Shows a non-cancelable progress dialog, created once and reused while it exists, and makes
	 * the switch overlay visible. It then queues message 1 for two seconds later, when ScanHandler
	 * finishes the mode switch.
	 */
	final void showLoadingDialog() {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setCancelable(false);
		}
		switchView.setVisibility(View.VISIBLE);
		progressDialog.show();
		handler.sendEmptyMessageDelayed(1, 2000L);
	}

	public void goBack(View v) {
		this.finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops surface callbacks from reaching this activity once it is destroyed.
		surfaceHolder.removeCallback(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The camera is also started here, since onStop releases it and this runs again when the
		// activity comes back.
		startCamera();
		startScanAnimation();

	}

	@Override
	protected void onStop() {
		super.onStop();
		releaseCamera();
		stopScanAnimation();
	}

}
