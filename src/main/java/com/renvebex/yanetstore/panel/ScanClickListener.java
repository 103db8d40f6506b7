/*
 * Forwards a click to the SearchScanPanel's listener as action 2, doing nothing while no listener
 * is set.
 */
package com.renvebex.yanetstore.panel;

import android.view.View;
import android.view.View.OnClickListener;

class ScanClickListener implements OnClickListener {

	final SearchScanPanel panel;

	ScanClickListener(SearchScanPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onClick(View view) {
		if (this.panel.listener != null) {
			this.panel.listener.onAction(2);
		}
	}
}
