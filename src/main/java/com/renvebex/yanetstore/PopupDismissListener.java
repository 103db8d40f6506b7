/*
 * When the function popup closes for any reason, restores the selector button's white text, clears
 * menuOpen so the next click can open the menu, and shows the activity's progress dialog.
 */
package com.renvebex.yanetstore;

import android.widget.PopupMenu;

class PopupDismissListener implements PopupMenu.OnDismissListener {
	final FunctionSelectorClickListener owner;

	PopupDismissListener(FunctionSelectorClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onDismiss(PopupMenu menu) {
		owner.activity.selectorButton
				.setTextColor(owner.activity.whiteColor);
		owner.menuOpen = false;
		owner.activity.showProgressDialog();
	}

}
