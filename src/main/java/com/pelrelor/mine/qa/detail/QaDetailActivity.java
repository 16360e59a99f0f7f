/*
 * Shows one question thread. The question id and level come from the launching Intent and set the
 * level badge, and then the presenter is asked to load the thread. The list's footer holds a radio
 * group that switches and resizes a three-page pager of follow-up actions. An overlay pager shows
 * tapped images full screen until the index label or the back key closes it. Images picked through
 * Matisse return in onActivityResult and are added to the footer's image adapter. The presenter is
 * built with this activity as its IQaDetailView, and those getters return the views and adapters
 * created here.
 */
package com.pelrelor.mine.qa.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.util.ScreenUtils;
import com.pelrelor.mine.R;
import com.pelrelor.mine.R2;
import com.pelrelor.mine.qa.AnswerQuestionsLevelEnum;
import com.zhihu.matisse.Matisse;

import java.util.List;
import java.util.Objects;

/**
 * 问答详情
 **/
public class QaDetailActivity extends BaseActivity<QaDetailPresenter> implements IQaDetailView {
    @BindView(R2.id.tvProject)
    TextView tvProject;
    @BindView(R2.id.tvSubject)
    TextView tvSubject;
    @BindView(R2.id.llPs)
    LinearLayout llPs;
    @BindView(R2.id.rvQa)
    RecyclerView rvQa;
    @BindView(R2.id.llQaOut)
    RelativeLayout llQaOut;
    @BindView(R2.id.vpShowBig)
    ViewPager vpShowBig;
    @BindView(R2.id.llShowBig)
    LinearLayout llShowBig;
    @BindView(R2.id.tvShowIndex)
    TextView tvShowIndex;
    @BindView(R2.id.nsvQa)
    NestedScrollView nsvQa;
    @BindView(R2.id.tvLevel)
    TextView tvLevel;

