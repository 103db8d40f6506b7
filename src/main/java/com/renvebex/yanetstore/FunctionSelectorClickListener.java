/*
 * Opens the function selector popup menu from the selector button and highlights the button while
 * the menu is open. The menu is built and inflated on the first click and reused after that.
 * PopupDismissListener resets the open flag and the button color.
 */
package com.renvebex.yanetstore;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

class FunctionSelectorClickListener implements View.OnClickListener {

	private PopupMenu popupMenu;
	/**
	 * Set on a click and cleared by PopupDismissListener. While it is true, further clicks are
	 * ignored, so the menu is never shown twice at once.
	 */
	boolean menuOpen;
	final FunctionSearchResultActivity activity;

	FunctionSelectorClickListener(FunctionSearchResultActivity activity) {
		this.activity = activity;
		menuOpen = false;

	}

	@Override
	public void onClick(View v) {
		if (!menuOpen) {
			menuOpen = true;
			activity.selectorButton.setTextColor(activity.highlightColor);
			if (popupMenu != null) {
				popupMenu.show();
			} else {
				// Anchored to the clicked view. Its item and dismiss listeners both use this
				// object to reach the activity and menuOpen.
				popupMenu = new PopupMenu(activity, v);
				MenuInflater menuInflater = popupMenu.getMenuInflater();
				Menu menu = popupMenu.getMenu();
				menuInflater.inflate(R.menu.menu_functions_selector, menu);
				popupMenu.setOnMenuItemClickListener(new FunctionItemClickListener(
						this));
				popupMenu.setOnDismissListener(new PopupDismissListener(this));
				popupMenu.show();
			}
		}
	}

}
