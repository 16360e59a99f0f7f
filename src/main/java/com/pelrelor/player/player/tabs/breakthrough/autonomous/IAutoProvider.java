/*
 * ARouter provider contract whose one method supplies an AutoComponent instance.
 */
package com.pelrelor.player.player.tabs.breakthrough.autonomous;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IAutoProvider extends IProvider {

    AutoComponent getAutoComponent();
}
