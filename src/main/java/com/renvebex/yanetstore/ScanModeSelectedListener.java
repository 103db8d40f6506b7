/*
 * Records the scan mode picked in the spinner and, after the first callback, starts the switch to
 * that mode.
 */
package com.renvebex.yanetstore;

import android.view.View;
import android.widget.AdapterView;

class ScanModeSelectedListener implements
		AdapterView.OnItemSelectedListener {

	final ScanActivity activity;
	/**
	 * The spinner reports its initial selection once; this flag lets that first call only record
	 * the mode.
	 */
	private boolean initialized;

	ScanModeSelectedListener(ScanActivity activity) {
		this.activity = activity;
		initialized = false;
	}

	@Override
	public void onItemSelected(AdapterView parent, View view,
			int position, long id) {
		activity.mode = position;
		if (!initialized) {
			initialized = true;
		} else {
			// Modes above 1 have no camera, so the torch is turned off and the flash button is
			// disabled and shown as off. ScanHandler attaches a new flash listener when the mode
			// returns to 0 or 1.
			if (activity.mode > 1) {
				activity.turnOffFlash();
				activity.flashButton.setOnClickListener(null);
				activity.flashButton.setImageResource(R.drawable.flashligth_off);
				activity.flashEnabled = false;
			}
			activity.stopScanAnimation();
			activity.showLoadingDialog();
		}
	}

	@Override
	public void onNothingSelected(AdapterView parent) {

	}

}
