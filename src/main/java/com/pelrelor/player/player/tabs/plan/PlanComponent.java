/*
 * Abstract LinearLayout base for a plan catalog view: each constructor stores the context, then
 * inflates the plan_catalog layout into itself and gives its rvPlan list a linear layout manager.
 * Subclasses supply the abstract operations for loading a plan by package code, taking resource
 * lists, choosing and switching the playing resource, and refreshing the list.
 */
package com.pelrelor.player.player.tabs.plan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrelor.player.R;
import com.pelrelor.player.player.playback.CoursePlayDetailDataBean;

import java.util.List;

public abstract class PlanComponent extends LinearLayout {
    public Context mContext;

    public PlanComponent(Context context) {
        super(context);
        // Must be assigned before initView, because initView inflates and builds the layout
        // manager through mContext.
        this.mContext = context;
        initView();
    }

    public PlanComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    /**
     * Set in initView during construction, so it is non-null for any code that runs after the
     * constructor.
     */
    public RecyclerView rvPlan;

    private void initView() {
        // With attachToRoot set to true, the layout's views become children of this component, so
        // findViewById on the next line can find rvPlan.
        LayoutInflater.from(mContext).inflate(R.layout.plan_catalog, this, true);
        rvPlan = findViewById(R.id.rvPlan);
        rvPlan.setLayoutManager(new LinearLayoutManager(mContext));
    }

    public abstract void setTaskCode(String taskCode);

    public abstract void getPlanByPackageCode(String mPackageCode);

    public abstract void nextVideo();

    public abstract void setResourceListBeans(String directoryCode,
                                              List<CoursePlayDetailDataBean.DirectoryModelBean.ResourceBean> resourceListBeans);

    public abstract void setEffectiveEnd(long effectiveEnd);

    public abstract void switchPlayByResourceCode();

    public abstract void setSubjectCode(String code);

    public abstract boolean isResourceFromDirectory(String subjectCode, String resourceCode);

    public abstract void queryLocalLastProgress(String packageCode, String resourceCode);

    public abstract void notifyAdapter();
}
