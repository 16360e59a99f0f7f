/*
 * Binds each course outline row and lets it expand into a nested list of that course's directory,
 * chosen by course type: live, recorded or audio. A tap on the row root goes through
 * OutlineToggleClickListener and a tap on tvContract goes through OutlineContractClickListener;
 * both call back into expandItem or contractItem. Details come from the presenter on the first
 * expansion and are cached per course code in three maps owned by the adapter. The expanded flag
 * lives on each item, and convert rebuilds a holder's views from it on every bind.
 */
package com.pelrelor.course.lib.detail.outline;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.widget.CenterAlignImageSpan;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.bean.AudioCourseDetailBean;
import com.pelrelor.course.lib.bean.CourseLiveDetailBean;
import com.pelrelor.course.lib.bean.OpenCourseRecordDetailBean;
import com.pelrelor.course.lib.bean.PackageOutlineBean;
import com.pelrelor.course.lib.detail.outline.audio.SystemOutlineAudioFirstLevelAdapter;
import com.pelrelor.course.lib.detail.outline.live.CourseLiveDetailRequestListener;
import com.pelrelor.course.lib.detail.outline.live.SystemOutlineLiveFirstLevelAdapter;
import com.pelrelor.course.lib.detail.outline.record.CourseRecordDetailRequestListener;
import com.pelrelor.course.lib.detail.outline.record.SystemOutlineRecordFirstLevelAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * 课纲下一级收缩前菜单/一级菜单
 */
public class OutlineTitleAdapter extends BaseQuickAdapter<PackageOutlineBean.CourseOutline, BaseViewHolder> {

    
    /**
     * These caches hold detail responses keyed by course code, one map per course type; expandItem
     * reads them before querying and fills them on success, and nothing here removes entries.
     */
    private Map<String, CourseLiveDetailBean> mLiveCourseMap = new HashMap<>();
    private Map<String, OpenCourseRecordDetailBean> mRecordCourseMap = new HashMap<>();
    private Map<String, AudioCourseDetailBean> mAudioCourseMap = new HashMap<>();
    private OutLineSystemPresenter mOutLinePresenter;

    /**
     * Sent with every detail query; setmPackageCode rebinds all rows after changing it.
     */
    private String mPackageCode;

    public OutlineTitleAdapter(OutLineSystemPresenter presenter) {
        super(R.layout.item_system_course_detail_outline_title);
        mOutLinePresenter = presenter;
    }

    public void setmPackageCode(String packageCode){
        mPackageCode = packageCode;
        notifyDataSetChanged();
    }


    /**
     * Only rebinds every row, so convert re-reads each item's audition flag.
     */
    public void showHasAudition(int hasAudition) {
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, PackageOutlineBean.CourseOutline item) {
        TextView tvTitle = helper.getView(R.id.tvTitle);
        tvTitle.setText(item.getCourseName());
        //可试听时，标题使用带试听图标的SpannableString
        if ("1".equals(item.getHasAudition())) {
            addImage(tvTitle, item.getCourseName());
        } else {
            tvTitle.setText(item.getCourseName());
        }

        RecyclerView rvCourseDetail = helper.getView(R.id.rvCourseDetail);

        // A recycled holder may still show another course's expanded state, so reset it and
        // re-expand only if this course is expanded.
        boolean expanding = item.isExpanding();
        // contractItem clears isExpanding, which is why the flag is read into expanding before
        // this call.
        contractItem(item, rvCourseDetail, helper);
        if (expanding) {
            expandItem(item, helper, rvCourseDetail);
        }

        // New listeners are made on each bind so that they hold this holder, item and nested list
        // rather than ones from an earlier binding.
        helper.getView(R.id.llItemRoot).setOnClickListener(new OutlineToggleClickListener(this, item, rvCourseDetail, helper));
        helper.getView(R.id.tvContract).setOnClickListener(new OutlineContractClickListener(this, item, rvCourseDetail, helper));
    }

