/*
 * Applies an entry picked from the function popup menu. A non-empty title that differs from the
 * activity's functionClasses becomes the new value and is shown in titleView. The method returns
 * true, so the click counts as handled.
 */
package com.renvebex.yanetstore;

import android.view.MenuItem;
import android.widget.PopupMenu;

class FunctionItemClickListener implements PopupMenu.OnMenuItemClickListener {
	final FunctionSelectorClickListener owner;

	FunctionItemClickListener(FunctionSelectorClickListener owner) {
		this.owner = owner;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		String title = item.getTitle().toString();
		if (title == null || title.isEmpty()
				|| title.equals(owner.activity.functionClasses)) {
		} else {
			owner.activity.functionClasses = title;
			owner.activity.titleView.setText(owner.activity.functionClasses);
		}
		return true;
	}

}
