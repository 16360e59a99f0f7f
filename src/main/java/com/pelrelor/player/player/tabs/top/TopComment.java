/*
 * Vertical header view that shows the course name, a learning progress bar with a "progress/max"
 * label, and a bubble counting downloads in progress for the current course. The bubble count
 * comes from CoursewareControler. It is read once during construction, again whenever
 * setCourseCode is called, and again when an EventBus download status event of type FINISH, ADD or
 * DELETE_LOADING arrives. The view registers with the default EventBus when it is attached to a
 * window and unregisters when it is detached. As a result, it only receives events while it is
 * attached.
 */
package com.pelrelor.player.player.tabs.top;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.widget.MsgBubbleView;
import com.pelrelor.player.CoursewareControler;
import com.pelrelor.player.R;
import com.pelrelor.player.bus.DownloadStatusChangedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopComment extends LinearLayout {
    Context mContext;
    TextView tvCourseName;
    MsgBubbleView tvToolbarMsgNum;
    View downLoad;

    TextView tvStudyNum;
    ProgressBar studyProgress;
    String mCourseCode;
    String mPackageCode;

    public TopComment(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public TopComment(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public TopComment(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(mContext).inflate(R.layout.comment_top, this, true);

        tvCourseName = findViewById(R.id.tvCourseName);
        tvToolbarMsgNum = findViewById(R.id.tvToolbarMsgNum);
        tvStudyNum = findViewById(R.id.tvStudyNum);
        downLoad = findViewById(R.id.downLoad);
        studyProgress = findViewById(R.id.studyProgress);
        initData();
        initListener();
    }

    private void initData() {
        // initData first runs from the constructor, before setCourseCode can be called, so
        // mCourseCode is null then; setCourseCode runs it again with the real code.
        int count = (int) new CoursewareControler().selectCountOfDownloadingByCourseId(mCourseCode);
        // A count of zero hides the bubble completely instead of showing 0.
        if (count > 0) {
            tvToolbarMsgNum.setVisibility(View.VISIBLE);
            tvToolbarMsgNum.setMsgNum(count);
        } else {
            tvToolbarMsgNum.setVisibility(View.GONE);
        }
        // This runs on every initData call, so the download view stays hidden after setCourseCode
        // as well.
        downLoad.setVisibility(View.GONE);
    }

    private void initListener() {
        downLoad.setOnClickListener(v -> {
        });
    }

    public void setCourseCode(String courseCode) {
        mCourseCode = courseCode;
        // The bubble is refreshed at once for the new course instead of waiting for the next
        // download event.
        initData();
    }

    public void setPackageCode(String packageCode) {
        mPackageCode = packageCode;
    }

    public void setCourseName(String name) {
        tvCourseName.setText(name);
    }

    /**
     * Example: max 10 with progress 8 gives 8*100/10 = 80 and the label "8/10", which selects
     * bg_study_progress_other. Progress 7 gives 70 and keeps bg_study_progress. The max > 0 check
     * prevents division by zero, so max 0 always uses the default drawable.
     */
    public void setCourseLearnProgress(int max, int progress) {
        studyProgress.setMax(max);
        studyProgress.setProgress(progress);
        tvStudyNum.setText(progress + "/" + max);
        if (max > 0 && progress * 100 / max >= 80){//达到80%,切换进度条样式
            studyProgress.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.bg_study_progress_other));
        }else {
            studyProgress.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.bg_study_progress));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the registration in onAttachedToWindow, so a detached view stops receiving
        // download events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view can be attached more than once, and EventBus throws if the same subscriber
        // registers twice, so registration happens only when the view is not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Delivered on the main thread because the handler changes view visibility and text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadStatusChangedEvent(DownloadStatusChangedEvent status) {
        LogUtils.e("=TopComment==onDownloadStatusChangedEvent==TopComment=" + status.getDownloadStatusChangedEvent());
        // Other event types are ignored. Only these three can change how many downloads are in
        // progress.
        if (DownloadStatusChangedEvent.FINISH == status.getDownloadStatusChangedEvent()
                || DownloadStatusChangedEvent.ADD == status.getDownloadStatusChangedEvent()
                || DownloadStatusChangedEvent.DELETE_LOADING == status.getDownloadStatusChangedEvent()) {
            // Uses the same count-and-visibility logic as initData, for the course code currently
            // stored in mCourseCode.
            int count = (int) new CoursewareControler().selectCountOfDownloadingByCourseId(mCourseCode);
            if (count > 0) {
                tvToolbarMsgNum.setVisibility(View.VISIBLE);
                tvToolbarMsgNum.setMsgNum(count);
            } else {
                tvToolbarMsgNum.setVisibility(View.GONE);
            }
        }
    }
}
