/*
 * Feeds goods search rows to a list view from a list of Product objects that it holds by
 * reference, not by copy. Each row shows a grey image placeholder, the product name, its
 * description and its price with the price unit string in front. Rows are recycled through a
 * GoodsItemViewHolder stored as the view tag.
 */
package com.renvebex.yanetstore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvebex.yanetstore.model.Product;

import java.util.List;

class GoodsSearchResultAdapter extends BaseAdapter {
	final GoodsSearchResultActivity activity;
	private int layoutRes;
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Every element must be a Product, or the casts in getView throw a ClassCastException.
	 */
	private List items;

	public GoodsSearchResultAdapter(GoodsSearchResultActivity activity,
			Context context, List list) {
		this.activity = activity;
		layoutRes = R.layout.item_listview_goodssearchresultactivity;
		this.context = context;
		items = list;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions serve as ids, so an item's id changes if the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GoodsItemViewHolder holder;
		// Views are inflated and looked up only when no recycled view is passed in. A recycled row
		// reuses the holder in its tag.
		if (convertView == null) {
			holder = new GoodsItemViewHolder(this);
			// The row is inflated without a parent, so the layout parameters of the row's root are
			// not applied.
			convertView = inflater.inflate(layoutRes, null);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.item_listview_searchresultactivity_imageView);
			holder.overviewView = (TextView) convertView
					.findViewById(R.id.item_listview_searchresultactivity_textView_function_overview);
			holder.shortNameView = (TextView) convertView
					.findViewById(R.id.item_listview_searchresultactivity_textView_short_name);
			holder.priceView = (TextView) convertView
					.findViewById(R.id.item_listview_searchresultactivity_textView_price_now);
			convertView.setTag(holder);
		} else {
			holder = (GoodsItemViewHolder) convertView.getTag();
		}
		// Every row gets the same grey fill; no product image is loaded here.
		holder.imageView.setBackgroundColor(activity.getResources().getColor(
				R.color.mid_grey));

		holder.overviewView.setText(((Product) (items.get(position))).getName());
		holder.shortNameView.setText(((Product) (items.get(position)))
				.getDescription());
		// The price string is the unit string followed by the price's string form; for example, a
		// price of 12.5 prints as the unit followed by "12.5".
		holder.priceView.setText(activity.getString(R.string.price_unit)
				+ ((Product) (items.get(position))).getPrice());
		return convertView;
	}

}
