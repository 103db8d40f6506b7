/*
 * Holds per-row state for SecondLevelAdapter: the row's button, its grid and its selected label,
 * which both row listeners share.
 */
package com.renvebex.yanetstore.classes.view;

import android.widget.Button;

import com.renvebex.yanetstore.widgets.BaseGridView;

class ItemHolder {
    final SecondLevelAdapter owner;
    String text;
    Button button;
    BaseGridView gridView;

    ItemHolder(SecondLevelAdapter owner) {
        this.owner = owner;
    }
}
