/*
 * Colors a goods view-mode button with the activity's highlight color when it is checked and with
 * its normal color when it is unchecked.
 */
package com.renvebex.yanetstore;

import android.widget.CompoundButton;

class GoodsViewCheckListener implements
		CompoundButton.OnCheckedChangeListener {
	final GoodsSearchResultActivity activity;

	GoodsViewCheckListener(GoodsSearchResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			buttonView.setTextColor(activity.highlightColor);
		} else {
			buttonView.setTextColor(activity.normalColor);
		}
	}

}
