/*
 * Receives a panel action code: 1 for search, 2 for scan.
 */
package com.renvebex.yanetstore.panel;

public interface SearchScanListener {
	public void onAction(int which);
}
