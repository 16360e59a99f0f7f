/*
 * An ARouter provider interface that hands out a PlanComponent instance.
 */
package com.pelrelor.player.player.tabs.plan;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IPlanComponentProvider extends IProvider {

    /**
     * 获取 planCompoment 实例
     */
    PlanComponent getPlanComponent();
}
