/*
 * Abstract base view for the breakthrough-plan tab. The constructor inflates a layout into this
 * LinearLayout, finds rvPlan and gives it a vertical LinearLayoutManager. Subclasses supply the
 * rest: loading plan data by code, switching and advancing items, directory checks, the effective
 * end and the subject code.
 */
package com.pelrelor.player.player.tabs.breakthrough;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrelor.player.R;

/**
 * 功能: 突破计划接口
 */
public abstract class BreakThroughComponent extends LinearLayout {
    public Context mContext;
    public RecyclerView rvPlan;

    public BreakThroughComponent(Context context) {
        super(context);
        mContext = context;
        // initView runs before any subclass constructor body, so rvPlan is usable there, but
        // subclass fields are still unset while it runs.
        initView();
    }

    private void initView() {
        // Attaching to this view makes the inflated children its own, which is why findViewById on
        // the next line can find rvPlan.
        LayoutInflater.from(mContext).inflate(R.layout.break_through_catalog, this, true);
        rvPlan = findViewById(R.id.rvPlan);
        rvPlan.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * 根据任务code获取突破计划数据
     *
     * @param packagePlanCode
     */
    public abstract void getBreakThroughByTaskCode(String packagePlanCode);

    /**
     * 设置当前的 packagePlanId
     *
     * @param packageCode
     */
    public abstract void setPackagePlanId(String packageCode);

    /**
     * 切换小节
     */
    public abstract void switchPlayByResourceCode();

    /**
     * 下小节
     */
    public abstract void nextVideo();

    /**
     * 是否是目录下的资源
     *
     * @param directoryCode 目录 code
     * @param resourceCode  资源 code
     */
    public abstract boolean isResourceFromDirectory(String directoryCode,
                                                    String resourceCode);

    /**
     * 切换当前资源的durationSeconds
     */
    public abstract void setEffectiveEnd(long durationSeconds);

    /**
     * 设置subCode
     */
    public abstract void setSubjectCode(String subjectCode);

}