    /**
     * 展开某个课程
     */
    final void expandItem(PackageOutlineBean.CourseOutline item, BaseViewHolder helper, RecyclerView rvCourseDetail) {
        // 如果是直播课
        if (item.getCourseType() == 1) {
            // A cached response builds the nested list at once; otherwise the presenter is queried
            // and the row expands only when onSuccess arrives. Course types other than 1, 2 and 3
            // do nothing.
            if (mLiveCourseMap.containsKey(item.getCourseCode())) {
                expandLiveCourse(mLiveCourseMap.get(item.getCourseCode()), item, helper, rvCourseDetail);
            }else {
                mOutLinePresenter.queryLiveCourseDetail(mPackageCode, item.getCourseCode(), new CourseLiveDetailRequestListener() {
                    @Override
                    public void onSuccess(CourseLiveDetailBean response) {
                        // The holder may have been recycled for another course while the query
                        // ran, so the list is built only if the holder still shows this item; the
                        // response is cached either way for the next expansion.
                        if (isBoundTo(helper, item)) {
                            expandLiveCourse(response, item, helper, rvCourseDetail);
                        }
                        mLiveCourseMap.put(item.getCourseCode(), response);
                    }

                    // A failure leaves the row collapsed and caches nothing, so the next expansion
                    // queries again.
                    @Override
                    public void onFail(int errorNo, String errorMsg) {

                    }
                });
            }
        }
        // 录播课
        else if (item.getCourseType() == 2) {
            if (mRecordCourseMap.containsKey(item.getCourseCode())) {
                expandRecordCourse(mRecordCourseMap.get(item.getCourseCode()), item, helper, rvCourseDetail);
            }else {
                mOutLinePresenter.queryRecordCourseDetail(mPackageCode, item.getCourseCode(),
                        new CourseRecordDetailRequestListener() {
                            @Override
                            public void onSuccess(OpenCourseRecordDetailBean openCourseRecordDetailBean) {
                                if (isBoundTo(helper, item)) {
                                    expandRecordCourse(openCourseRecordDetailBean, item, helper, rvCourseDetail);
                                }
                                mRecordCourseMap.put(item.getCourseCode(), openCourseRecordDetailBean);
                            }

                            @Override
                            public void onFail(int errorNo, String errorMsg) {

                            }
                        });
            }
        }
        // 音频课
        else if (item.getCourseType() == 3) {
            // Audio courses follow the same flow; each type keeps its own cache, so equal course
            // codes of different types don't collide.
            if (mAudioCourseMap.containsKey(item.getCourseCode())) {
                expandAudioCourse(mAudioCourseMap.get(item.getCourseCode()), item, helper, rvCourseDetail);
            }else {
                mOutLinePresenter.queryAudioCourseDetail(mPackageCode, item.getCourseCode(),
                        new CourseAudioDetailRequestListener() {
                            @Override
                            public void onSuccess(AudioCourseDetailBean response) {
                                if (isBoundTo(helper, item)) {
                                    expandAudioCourse(response, item, helper, rvCourseDetail);
                                }
                                mAudioCourseMap.put(item.getCourseCode(), response);
                            }

                            @Override
                            public void onFail(int errorNo, String errorMsg) {

                            }
                        });
            }
        }
    }

    private boolean isBoundTo(BaseViewHolder helper, PackageOutlineBean.CourseOutline item) {
        // getAdapterPosition counts header rows and is -1 when the holder is unbound. For example,
        // with one header and adapter position 3 the data index is 2, while an unbound holder
        // gives a negative index and returns false.
        int position = helper.getAdapterPosition() - getHeaderLayoutCount();
        // Items are compared by reference, so an equal but different item object counts as a
        // different row.
        return position >= 0 && position < getData().size() && getData().get(position) == item;
    }

