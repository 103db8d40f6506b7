/*
 * Moves the guide pager on request. Message 1 goes to the first page and checks indicator0.
 * Message 2 goes to page index 4 and checks indicator4. In both cases currentPage is updated to
 * match.
 */
package com.renvebex.yanetstore;

import android.os.Handler;
import android.os.Message;

class GuidePageHandler extends Handler {
	final GuideActivity activity;

	GuidePageHandler(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			activity.currentPage = 0;
			activity.viewPager.setCurrentItem(0);
			activity.indicator0.setChecked(true);
			break;
		case 2:
			activity.currentPage = activity.pages.size() - 1;
			activity.viewPager.setCurrentItem(4);
			activity.indicator4.setChecked(true);
		default:
			break;
		}
	}
}
