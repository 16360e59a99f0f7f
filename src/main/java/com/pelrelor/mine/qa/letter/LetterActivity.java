/*
 * Displays the activity_letter layout under a fixed title and works without a presenter; its one
 * image field is filled by LetterActivity_ViewBinding.
 */
package com.pelrelor.mine.qa.letter;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.mine.R;
import com.pelrelor.mine.R2;

/**
 * 致学员的一封信
 */


public class LetterActivity extends BaseActivity {
    @BindView(R2.id.pelrelor_leffter)
    ImageView pelrelorLeffter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_letter);
    }

    @Override
    public void initData() {
        // The title is set in initData rather than in onCreate.
        setTitle("致学员的一封信");
    }

    @Override
    protected BasePresenter initPresenter() {
        // A null return means this screen has no presenter.
        return null;
    }

}
