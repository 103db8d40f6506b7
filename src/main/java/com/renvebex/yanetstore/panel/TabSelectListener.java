/*
 * Receives the tab number, 1 to 5, of a newly checked tab.
 */
package com.renvebex.yanetstore.panel;

public interface TabSelectListener {
	public void onTabSelected(int which);
}
