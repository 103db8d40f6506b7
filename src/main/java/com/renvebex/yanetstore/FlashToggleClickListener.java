/*
 * Toggles the camera torch each time the flash button is clicked and swaps the button icon to
 * match. The on or off state is kept in this listener, not read back from the camera.
 */
package com.renvebex.yanetstore;

import android.view.View;

class FlashToggleClickListener implements View.OnClickListener {

	final ScanActivity activity;
	/**
	 * Starts false, so the first click turns the torch on. When ScanHandler attaches a new
	 * listener, the state starts over at off.
	 */
	private boolean flashOn;

	FlashToggleClickListener(ScanActivity activity) {
		this.activity = activity;
		flashOn = false;
	}

	@Override
	public void onClick(View v) {
		if (activity.flashButton != null) {
			if (flashOn) {
				activity.flashButton
						.setImageResource(R.drawable.flashligth_off);
				activity.turnOffFlash();
				flashOn = false;
				activity.flashEnabled = true;
			} else {
				activity.flashButton.setImageResource(R.drawable.flashligth_on);
				activity.turnOnFlash();
				flashOn = true;
			}
		}
	}

}
