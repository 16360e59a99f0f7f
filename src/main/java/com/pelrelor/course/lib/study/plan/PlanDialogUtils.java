package com.pelrelor.course.lib.study.plan;

import android.app.Activity;
import android.view.View;

import com.pelrelor.common.ui.lib.bean.SelectBean;
import com.pelrelor.common.ui.lib.util.PriceUtils;
import com.pelrelor.common.ui.lib.widget.dialog.CommonPlanDialog;
import com.pelrelor.common.ui.lib.widget.dialog.CommonProgressDialog;
import com.pelrelor.common.ui.lib.widget.dialog.CommonSelectAdapter;
import com.pelrelor.common.ui.lib.widget.dialog.CommonSelectDialog;
import com.pelrelor.common.ui.lib.widget.dialog.CommonUpdatePlanDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds and keeps the study-plan dialogs of the calendar task page: daily time (plan), subjects
 * (select), plan generation (progress), changing the plan (update) and skipping tasks. Each show
 * builds a fresh dialog, because the dialogs bind their adapters on the first show only; the
 * getters hand the last one to the listeners that close it or read its choice.
 */
public class PlanDialogUtils {
    /** Picker padding on each side: the time pickers never select the first or last 21 items. */
    private static final int PICKER_PADDING = CommonPlanDialog.HEADER_NUM;
    /** 21 daily values, 0.5 h to 10.5 h, the range the pickers restyle. */
    private static final int PICKER_VALUES = 21;

    private static PlanDialogUtils instance;

    private final Activity activity;

    private CommonPlanDialog commonPlanDialog;
    private TimeSelectAdapter timeSelectAdapter;
    private CommonSelectDialog commonSelectDialog;
    private CommonProgressDialog commonProgressDialog;
    private CommonUpdatePlanDialog commonUpdatePlanDialog;
    private TimeSelectAdapter updateTimeSelectAdapter;
    private CommonSelectDialog commonSkipTaskDialog;
    private SkipTaskAdapter skipTaskAdapter;

    private PlanDialogUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * One helper per activity: a new activity replaces the kept one, so no dialog outlives its
     * window.
     */
    public static PlanDialogUtils getInstance(Activity activity) {
        if (instance == null || instance.activity != activity) {
            instance = new PlanDialogUtils(activity);
        }
        return instance;
    }

    /**
     * 时间选择列表: PICKER_PADDING blanks ("-1", drawn empty), the hour values, then blanks again.
     * selectDesc marks the value the picker starts on; null or no match starts on the first.
     */
    private static List<TimeSelectBean> createTimeSelectBeans(String selectDesc) {
        List<TimeSelectBean> beans = new ArrayList<>();
        for (int i = 0; i < PICKER_PADDING * 2 + PICKER_VALUES; i++) {
            TimeSelectBean bean = new TimeSelectBean();
            boolean isValue = i >= PICKER_PADDING && i < PICKER_PADDING + PICKER_VALUES;
            bean.setDesc(isValue ? PriceUtils.removeFormatZeroAndDot((i - PICKER_PADDING + 1) * 0.5f) : "-1");
            bean.setSelect(isValue && bean.getDesc().equals(selectDesc));
            beans.add(bean);
        }
        return beans;
    }

    /**
     * 制定学习计划: pick the daily study time; the positive button goes on to the subjects.
     */
    public void showPlanDialog(View.OnClickListener onNextListener) {
        timeSelectAdapter = new TimeSelectAdapter();
        timeSelectAdapter.setNewData(createTimeSelectBeans(null));
        commonPlanDialog = new CommonPlanDialog.Builder(activity)
                .setTitle("制定学习计划")
                .setMessage("你好，我是你的AI学习助手，先告诉我你每天能学习多久吧！")
                .setPlanMessage("滑动选择每日学习时长（小时）")
                .setAdapter(timeSelectAdapter)
                .setSingleButton(true, "下一步", onNextListener)
                .setWriteTextDuration(800)
                .setBottomAnimDuration(300)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .create();
        commonPlanDialog.show();
    }

