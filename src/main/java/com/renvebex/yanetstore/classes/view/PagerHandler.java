/*
 * Moves the banner pager when SwipeTouchListener asks it to. Message 1 jumps to the first page and
 * message 2 jumps to the last, and each jump updates currentPage and the dots together.
 */
package com.renvebex.yanetstore.classes.view;

import android.os.Handler;
import android.os.Message;

class PagerHandler extends Handler {
    final HomeFragment owner;

    PagerHandler(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // 1: 回到第一页
            case 1:
                this.owner.viewPager.setCurrentItem(this.owner.currentPage = 0);
                this.owner.updateIndicator(this.owner.currentPage);
                break;
            // 2: 跳到最后一页
            case 2:
                // With three banners the last page is index 2.
                this.owner.viewPager.setCurrentItem(this.owner.currentPage = (this.owner.banners.size() - 1));
                this.owner.updateIndicator(this.owner.currentPage);
                break;
        }
        // Removes any queued messages with the same code, so several rapid swipes cause a single
        // jump.
        removeMessages(msg.what);
    }
}
