/*
 * Watches touches on the banner pager to let it wrap around. A leftward drag of at least 70 pixels
 * on the last page asks PagerHandler for the first page, and a rightward drag of at least 70
 * pixels on the first page asks for the last. Only the down and up positions decide this.
 */
package com.renvebex.yanetstore.classes.view;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class SwipeTouchListener implements View.OnTouchListener {
    final HomeFragment owner;
    private float downX, deltaX;

    SwipeTouchListener(HomeFragment owner) {
        this.owner = owner;
    }



    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        // With one banner or none there is no other page to wrap to.
        if (owner.banners != null && owner.banners.size() > 1 ) {
            switch(event.getAction() ){
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    deltaX = event.getX() - downX;
                    break;
                case MotionEvent.ACTION_UP:
                    // For example, a touch that goes down at x=300 and up at x=200 gives a deltaX
                    // of -100, which passes -70.
                    deltaX = event.getX() - downX;
                    // 在最后一页左滑回到第一页，在第一页右滑跳到最后一页
                    if (deltaX <= -70 && owner.currentPage == owner.banners.size() - 1)
                        owner.handler.sendEmptyMessage(1);
                    else if (deltaX >= 70 && owner.currentPage == 0)
                        owner.handler.sendEmptyMessage(2);
                    downX = deltaX = 0;
                    break;
            }
        }
        // Returning false leaves the event to the pager, so normal paging still runs.
        return false;
    }
}
