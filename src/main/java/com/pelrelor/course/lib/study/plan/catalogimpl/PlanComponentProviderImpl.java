/*
 * Supplies plan components built with the Context saved by init, so init must run before
 * getPlanComponent.
 */
package com.pelrelor.course.lib.study.plan.catalogimpl;

import android.content.Context;

import com.pelrelor.player.player.tabs.plan.IPlanComponentProvider;
import com.pelrelor.player.player.tabs.plan.PlanComponent;

public class PlanComponentProviderImpl implements IPlanComponentProvider {

    Context mContext;

    @Override
    public void init(Context context) {
        mContext = context;
    }

    @Override
    public PlanComponent getPlanComponent() {
        // A new instance is created on every call.
        return new PlanComponentImpl(mContext);
    }
}
