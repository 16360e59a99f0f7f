/*
 * Supplies catalog components built from the Context given to init; each getCatalogComponent call
 * creates a new CatalogComponentImpl, so init must run first or a null context is passed.
 */
package com.pelrelor.course.lib.open.record.detail.directory.catalogimpl;

import android.content.Context;

import com.pelrelor.player.player.tabs.catalog.CatalogComponent;
import com.pelrelor.player.player.tabs.catalog.ICatalogComponentProvider;

public class CatalogComponentProviderImpl implements ICatalogComponentProvider {
    Context mContext;

    @Override
    public CatalogComponent getCatalogComponent() {
        return new CatalogComponentImpl(mContext);
    }


    @Override
    public void init(Context context) {
        mContext = context;

    }


    CatalogComponent mCatalogComponent;



}
