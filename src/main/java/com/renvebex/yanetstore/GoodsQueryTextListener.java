/*
 * Runs a goods search when the query is submitted and ignores the text changes in between.
 */
package com.renvebex.yanetstore;

import android.widget.SearchView;

class GoodsQueryTextListener implements SearchView.OnQueryTextListener {
	final GoodsSearchResultActivity activity;

	GoodsQueryTextListener(GoodsSearchResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		// Returning true marks each change as handled, so no search runs per keystroke.
		return true;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		/* display product search result */
		if (activity.inputMethodManager != null) {
			activity.inputMethodManager.hideSoftInputFromWindow(
					activity.searchView.getWindowToken(), 0);
		}
		// The old results are cleared and the list is refreshed before the new search starts, so
		// stale rows disappear during loading.
		activity.showLoadingAnimation();
		activity.results.clear();
		activity.updateResultList();
		activity.searchView.clearFocus();
		// comprehensiveButton is checked again before each new search.
		activity.comprehensiveButton.setChecked(true);
		activity.executeSearch(activity.firstClass, activity.secondClass,
				activity.thirdClass);
		return true;
	}

}