    private void expandAudioCourse(AudioCourseDetailBean response, PackageOutlineBean.CourseOutline item, BaseViewHolder helper, RecyclerView rvCourseDetail) {
        // A null response leaves the row collapsed, and no nested list is built.
        if (response == null) {
            return;
        }
        // 设置展开状态
        updateView(item, helper, rvCourseDetail);
        // A fresh adapter and layout manager are set on each expansion, replacing whatever the
        // recycled holder's nested list showed before.
        SystemOutlineAudioFirstLevelAdapter audioAdapter = new SystemOutlineAudioFirstLevelAdapter(response.directoryList);
        rvCourseDetail.setLayoutManager(new LinearLayoutManager(mContext));
        rvCourseDetail.setAdapter(audioAdapter);
    }

    private void expandRecordCourse(OpenCourseRecordDetailBean openCourseRecordDetailBean, PackageOutlineBean.CourseOutline item, BaseViewHolder helper, RecyclerView rvCourseDetail) {
        if (openCourseRecordDetailBean == null) {
            return;
        }
        // 设置展开状态
        updateView(item, helper, rvCourseDetail);
        SystemOutlineRecordFirstLevelAdapter recordAdapter = new SystemOutlineRecordFirstLevelAdapter(openCourseRecordDetailBean.directoryList);
        rvCourseDetail.setLayoutManager(new LinearLayoutManager(mContext));
        rvCourseDetail.setAdapter(recordAdapter);
    }

    private void expandLiveCourse(CourseLiveDetailBean response, PackageOutlineBean.CourseOutline item, BaseViewHolder helper, RecyclerView rvCourseDetail) {
        if (response == null) {
            return;
        }
        // 设置展开状态
        updateView(item, helper, rvCourseDetail);
        SystemOutlineLiveFirstLevelAdapter liveAdapter = new SystemOutlineLiveFirstLevelAdapter(response.getDirectoryList(), response.getCourseExtend(), response.getLiveStatus());
        rvCourseDetail.setLayoutManager(new LinearLayoutManager(mContext));
        rvCourseDetail.setAdapter(liveAdapter);
    }

    /**
     * Sets to the expanded state each flag and view that contractItem resets, so the two methods
     * must be changed together.
     */
    private void updateView(PackageOutlineBean.CourseOutline item, BaseViewHolder helper, RecyclerView rvCourseDetail) {
        // 设置展开状态
        item.setExpanding(true);
        // 设置收回布局可见
        helper.setGone(R.id.tvContract,true);
        helper.setBackgroundRes(R.id.imgContract, R.drawable.xtqb_class_packup);
        // Nested scrolling is turned off so the inner list doesn't scroll on its own inside the
        // outer list.
        rvCourseDetail.setNestedScrollingEnabled(false);
        rvCourseDetail.setVisibility(View.VISIBLE);
        // setVisible(false) makes the divider INVISIBLE, so it keeps its space, while setGone(...,
        // true) above shows tvContract.
        helper.setVisible(R.id.divider, false);
    }

    /**
     * 收起某个课程
     */
    final void contractItem(PackageOutlineBean.CourseOutline item, RecyclerView rvCourseDetail, BaseViewHolder helper) {
        // The nested list is only hidden; its adapter stays attached until the next expansion
        // replaces it.
        item.setExpanding(false);
        rvCourseDetail.setVisibility(View.GONE);
        helper.setGone(R.id.tvContract,false);
        helper.setBackgroundRes(R.id.imgContract, R.drawable.xtqb_class_open);
        helper.setVisible(R.id.divider, true);
    }

    /**
     * 在TextView的文字末尾添加试听图标
     */
    private void addImage(TextView textView, String string) {
        // A trailing space is appended as the character the icon replaces; for "Java" the text
        // becomes "Java " with length 5, and the span covers index 4 to 5.
        SpannableString spannableString = new SpannableString(string + " ");
        int index = spannableString.length();
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.xt_class_try);
        // The bounds start at x = 10, so the icon is drawn inset from its span's left edge and is
        // its intrinsic width minus 10 pixels wide.
        drawable.setBounds(10, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable);
        spannableString.setSpan(imageSpan, index - 1, index, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }
}
