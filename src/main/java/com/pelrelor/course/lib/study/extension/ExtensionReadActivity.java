/*
 * Hosts a multi-step flow with a three-step indicator header and one content frame. It starts on
 * the report-card fragment and switches to the audit fragment when showAuditFragment is called.
 * Both show methods begin a new transaction held in mFragmentTransaction, then call
 * hideAllFragment, which hides through that same transaction. Then they add or show their own
 * fragment and commit. Fragments live in R.id.frameContent under fixed tags, so they can be found
 * again after recreation.
 */
package com.pelrelor.course.lib.study.extension;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.R2;
import com.pelrelor.course.lib.bean.StaffTeacherBean;
import com.pelrelor.course.lib.study.extension.audit.AuditFragment;
import com.pelrelor.course.lib.study.extension.report.ReportCardFragment;

public class ExtensionReadActivity extends BaseActivity<ExtensionReadPresenter> implements IExtensionReadView {

    @BindView(R2.id.tvNumOne)
    TextView tvNumOne;
    @BindView(R2.id.vLine1)
    View vLine1;
    @BindView(R2.id.tvNumTwo)
    TextView tvNumTwo;
    @BindView(R2.id.llNumTwo)
    LinearLayout llNumTwo;
    @BindView(R2.id.vLine2)
    View vLine2;
    @BindView(R2.id.tvNumThree)
    TextView tvNumThree;
    @BindView(R2.id.tvDescOne)
    TextView tvDescOne;
    @BindView(R2.id.tvDescTwo)
    TextView tvDescTwo;
    @BindView(R2.id.tvDescThree)
    TextView tvDescThree;
    @BindView(R2.id.frameContent)
    FrameLayout frameContent;
    @Autowired
    int userProductRightId;
    /**
     * Rebuilt at the start of each show method; hideAllFragment records its hide operations into
     * whichever transaction this currently holds.
     */
    private FragmentTransaction mFragmentTransaction;
    /**
     * Both fragments are created lazily, or found again by tag after the activity is recreated, and
     * are later only hidden or shown, never removed.
     */
    private Fragment reportCardFragment, auditFragment;
    /**
     * These tags are the only link to fragments restored by the FragmentManager, so add() and
     * findFragmentByTag must use the same strings.
     */
    private static final String TAG_REPORT_CARD = "reportCardFragment";
    private static final String TAG_AUDIT = "auditFragment";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_extension_read);
    }

    @Override
    protected ExtensionReadPresenter initPresenter() {
        return new ExtensionReadPresenter(this);
    }

    @Override
    public void initData() {
        // Sets the page title and the labels of the three step indicators, then opens the first
        // step.
        setTitle("申请续读");
        tvDescOne.setText("提交成绩信息");
        tvDescTwo.setText("信息审核");
        tvDescThree.setText("开通课程");
        showReportCardFragment();
    }


    public void showReportCardFragment() {
        // The transaction must exist before hideAllFragment runs, or the hides would go into a
        // different transaction from the add/show below.
        mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        hideAllFragment();
        // After recreation, hideAllFragment has already refilled this field by tag, so the else
        // branch runs. Hide and then show are queued in the same transaction, and the later show
        // wins, leaving the fragment visible.
        if (reportCardFragment == null) {
            reportCardFragment = new ReportCardFragment();
            Bundle bundle = new Bundle();
            // The fragment reads this id from its arguments; it is set only when the fragment is
            // first created.
            bundle.putInt("userProductRightId", userProductRightId);
            reportCardFragment.setArguments(bundle);
            mFragmentTransaction.add(R.id.frameContent, reportCardFragment, TAG_REPORT_CARD);
        } else {
            mFragmentTransaction.show(reportCardFragment);
        }
        // Allows committing after the activity has saved its state, at the cost that such a change
        // may not survive a later restore.
        mFragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * The bean reaches the fragment only when it is first created; later calls just show the
     * existing fragment, which keeps its original arguments.
     */
    public void showAuditFragment(StaffTeacherBean staffTeacherBean) {
        mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        hideAllFragment();
        if (auditFragment == null) {
            auditFragment = new AuditFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("staffTeacherBean", staffTeacherBean);
            auditFragment.setArguments(bundle);
            mFragmentTransaction.add(R.id.frameContent, auditFragment, TAG_AUDIT);
        } else {
            mFragmentTransaction.show(auditFragment);
        }
        mFragmentTransaction.commitAllowingStateLoss();
        // Restyles the second step's number, connector line and label to mark it as the current
        // step; nothing here resets them when the report card is shown again.
        tvNumTwo.setBackgroundResource(R.drawable.round_34db89_stroke_ccffe6);
        vLine2.setBackgroundResource(R.color.common_color_34DB89);
        tvDescTwo.setTextColor(getResources().getColor(R.color.common_color_dark));
    }


    /**
     * Also lazily recovers fragments restored by tag, so both fields are filled before any show
     * method decides between add and show.
     */
    private void hideAllFragment() {
        if (mFragmentTransaction == null) {
            mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        }
        if (reportCardFragment == null) {
            reportCardFragment = getSupportFragmentManager().findFragmentByTag(TAG_REPORT_CARD);
        }
        if (auditFragment == null) {
            auditFragment = getSupportFragmentManager().findFragmentByTag(TAG_AUDIT);
        }
        // Only fragments that exist are hidden; on first launch both are null, and nothing is
        // queued.
        if (reportCardFragment != null) {
            mFragmentTransaction.hide(reportCardFragment);
        }
        if (auditFragment != null) {
            mFragmentTransaction.hide(auditFragment);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is only logged; nothing in this activity acts on it.
        LogUtils.e(requestCode + "===onActivityResult==at=" + resultCode);
    }

}
