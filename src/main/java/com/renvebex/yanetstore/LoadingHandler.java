package com.renvebex.yanetstore;

import android.os.Handler;
import android.os.Message;

/**
 * Message 1, sent three seconds after LoadingActivity starts, moves on to MainActivity.
 */
class LoadingHandler extends Handler {
	final LoadingActivity activity;

	LoadingHandler(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Only message 1 does anything; any other what value is ignored.
		switch (msg.what) {
		case 1:
			activity.gotoMainActivity();
			break;
		default:
			break;
		}
	}
}
