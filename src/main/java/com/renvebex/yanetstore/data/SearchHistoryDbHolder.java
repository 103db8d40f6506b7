/*
 * Builds the single SearchHistoryDb once, from appContext at first class initialisation.
 */
package com.renvebex.yanetstore.data;

final class SearchHistoryDbHolder {
	static final SearchHistoryDb instance = new SearchHistoryDb(SearchHistoryDb.appContext);

}
