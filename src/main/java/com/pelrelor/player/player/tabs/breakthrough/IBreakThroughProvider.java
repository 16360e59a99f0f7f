/*
 * ARouter provider contract whose one method hands out a BreakThroughComponent for callers to
 * embed.
 */
package com.pelrelor.player.player.tabs.breakthrough;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IBreakThroughProvider extends IProvider {

    BreakThroughComponent getBreakThroughComponent();
}