    /**
     * These fields are package-private so the Intent injector in this package can assign them; the
     * two ints stay 0 when no extra is given.
     */
    int questionId;
    String answerQuestionsLevelDesc;
    int answerQuestionsLevel;
    private QaDetailAdapter mQaDetailAdapter;
    private View footerView;
    private QaDetailOperationAdapter mQaDetailOperationAdapter;
    private RadioButton rbUnderstand;
    private RadioButton rbNotUnderstand;
    private RadioButton rbNotSatisfied;
    private RadioGroup rgOperation;
    private ViewPager vpQa;
    private LinearLayout llQaIng;
    private LinearLayout llQaEnd;
    private TextView tvEnd;
    private TextView tvEndContent;
    private TextView tvEndWhy;
    private ShowBigImgAdapter mShowBigImgAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_qa_detail);
    }

    @Override
    public void initData() {
        setTitle("问题详情");
        // The badge text comes straight from the Intent extra; handleQaLevel then decides whether
        // the badge is shown and with which background.
        tvLevel.setText(answerQuestionsLevelDesc);
        handleQaLevel(AnswerQuestionsLevelEnum.getEnumByCode(answerQuestionsLevel));
        mQaDetailAdapter = new QaDetailAdapter();
        rvQa.setLayoutManager(new LinearLayoutManager(this));
        // initFooterView must run first, because addFooterView would otherwise receive a null
        // view.
        initFooterView();
        mQaDetailAdapter.addFooterView(footerView);
        rvQa.setAdapter(mQaDetailAdapter);
        mShowBigImgAdapter = new ShowBigImgAdapter(this);
        vpShowBig.setAdapter(mShowBigImgAdapter);
        // The load is started last, once every adapter that the view getters return has been
        // created.
        mPresenter.queryAnswerQuestionsInfo();
    }

    private void initFooterView() {
        footerView = LayoutInflater.from(this).inflate(R.layout.layout_bottom_qa_detail, null);
        //问答详情选项卡
        rgOperation = footerView.findViewById(R.id.rgOperation);
        vpQa = footerView.findViewById(R.id.vpQa);
        llQaIng = footerView.findViewById(R.id.llQaIng);
        llQaEnd = footerView.findViewById(R.id.llQaEnd);
        tvEnd = footerView.findViewById(R.id.tvEnd);
        tvEndContent = footerView.findViewById(R.id.tvEndContent);
        tvEndWhy = footerView.findViewById(R.id.tvEndWhy);
        rbUnderstand = footerView.findViewById(R.id.rbUnderstand);
        rbNotUnderstand = footerView.findViewById(R.id.rbNotUnderstand);
        rbNotSatisfied = footerView.findViewById(R.id.rbNotSatisfied);
        mQaDetailOperationAdapter = new QaDetailOperationAdapter(this);
        mQaDetailOperationAdapter.setQaDetailPresenter(mPresenter);
        vpQa.setAdapter(mQaDetailOperationAdapter);
        // Each option selects its pager page and a height. Pages 0 and 2 use 173 dp. Page 1 uses
        // 529 dp when its image adapter holds more than three images (for example four), and 431
        // dp otherwise. An unknown id leaves the height at 0.
        rgOperation.setOnCheckedChangeListener((radioGroup, i) -> {
            int height = 0;
            if (i == R.id.rbUnderstand) {
                //明白了
                vpQa.setCurrentItem(0);
                height = ScreenUtils.dp2px(173);
            } else if (i == R.id.rbNotUnderstand) {
                //不明白
                vpQa.setCurrentItem(1);
                height = mQaDetailOperationAdapter.getmQaAddImgAdapter().getData().size() > 3 ? ScreenUtils.dp2px(529) : ScreenUtils.dp2px(431);
            } else if (i == R.id.rbNotSatisfied) {
                //不满意
                vpQa.setCurrentItem(2);
                height = ScreenUtils.dp2px(173);
            }
            refreshVpQa(height);
        });
        vpShowBig.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the label one-based after a swipe: page 2 of 5 shows "3/5".
                tvShowIndex.setText((position + 1) + "/" + mShowBigImgAdapter.getCount());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected QaDetailPresenter initPresenter() {
        return new QaDetailPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Throws NullPointerException for any result when the operation adapter has no image
        // adapter, and this happens before the request code is checked.
        Objects.requireNonNull(mQaDetailOperationAdapter.getmQaAddImgAdapter());
        // Only an OK result for request code 10000 is handled; an empty or null path list adds
        // nothing.
        if (requestCode == 10000 && resultCode == RESULT_OK) {
            // 获取图片路径
            List<String> imageList = Matisse.obtainPathResult(data);
            if (imageList != null && imageList.size() > 0) {
                mQaDetailOperationAdapter.getmQaAddImgAdapter().addNewImgs(imageList);
            }
        }
    }

    @Override
    public TextView getTvProject() {
        return tvProject;
    }

    @Override
    public TextView getTvSubject() {
        return tvSubject;
    }

    @Override
    public QaDetailAdapter getQaDetailAdapter() {
        return mQaDetailAdapter;
    }

    @Override
    public QaDetailOperationAdapter getQaDetailOperationAdapter() {
        return mQaDetailOperationAdapter;
    }

    @Override
    public int getQuestionId() {
        return questionId;
    }

    @Override
    public LinearLayout getLlQaIng() {
        return llQaIng;
    }

    @Override
    public LinearLayout getLlQaEnd() {
        return llQaEnd;
    }

    @Override
    public TextView getTvEndContent() {
        return tvEndContent;
    }

    @Override
    public TextView getTvEndWhy() {
        return tvEndWhy;
    }

    @Override
    public TextView getTvEnd() {
        return tvEnd;
    }

    @Override
    public RelativeLayout getLlQaOut() {
        return llQaOut;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the image overlay is visible, the back key closes it and the event is consumed, so
        // the activity stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && llShowBig.getVisibility() == View.VISIBLE) {
            //展示图片中退出
            llShowBig.setVisibility(View.GONE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showBigImg(List<String> imgs, int selectImgViewPosition) {
        // The label is set here because ViewPager does not call onPageSelected when it is already
        // on that position; position 0 of three images reads "1/3".
        tvShowIndex.setText((selectImgViewPosition + 1) + "/" + imgs.size());
        mShowBigImgAdapter.setData(imgs);
        mShowBigImgAdapter.notifyDataSetChanged();
        vpShowBig.setCurrentItem(selectImgViewPosition);
        // The overlay becomes visible 100 ms later, after the new data and current item have been
        // set on the pager.
        vpShowBig.postDelayed(new Runnable() {
            @Override
            public void run() {
                llShowBig.setVisibility(View.VISIBLE);
            }
        }, 100);
    }

    @Override
    public LinearLayout getLlShowBig() {
        return llShowBig;
    }

    @Override
    public void refreshVpQa(int height) {
        // The cast requires the pager's parent in the footer layout to be a FrameLayout; any other
        // parent type throws ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) vpQa.getLayoutParams();
        params.height = height;
        vpQa.setLayoutParams(params);
        // The scroll to the bottom is posted 100 ms later so it runs after the new height has been
        // requested, which keeps the resized footer in view.
        nsvQa.postDelayed(new Runnable() {
            @Override
            public void run() {
                nsvQa.fullScroll(View.FOCUS_DOWN);
            }
        }, 100);
    }

    @OnClick(R2.id.tvShowIndex)
    public void onClickShowIndex() {
        llShowBig.setVisibility(View.GONE);
    }

    @Override
    public void handleQaLevel(AnswerQuestionsLevelEnum aqle) {
        // NORML hides the badge, VIP and SVIP show it with their own backgrounds, and any other
        // value hides it. Calling equals on the constant lets a null argument fall through to the
        // last branch.
        if (AnswerQuestionsLevelEnum.NORML.equals(aqle)) {
            tvLevel.setVisibility(View.GONE);
        } else if (AnswerQuestionsLevelEnum.VIP.equals(aqle)) {
            tvLevel.setVisibility(View.VISIBLE);
            tvLevel.setBackgroundResource(R.drawable.xt_user_asa_vip_bg);
        } else if (AnswerQuestionsLevelEnum.SVIP.equals(aqle)) {
            tvLevel.setVisibility(View.VISIBLE);
            tvLevel.setBackgroundResource(R.drawable.xt_user_asa_svip_bg);
        } else {
            tvLevel.setVisibility(View.GONE);
        }
    }
}
