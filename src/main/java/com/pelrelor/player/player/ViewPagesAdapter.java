/*
 * Adapts a fixed list of prebuilt Views to a ViewPager, adding and removing those same View
 * objects instead of creating new pages.
 */
package com.pelrelor.player.player;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 播放页下方的标签页：每页就是列表里的一个 View；换新 adapter 时页面从旧的 ViewPager 上摘下再放上
 */
public class ViewPagesAdapter extends PagerAdapter {
    private final List<View> pages;

    public ViewPagesAdapter(List<View> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = pages.get(position);
        // A View may have only one parent. Detaching it first lets a page still attached to an
        // older container be added here without an IllegalStateException.
        if (page.getParent() != null) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged drop every page and instantiate it again.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
