/*
 * Builds a scrollable row of tabs from a ViewPager's adapter and keeps it in step with the pager.
 * setViewPager inflates one tab per page into the inner TabStrip and registers PageListener. Pager
 * scroll events then move the strip's indicator (moveTo, which redraws) and scroll this view so
 * the current tab stays centred. Page selection sets each tab's selected state, which recolours
 * its title. Child index i of tabStrip is always page i, so the adapter must be set on the pager
 * before setViewPager is called.
 */
package com.pelrelor.common.ui.lib.widget.tab;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelrelor.common.ui.lib.R;

/**
 * Scrollable row of tabs bound to a ViewPager: one tab per page (layout widget_smart_tab, title in
 * tvTabTitle, optional icon in imgTabInfo), an indicator under the current tab that follows the
 * pager while it scrolls, and a click on a tab that switches the pager.
 */
public class SmartTabLayout extends HorizontalScrollView {

    /**
     * Only child of this scroll view; clicks, select and the indicator all treat a child's index
     * as its page position.
     */
    private final TabStrip tabStrip;
    private ViewPager viewPager;
    private OnTabClickListener onTabClickListener;
    /**
     * A single listener instance, so that a later setViewPager can remove exactly the listener it
     * added.
     */
    private final PageListener pageListener = new PageListener();
    private final ColorStateList titleColors;

    public SmartTabLayout(Context context) {
        this(context, null);
    }

    public SmartTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        // Few tabs share the whole width; many tabs scroll.
        setFillViewport(true);
        int theme = ContextCompat.getColor(context, R.color.common_theme);
        // ColorStateList takes the first state set that matches and the empty set matches every
        // state, so it must come last or selected titles would be grey too.
        titleColors = new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{theme, 0xFF666666});
        tabStrip = new TabStrip(context, theme);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    /**
     * Builds one tab per page of the pager's adapter (set the adapter first) and follows the pager.
     * Calling it again after a new adapter rebuilds the tabs.
     */
    public void setViewPager(ViewPager viewPager) {
        // Detaches from the previous pager first; otherwise that pager would keep moving the
        // indicator of the new tabs.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = viewPager;
        // Old tabs are cleared even when the new pager is null or has no adapter, which leaves an
        // empty row.
        tabStrip.removeAllViews();
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        viewPager.addOnPageChangeListener(pageListener);
        PagerAdapter adapter = viewPager.getAdapter();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Tabs are built only here, so a changed page count needs another setViewPager call.
        for (int i = 0; i < adapter.getCount(); i++) {
            // Inflating with tabStrip as parent but without attaching lets the layout's own params
            // resolve; the tab is added below with fixed params.
            View tab = inflater.inflate(R.layout.widget_smart_tab, tabStrip, false);
            TextView title = tab.findViewById(R.id.tvTabTitle);
            title.setText(adapter.getPageTitle(i));
            // A ViewGroup passes setSelected to its children, so the title takes the theme colour
            // when select marks its tab.
            title.setTextColor(titleColors);
            tab.setOnClickListener(v -> {
                // The position is read at click time from the child index, which matches i because
                // tabs are added in page order.
                int position = tabStrip.indexOfChild(v);
                if (onTabClickListener != null) {
                    onTabClickListener.onTabClicked(position);
                }
                this.viewPager.setCurrentItem(position);
            });
            // WRAP_CONTENT with weight 1 under fillViewport: when all tabs fit they share the
            // spare width equally, otherwise each keeps its content width and the row scrolls.
            tabStrip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        // No scroll is running yet, so the indicator is placed on the current page with offset 0.
        select(viewPager.getCurrentItem());
        tabStrip.moveTo(viewPager.getCurrentItem(), 0f);
    }

    /**
     * The tab view of the page at position (null if there is none).
     */
    public View getTabAt(int position) {
        return tabStrip.getChildAt(position);
    }

    private void select(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setSelected(i == position);
        }
    }

    /**
     * Scrolls so that the tab (moved on by offset towards the next one) sits in the middle.
     */
    private void scrollToTab(int position, float offset) {
        View tab = tabStrip.getChildAt(position);
        if (tab == null) {
            return;
        }
        // Worked example: tab at left 0, width 100 has centre 50; next tab at 100, width 200 has
        // centre 200; offset 0.5 gives 50 + 0.5 * 150 = 125.
        float center = tab.getLeft() + tab.getWidth() / 2f;
        View next = tabStrip.getChildAt(position + 1);
        if (next != null && offset > 0f) {
            center += offset * (next.getLeft() + next.getWidth() / 2f - center);
        }
        // HorizontalScrollView clamps the scroll range, so with a 400px view the value 125 - 200 =
        // -75 becomes 0 for tabs near the start.
        scrollTo((int) (center - getWidth() / 2f), 0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (viewPager != null) {
            // The width used to centre the tab has changed (for example on first layout), so the
            // current tab is centred again.
            scrollToTab(viewPager.getCurrentItem(), 0f);
        }
    }

    private class PageListener implements ViewPager.OnPageChangeListener {
        /**
         * Last state reported by the pager (idle, dragging or settling), read by onPageSelected.
         */
        private int scrollState;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // positionOffset runs from 0 towards 1 as the pager moves from position to position +
            // 1, so the indicator and scroll slide smoothly.
            tabStrip.moveTo(position, positionOffset);
            scrollToTab(position, positionOffset);
        }

        @Override
        public void onPageSelected(int position) {
            select(position);
            // While dragging or settling, onPageScrolled places the indicator; jumping here would
            // snap it ahead of the moving pages.
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                tabStrip.moveTo(position, 0f);
                scrollToTab(position, 0f);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            scrollState = state;
        }
    }

    /**
     * The row of tabs; draws the indicator (a short rounded bar) under the current tab.
     */
    private static class TabStrip extends LinearLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF bar = new RectF();
        /**
         * Fixed size independent of tab width: 20dp by 3dp, for example 40 by 6 px at density 2.
         */
        private final float barWidth, barHeight;
        /**
         * Written by moveTo and read by onDraw.
         */
        private int position;
        private float offset;

        TabStrip(Context context, int color) {
            super(context);
            // LinearLayout skips onDraw by default, so without this the indicator would never be
            // painted.
            setWillNotDraw(false);
            float density = getResources().getDisplayMetrics().density;
            barWidth = 20 * density;
            barHeight = 3 * density;
            paint.setColor(color);
        }

        void moveTo(int position, float offset) {
            this.position = position;
            this.offset = offset;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Null when there are no tabs or the position is out of range; then no bar is drawn.
            View tab = getChildAt(position);
            if (tab == null) {
                return;
            }
            float center = tab.getLeft() + tab.getWidth() / 2f;
            View next = getChildAt(position + 1);
            // Same interpolation as scrollToTab, so the bar and the scroll position move together.
            if (next != null && offset > 0f) {
                center += offset * (next.getLeft() + next.getWidth() / 2f - center);
            }
            // The bar is centred on the tab and sits flush with the strip's bottom edge; a radius
            // of half its height gives round ends.
            bar.set(center - barWidth / 2, getHeight() - barHeight, center + barWidth / 2, getHeight());
            canvas.drawRoundRect(bar, barHeight / 2, barHeight / 2, paint);
        }
    }

    public interface OnTabClickListener {
        /**
         * Called before the pager is switched to that position.
         */
        void onTabClicked(int position);
    }
}
