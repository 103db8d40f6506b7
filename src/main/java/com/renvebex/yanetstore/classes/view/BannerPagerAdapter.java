/*
 * Supplies ViewPager pages from a list whose elements are cast to ImageHolder. Each page is the
 * holder's own image view, which is added to the container when the page is created and removed
 * when it is destroyed.
 */
package com.renvebex.yanetstore.classes.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.renvebex.yanetstore.model.ImageHolder;

import java.util.List;

class BannerPagerAdapter extends PagerAdapter {
    final HomeFragment owner;
    private List items;

    public BannerPagerAdapter(HomeFragment owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewGroup)container).addView(((ImageHolder)items.get(position)).getImage(), 0);
        return ((ImageHolder)items.get(position)).getImage();
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewGroup)container).removeView(((ImageHolder)items.get(position)).getImage());
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A plain identity check is enough because instantiateItem returns the page view itself as
        // the page's key.
        return view == object;
    }

}
