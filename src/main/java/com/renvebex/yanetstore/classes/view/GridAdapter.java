/*
 * Backs a grid with the given list: the count and the items come straight from that list, and each
 * cell is a view inflated from one row layout that the constructor fixes.
 */
package com.renvebex.yanetstore.classes.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.renvebex.yanetstore.R;

import java.util.List;

class GridAdapter extends BaseAdapter {
    final HomeFragment owner;
    private int layoutId;
    private Context context;
    private List items;
    private LayoutInflater inflater;

    public GridAdapter(HomeFragment owner, Context context, List items) {
        this.layoutId = R.layout.item_gridview_hompage_fragment;
        this.owner = owner;
        this.context = context;
        this.items = items;
        this.inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names the same item only while the list keeps
        // its order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // With a null root the layout_ attributes on the row's root are ignored. Each new row
            // is tagged with a ParentRef built from this adapter, and a recycled row keeps the tag
            // it already has.
            convertView = this.inflater.inflate(layoutId, null);
            convertView.setTag(new ParentRef(this));
        }
        return convertView;
    }
}
