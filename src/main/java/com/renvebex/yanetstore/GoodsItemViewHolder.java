/*
 * Caches the image view and three text views of one goods list row, so GoodsSearchResultAdapter
 * does not have to look them up again.
 */
package com.renvebex.yanetstore;

import android.widget.ImageView;
import android.widget.TextView;

class GoodsItemViewHolder {
	final GoodsSearchResultAdapter adapter;
	ImageView imageView;
	TextView overviewView, shortNameView, priceView;

	GoodsItemViewHolder(GoodsSearchResultAdapter adapter) {
		this.adapter = adapter;
	}

}
