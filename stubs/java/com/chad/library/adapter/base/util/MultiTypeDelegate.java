// Stand-in for BaseRecyclerViewAdapterHelper 2.x, which the Maven registry doesn't serve.
package com.chad.library.adapter.base.util;

import android.util.SparseIntArray;

import java.util.List;

/**
 * Maps each item to a view type and each view type to the layout registered for it. A type with
 * no layout inflates resource 0 and fails, as an unregistered type should.
 */
public abstract class MultiTypeDelegate<T> {
    private final SparseIntArray layouts = new SparseIntArray();

    protected abstract int getItemType(T t);

    public MultiTypeDelegate<T> registerItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
        return this;
    }

    /** Type of the item at position, asked by the adapter. */
    public final int getDefItemViewType(List<T> data, int position) {
        return getItemType(data.get(position));
    }

    /** Layout registered for viewType, or 0. */
    public final int getLayoutId(int viewType) {
        return layouts.get(viewType, 0);
    }
}
