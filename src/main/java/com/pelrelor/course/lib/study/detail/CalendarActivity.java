/*
 * Shows one of two fragments in a single container, picked by which button of a radio group is
 * checked. initData sets the group listener before checking the first button, so that check can
 * reach the listener and bring up the calendar-task fragment. Each show method opens a
 * transaction, lets hideAllFragment queue hides for both fragments, then adds its fragment on
 * first use or shows the kept one, and commits.
 */
package com.pelrelor.course.lib.study.detail;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.R2;
import com.pelrelor.course.lib.study.detail.calendar.CalendarTaskFragment;
import com.pelrelor.course.lib.study.detail.self.SelfStudyFragment;

public class CalendarActivity extends BaseActivity {

    @BindView(R2.id.rgStudyTask)
    RadioGroup rgStudyTask;
    @BindView(R2.id.rbAi)
    RadioButton rbAi;
    @BindView(R2.id.rbSelf)
    RadioButton rbSelf;
    @BindView(R2.id.reSelect)
    RelativeLayout reSelect;
    @BindView(R2.id.fragmentContainer)
    FrameLayout fragmentContainer;
    @BindView(R2.id.cbAi)
    CheckBox cbAi;
    private FragmentTransaction mFragmentTransaction;
    private CalendarTaskFragment calendarTaskFragment;
    private SelfStudyFragment selfStudyFragment;

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_calendar);
    }

    @Override
    public void initData() {
        LogUtils.e("=initData==showCalendarTaskFragment===");
        // The listener goes in first; checking rbAi before it exists would change the selection
        // with nothing to react.
        initListener();
        rbAi.setChecked(true);
    }

    private void initListener() {
        rgStudyTask.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checked) {
                LogUtils.e("=onCheckedChanged==showCalendarTaskFragment===");
                // An id of neither button, such as -1 after the group is cleared, swaps no
                // fragment but still updates cbAi below.
                if (checked == R.id.rbAi) {
                    LogUtils.e("=rbAi==showCalendarTaskFragment===");
                    showCalendarTaskFragment();
                } else if (checked == R.id.rbSelf) {
                    showStudyReportFragment();
                }
                // Runs on every change, so cbAi ends checked exactly when rbAi is.
                cbAi.setChecked(rbAi.isChecked());
            }
        });
    }


    private void showCalendarTaskFragment() {
        LogUtils.e("===showCalendarTaskFragment===");
        // A fresh transaction per swap; hideAllFragment queues its hides on this same one, so the
        // hides and the add or show commit together.
        mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        hideAllFragment();
        // Created and added under the tag calendarTask only once; later visits just show it, so it
        // keeps its state while hidden.
        if (calendarTaskFragment == null) {
            calendarTaskFragment = new CalendarTaskFragment();
            Bundle bundle = new Bundle();
            bundle.putString("subjectCode","T16f11dc41bf000j");
            calendarTaskFragment.setArguments(bundle);
            mFragmentTransaction.add(R.id.fragmentContainer, calendarTaskFragment, "calendarTask");
        } else {
            mFragmentTransaction.show(calendarTaskFragment);
        }
        // Commits even after the activity's state is saved, accepting that this change may be lost
        // on restore.
        mFragmentTransaction.commitAllowingStateLoss();
    }


    /**
     * 展示自学Fragment
     */
    private void showStudyReportFragment() {
        LogUtils.e("===showStudyReportFragment===");
        mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        hideAllFragment();
        if (selfStudyFragment == null) {
            selfStudyFragment = new SelfStudyFragment();
            Bundle bundle = new Bundle();
            bundle.putString("callbackUrl", "");
            selfStudyFragment.setArguments(bundle);
            mFragmentTransaction.add(R.id.fragmentContainer, selfStudyFragment, "selfStudy");
        } else {
            mFragmentTransaction.show(selfStudyFragment);
        }
        mFragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 隐藏掉所有的fragment
     */
    private void hideAllFragment() {
        if (mFragmentTransaction == null) {
            mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        }
        // After recreation these fields start null while the fragment manager may already hold
        // restored fragments; finding them by tag lets the show methods show that copy instead of
        // adding a second one.
        if (calendarTaskFragment == null) {
            calendarTaskFragment = (CalendarTaskFragment) getSupportFragmentManager().findFragmentByTag("calendarTask");
        }
        if (selfStudyFragment == null) {
            selfStudyFragment = (SelfStudyFragment) getSupportFragmentManager().findFragmentByTag("selfStudy");
        }
        // The fragment about to be shown is hidden here and shown again in the same transaction,
        // so it alone ends visible.
        if (calendarTaskFragment != null) {

            mFragmentTransaction.hide(calendarTaskFragment);
        }
        if (selfStudyFragment != null) {
            mFragmentTransaction.hide(selfStudyFragment);
        }

    }
}