    /**
     * 选择学习科目: several subjects may be ticked; the confirm listener reads the beans.
     */
    public void showSelectDialog(List<SelectBean> selectBeans, View.OnClickListener onConfirmListener) {
        CommonSelectAdapter adapter = new CommonSelectAdapter();
        adapter.setSingleSelect(false);
        adapter.setNewData(selectBeans);
        commonSelectDialog = new CommonSelectDialog.Builder(activity)
                .setTitle("选择学习科目")
                .setMessage("请选择你近期要学习的科目")
                .setAdapter(adapter)
                .setSingleButton(true, "确定", onConfirmListener)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .create();
        commonSelectDialog.show();
    }

    /**
     * 生成学习计划: types out the steps beside a progress bar, then offers the button.
     */
    public void showProgressDialog(View.OnClickListener onStartListener) {
        commonProgressDialog = new CommonProgressDialog.Builder(activity)
                .setTitle("生成学习计划")
                .setTextList(Arrays.asList("正在分析你的学习时间…", "正在匹配学习任务…", "学习计划已生成"))
                .setSingleButton(true, "开始学习", onStartListener)
                .setWriteTextDuration(600)
                .setWriteTextDelay(200)
                .setProgressAnimDuration(2000)
                .setBottomAnimDuration(300)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .create();
        commonProgressDialog.show();
    }

    /**
     * 修改学习计划: the daily time picker starts on dailyHours; each subject's hours can be
     * raised or lowered. The save listener reads both adapters.
     */
    public void showUpdatePlanDialog(String dailyHours, List<TimeAddBean> timeAddBeans, View.OnClickListener onSaveListener) {
        updateTimeSelectAdapter = new TimeSelectAdapter();
        updateTimeSelectAdapter.setNewData(createTimeSelectBeans(dailyHours));
        TimeAddAdapter timeAddAdapter = new TimeAddAdapter();
        timeAddAdapter.setNewData(timeAddBeans);
        commonUpdatePlanDialog = new CommonUpdatePlanDialog.Builder(activity)
                .setTitle("修改学习计划")
                .setAdapter(updateTimeSelectAdapter)
                .setAdapter(timeAddAdapter)
                .setPositive("保存", onSaveListener)
                .create();
        commonUpdatePlanDialog.show();
    }

    /**
     * 跳过任务: tick any of today's tasks; the confirm listener skips the ticked ones.
     */
    public void showSkipTaskDialog(List<TaskBean> taskBeans, View.OnClickListener onSkipListener) {
        skipTaskAdapter = new SkipTaskAdapter();
        skipTaskAdapter.setSingleSelect(false);
        skipTaskAdapter.setNewData(new ArrayList<>(taskBeans));
        commonSkipTaskDialog = new CommonSelectDialog.Builder(activity)
                .setTitle("跳过任务")
                .setMessage("选择要跳过的任务，跳过后将为你安排新的任务")
                .setAdapter(skipTaskAdapter)
                .setPositive("确定跳过", onSkipListener)
                .create();
        commonSkipTaskDialog.show();
    }

    public CommonPlanDialog getCommonPlanDialog() {
        return commonPlanDialog;
    }

    public TimeSelectAdapter getTimeSelectAdapter() {
        return timeSelectAdapter;
    }

    public CommonSelectDialog getCommonSelectDialog() {
        return commonSelectDialog;
    }

    public CommonProgressDialog getCommonProgressDialog() {
        return commonProgressDialog;
    }

    public CommonUpdatePlanDialog getCommonUpdatePlanDialog() {
        return commonUpdatePlanDialog;
    }

    public TimeSelectAdapter getUpdateTimeSelectAdapter() {
        return updateTimeSelectAdapter;
    }

    public CommonSelectDialog getCommonSkipTaskDialog() {
        return commonSkipTaskDialog;
    }

    public SkipTaskAdapter getSkipTaskAdapter() {
        return skipTaskAdapter;
    }
}
