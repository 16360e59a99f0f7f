/*
 * Shows a confirmation screen for a sub-chapter practice order. onCreate sets the layout, a fixed
 * title and hides the toolbar's right-hand item, then writes label prefixes into the order-number
 * and order-date views. No presenter is created and initData does nothing, so the chapter-name and
 * money views keep whatever text the layout gives them.
 */
package com.pelrelor.questionbank.lib.chapter_exercises.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.questionbank.lib.R;
import com.pelrelor.questionbank.lib.R2;

/**
 * 小节练习订单预览
 */
public class QB_ChapterExercisesOrderActivity extends BaseActivity implements QB_ChapterExercisesOrderView {

    /**
     * These view fields are package-visible because the binding class in this package assigns them
     * directly.
     */
    @BindView(R2.id.tvOrderNum)
    TextView tvOrderNum;
    @BindView(R2.id.tvOrderTime)
    TextView tvOrderTime;
    @BindView(R2.id.tvChapterName)
    TextView tvChapterName;
    @BindView(R2.id.tvMoney)
    TextView tvMoney;
    @BindView(R2.id.tvTotalMoney)
    TextView tvTotalMoney;

    @Override
    protected BasePresenter initPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.qb_chapter_exercises_order);

        setTitle("确认订单");
        reToolbarRight.setVisibility(View.INVISIBLE);

        // Only the label prefixes are written; no order number or date is appended after them.
        tvOrderNum.setText("订单号：");
        tvOrderTime.setText("订单日期：");
    }
}
