package com.renvebex.yanetstore;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * A click on a row of the goods list opens the goods details.
 */
class GoodsItemClickListener implements AdapterView.OnItemClickListener {

	final GoodsSearchResultActivity activity;

	GoodsItemClickListener(GoodsSearchResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		activity.startActivity(new Intent(activity, GoodsDetailsActivity.class));
	}

}
