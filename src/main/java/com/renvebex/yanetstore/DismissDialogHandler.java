/*
 * Handles message 1 by dismissing the ProgressDialog carried in its obj, and ignores every other
 * code. After any message, queued messages with the same code are removed, so a duplicate request
 * is never run.
 */
package com.renvebex.yanetstore;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

class DismissDialogHandler extends Handler {
	final FunctionSearchResultActivity activity;

	DismissDialogHandler(FunctionSearchResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {

		case 1:
			if (message.obj != null) {
				ProgressDialog progressDialog = (ProgressDialog) message.obj;
				progressDialog.dismiss();
			}
			break;
		default:
			break;
		}
		this.removeMessages(message.what);
	}

}
