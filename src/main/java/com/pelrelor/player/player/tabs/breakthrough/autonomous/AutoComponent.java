/*
 * Abstract base view for a self-study unit catalog. The constructor inflates a layout, finds
 * rvUnit and gives it a linear layout manager before any subclass constructor body runs.
 * Subclasses supply task queries, playback switching and advancing, finish-status updates, study
 * records, reservation refresh and the EventBus register and unregister pair. Unlike the other
 * catalog bases, isResourceFromDirectory here takes resourceCode first and directoryCode second,
 * so callers must match this order. clickedTaskResourceBean is a public, untyped slot filled
 * through its setter.
 */
package com.pelrelor.player.player.tabs.breakthrough.autonomous;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrelor.player.R;

import java.util.Map;

public abstract class AutoComponent extends LinearLayout {
    public Context mContext;
    /**
     * Public and also returned by getRvUnit, so callers may reach the list either way; both give
     * the same instance.
     */
    public RecyclerView rvUnit;
    //点击播放的是哪个 item 点击播放的那一刻生成的节点资源信息
    public Object clickedTaskResourceBean;

    public AutoComponent(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    /**
     * Inflating with attachToRoot true puts the layout's children under this view, which lets
     * findViewById locate rvUnit.
     */
    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.autonomous_catalog, this, true);
        rvUnit = findViewById(R.id.rvUnit);
        rvUnit.setLayoutManager(new LinearLayoutManager(mContext));
    }

    public RecyclerView getRvUnit() {
        return rvUnit;
    }


    /**
     * 切换小节
     *
     * @param taskCode
     */
    public abstract void switchPlayByResourceCode(String resourceCode, String taskCode);

    /**
     * 下小节
     */
    public abstract void nextVideo();

    /**
     * 是否是目录下的资源
     *
     * @param resourceCode
     * @param directoryCode
     * @return
     */
    public abstract boolean isResourceFromDirectory(String resourceCode,
                                                    String directoryCode);

    /**
     * 切换当前资源的durationSeconds
     */
    public abstract void setEffectiveEnd(long durationSeconds);

    /**
     * 设置subCode
     */
    public abstract void setSubjectCode(String subjectcode);

    /**
     * 更新资源的完成状态
     */
    public abstract void updateMaterialFinishStatus(String dataCode);

    /**
     * 注册EventBus
     */
    public abstract void registerEventBus();

    /**
     * 反注册EventBus
     */
    public abstract void unregisterEventBus();

    /**查询任务*/
    public abstract void queryAllTask(String packagePlanCode, String stageCode);


    /**
     * 刷新订阅状态
     */
    public abstract void refreshLiveReservationState(Map<String, Object> taskItemMap);

    /**
     * 根据任务code，刷新UI
     *
     * @param currentTaskCode
     */
    public abstract void refreshByTaskCode(String currentTaskCode);

    /**
     * Declared next to nextVideo; the text it returns comes wholly from the subclass.
     */
    public abstract String getNextVideoDesc();

    public abstract void nextQb();

    public abstract String getNextQbDesc();

    /**
     * 记录播放的小节
     */
    public abstract void studyTaskRecord(String qbCode, String directoryCode);

    /**
     * Separate from refreshByTaskCode; its meaning is set only by the subclass.
     */
    public abstract void refreshTaskCode(String currentTaskCode);

    /**
     * Stores the given reference as is, with no null check and no type check, since the field is
     * typed Object.
     */
    public void setClickedTaskResourceBean(Object taskResourceBean) {
        this.clickedTaskResourceBean = taskResourceBean;
    }
}
