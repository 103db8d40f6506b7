/*
 * On check, reports tab 4 to the TabBarView's listener and applies the selected text color; on
 * uncheck, applies the unselected color. With no listener set, neither happens.
 */
package com.renvebex.yanetstore.panel;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

class ShoppingCartTabListener implements OnCheckedChangeListener {

	final TabBarView tabBar;

	ShoppingCartTabListener(TabBarView tabBar) {
		this.tabBar = tabBar;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (this.tabBar.listener != null) {
			if (isChecked) {
				this.tabBar.listener.onTabSelected(4);
				buttonView.setTextColor(tabBar.selectedColor);
			} else {
				buttonView.setTextColor(tabBar.unselectedColor);
			}
		}
	}
}
