/*
 * Turns a row's tag button on and off. The first click stores the button's label in the shared
 * ItemHolder, sets the owner's highlight color and shows the row's grid. The next click clears the
 * label, restores the normal color and hides the grid.
 */
package com.renvebex.yanetstore.classes.view;

import android.view.View;
import android.widget.Button;

class TagButtonClickListener implements View.OnClickListener {
    final SecondLevelAdapter owner;
    private final ItemHolder holder;
    /**
     * Each button gets its own listener, so each keeps its own on/off state.
     */
    private boolean selected;

    TagButtonClickListener(SecondLevelAdapter owner, ItemHolder holder) {
        this.owner = owner;
        this.holder = holder;
        this.selected = false;
    }

    @Override
    public void onClick(View v) {
        if (selected) {
            selected = false;
            holder.text = null;
            ((Button) v).setTextColor(owner.owner.normalColor);
            owner.hideGrid(holder);
        } else {
            selected = true;
            holder.text = ((Button) v).getText().toString();
            ((Button) v).setTextColor(owner.owner.highlightColor);
            owner.showGrid(holder);
        }
    }
}
