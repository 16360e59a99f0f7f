/*
 * ARouter provider contract whose one method returns a CatalogComponent instance.
 */
package com.pelrelor.player.player.tabs.catalog;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ICatalogComponentProvider extends IProvider {

    CatalogComponent getCatalogComponent();
}
