/*
 * Dismiss listener for dialogs of FunctionSearchResultActivity; it keeps a reference to the
 * activity and does nothing when a dialog closes.
 */
package com.renvebex.yanetstore;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {

	final FunctionSearchResultActivity activity;

	DialogDismissListener(FunctionSearchResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
	}

}
