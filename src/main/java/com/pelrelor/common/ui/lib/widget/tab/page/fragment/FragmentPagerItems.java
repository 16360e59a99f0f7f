/*
 * Holds the ordered pages of a pager together with the Context that both adapters pass to
 * FragmentPagerItem.instantiate. Pages are added only through Creator, one per add call, so page
 * order is call order.
 */
package com.pelrelor.common.ui.lib.widget.tab.page.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * The pages of a tabbed pager, built with FragmentPagerItems.with(context).add(...).create().
 */
public class FragmentPagerItems extends ArrayList<FragmentPagerItem> {

    private final Context context;

    private FragmentPagerItems(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public static Creator with(Context context) {
        return new Creator(context);
    }

    public static class Creator {

        private final FragmentPagerItems items;

        private Creator(Context context) {
            items = new FragmentPagerItems(context);
        }

        public Creator add(CharSequence title, Class<? extends Fragment> clazz) {
            return add(title, clazz, null);
        }

        public Creator add(CharSequence title, Class<? extends Fragment> clazz, Bundle args) {
            // Only the class name is stored; the fragment is created from it later by the adapter.
            items.add(new FragmentPagerItem(title, clazz.getName(), args));
            return this;
        }

        public FragmentPagerItems create() {
            // Returns the list the Creator fills, so an add after create still changes it.
            return items;
        }
    }
}
