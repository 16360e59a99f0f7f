/*
 * Hosts the daily practice fragment inside the FL container. initData calls showFragment, which
 * first reuses the fragment held in the field, then one the fragment manager already has in FL,
 * and only creates a new one if both are absent. A new fragment gets a fixed dailyId string
 * argument. The transaction is committed allowing state loss.
 */
package com.pelrelor.questionbank.lib.daily_practice;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.questionbank.lib.R;
import com.pelrelor.questionbank.lib.R2;
import com.pelrelor.questionbank.lib.daily_practice.questions.QB_DoDailyPracticeFragment;

public class DailyActivity extends BaseActivity {
    @BindView(R2.id.FL)
    FrameLayout FL;
    /**
     * Cached fragment instance; it stays null until showFragment finds or creates one.
     */
    QB_DoDailyPracticeFragment doDailyPracticeFragment;
    private FragmentTransaction mFragmentTransaction;
    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_daily);
    }

    @Override
    public void initData() {
        showFragment();
    }

    private void showFragment() {
        mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Asking the fragment manager first picks up a fragment it restored after the activity was
        // recreated, so a second copy is not added to FL.
        if (doDailyPracticeFragment == null) {
            doDailyPracticeFragment = (QB_DoDailyPracticeFragment) getSupportFragmentManager().findFragmentById(R.id.FL);
        }
        if (doDailyPracticeFragment == null) {
            doDailyPracticeFragment = new QB_DoDailyPracticeFragment();
            Bundle bundle = new Bundle();
            // The id is passed as a string under the key "dailyId"; the fragment reads it from its
            // arguments.
            bundle.putString("dailyId", "266274");
            doDailyPracticeFragment.setArguments(bundle);
            mFragmentTransaction.add(R.id.FL, doDailyPracticeFragment);
        } else {
            // An existing fragment is only shown, in case it was hidden, rather than added again.
            mFragmentTransaction.show(doDailyPracticeFragment);
        }
        // Unlike commit, this does not throw if the activity state was already saved, but the
        // change may then be missing after a restore.
        mFragmentTransaction.commitAllowingStateLoss();
    }
}
