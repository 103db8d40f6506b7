/*
 * Forwards a click on a grid item to the listener held by the owner's owner. It passes the row's
 * selected label along with the clicked item's value under the first label key, and does nothing
 * when no listener is set.
 */
package com.renvebex.yanetstore.classes.view;

import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;
import java.util.List;

class ItemSelectListener implements AdapterView.OnItemClickListener {
    final SecondLevelAdapter owner;
    private final ItemHolder holder;
    private final List items;

    ItemSelectListener(SecondLevelAdapter owner, ItemHolder holder, List items) {
        this.owner = owner;
        this.holder = holder;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each item must be a HashMap holding labelKeys[0]. A missing key gives null, and toString
        // then throws.
        if (owner.owner.listener != null)
            owner.owner.listener.onSelected(holder.text, ((HashMap) items.get(position)).get(owner.owner.labelKeys[0]).toString());
    }
}
