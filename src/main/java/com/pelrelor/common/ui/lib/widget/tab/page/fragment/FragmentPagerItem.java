package com.pelrelor.common.ui.lib.widget.tab.page.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * One page of a tabbed pager: its tab title, the fragment class and the fragment's arguments.
 */
public class FragmentPagerItem {

    private final CharSequence title;
    private final String className;
    private final Bundle args;

    FragmentPagerItem(CharSequence title, String className, Bundle args) {
        this.title = title;
        this.className = className;
        this.args = args;
    }

    public CharSequence getTitle() {
        return title;
    }

    /**
     * Makes a new fragment of the page's class with a copy of the page's arguments.
     */
    public Fragment instantiate(Context context) {
        Fragment fragment = Fragment.instantiate(context, className);
        if (args != null) {
            fragment.setArguments(new Bundle(args));
        }
        return fragment;
    }
}
