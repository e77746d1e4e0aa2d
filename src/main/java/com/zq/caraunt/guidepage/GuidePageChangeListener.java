package com.zq.caraunt.guidepage;

import android.support.v4.view.ViewPager;

import com.zq.caraunt.interfaces.IGuideSelectResult;

/**
 * Passes each newly selected page position on to the given callback.
 */
public class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

    private final IGuideSelectResult result;

    public GuidePageChangeListener(IGuideSelectResult result) {
        this.result = result;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        result.onSelect(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
