package com.renvebex.yanetstore;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item clicks on the goods list do nothing.
 */
class GoodsItemClickListener implements AdapterView.OnItemClickListener {

	final GoodsSearchResultActivity activity;

	GoodsItemClickListener(GoodsSearchResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
	}

}
