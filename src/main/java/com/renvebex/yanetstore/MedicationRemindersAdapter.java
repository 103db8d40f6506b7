/*
 * Feeds medication reminder rows to a list view from a list that it holds by reference. getCount
 * and getItem read that list. Each row is the same inflated layout, and its holder has no views,
 * so nothing from the list element is bound to the row.
 */
package com.renvebex.yanetstore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

class MedicationRemindersAdapter extends BaseAdapter {
	final MedicationsRemindersManagerActivity activity;
	private int itemLayoutRes;
	private List medications;
	private LayoutInflater inflater;

	public MedicationRemindersAdapter(MedicationsRemindersManagerActivity activity,
			Context context, List list) {
		this.activity = activity;
		itemLayoutRes = R.layout.item_listview_medicationreminders_show;
		medications = list;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return medications.size();
	}

	@Override
	public Object getItem(int position) {
		return medications.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions serve as ids, so an item's id changes if the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MedicationReminderViewHolder holder;
		// A new row is inflated only when the list view has no recycled view to pass in.
		if (convertView == null) {
			holder = new MedicationReminderViewHolder(this);
			convertView = inflater.inflate(itemLayoutRes, null);
			convertView.setTag(holder);
		} else {
			holder = (MedicationReminderViewHolder) convertView.getTag();
		}
		
		return convertView;
	}

}
