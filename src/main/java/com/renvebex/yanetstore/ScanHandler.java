/*
 * Finishes a scan mode switch two seconds after showLoadingDialog. Message 1 closes the progress
 * dialog and the switch overlay and hides manual input. It then shows the layout for
 * activity.mode: for modes 0 and 1 it makes sure the camera is open and restarts the scan
 * animation, and for mode 2 it releases the camera and shows the input layout. Other message codes
 * are ignored.
 */
package com.renvebex.yanetstore;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ScanHandler extends Handler {
	final ScanActivity activity;

	ScanHandler(ScanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.progressDialog.dismiss();
			activity.switchView.setVisibility(View.GONE);
			// Nulling lets the next showLoadingDialog build a new dialog.
			activity.progressDialog = null;

			if (activity.inputLayout != null) {
				activity.inputLayout.setVisibility(View.GONE);
			}
			// Mode 2 runs without the camera; it is released further down.
			if (activity.mode == 0 || activity.mode == 1) {
				if (activity.camera == null) {
					activity.startCamera();
				}
			}

			// Reattaches the flash listener in modes 0 and 1 when flashEnabled is false, for example
			// after mode 2 had removed it. A new listener starts in the off state.
			if (!activity.flashEnabled && activity.mode <= 1) {
				if (activity.flashButton != null) {
					activity.flashButton
							.setOnClickListener(new FlashToggleClickListener(
									activity));
				}
			}

			if (activity.mode == 0) {
				if (activity.qrcodeLayout != null) {
					activity.qrcodeLayout.setVisibility(View.VISIBLE);
				}

				if (activity.barcodeLayout != null) {
					activity.barcodeLayout.setVisibility(View.GONE);
				}
				activity.startScanAnimation();
			} else if (activity.mode == 1) {
				if (activity.qrcodeLayout != null) {
					activity.qrcodeLayout.setVisibility(View.GONE);
				}

				if (activity.barcodeLayout != null) {
					activity.barcodeLayout.setVisibility(View.VISIBLE);
				}
				activity.startScanAnimation();
			} else if (activity.mode == 2) {
				activity.releaseCamera();
				if (activity.inputLayout != null) {
					activity.inputLayout.setVisibility(View.VISIBLE);
				}
			}
			break;
		default:
			break;
		}
		// Drops any other queued message 1, such as one from a second quick selection, which would
		// otherwise run after the dialog reference was nulled.
		removeMessages(msg.what);
	}
}
