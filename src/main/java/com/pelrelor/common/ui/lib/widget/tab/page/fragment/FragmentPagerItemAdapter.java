/*
 * Adapts a FragmentPagerItems list to a ViewPager: count, titles and new fragments all come from
 * the list. Each fragment the base adapter hands out from instantiateItem is recorded by position
 * in holder as a weak reference, and destroyItem drops it. getPage reads that record, so it only
 * returns fragments the pager currently has.
 */
package com.pelrelor.common.ui.lib.widget.tab.page.fragment;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.lang.ref.WeakReference;

/**
 * FragmentPagerAdapter over FragmentPagerItems; getPage returns the fragment shown for a page.
 * Pages get setUserVisibleHint calls (the fragments' page statistics use them).
 */
public class FragmentPagerItemAdapter extends FragmentPagerAdapter {

    private final FragmentPagerItems pages;
    /**
     * Weak references, so holder never keeps a fragment alive on its own; a collected fragment
     * reads as null.
     */
    private final SparseArrayCompat<WeakReference<Fragment>> holder;

    @SuppressWarnings("deprecation")
    public FragmentPagerItemAdapter(FragmentManager fm, FragmentPagerItems pages) {
        super(fm);
        this.pages = pages;
        this.holder = new SparseArrayCompat<>(pages.size());
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The base adapter calls this only when its FragmentManager has no fragment for the
        // position, and each call makes a new instance.
        return pages.get(position).instantiate(pages.getContext());
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // super may return a fragment the FragmentManager already holds without calling getItem,
        // so recording here covers both new and reattached fragments.
        Object item = super.instantiateItem(container, position);
        if (item instanceof Fragment) {
            holder.put(position, new WeakReference<>((Fragment) item));
        }
        return item;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        holder.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).getTitle();
    }

    /**
     * The fragment of the page at position, or null while that page has not been created.
     */
    public Fragment getPage(int position) {
        WeakReference<Fragment> ref = holder.get(position);
        // Null both when nothing is recorded and when the referenced fragment has been collected.
        return ref == null ? null : ref.get();
    }
}
