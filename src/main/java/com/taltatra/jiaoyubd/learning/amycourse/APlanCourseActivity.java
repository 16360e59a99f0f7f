/*
 * Shows one kind of purchased study content in a single fragment container, with a toolbar back
 * area that closes the screen. Launch extras fill the @Autowired fields before initData reads
 * them. onCreate binds the views, styles the status bar and then calls initData. initData picks a
 * fragment class from productType, hands it packageCode (and, for the video case, the other
 * extras) as arguments, sets the toolbar title, and commits only while the container is empty. No
 * presenter is involved; everything is decided from the extras.
 */
package com.taltatra.jiaoyubd.learning.amycourse;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.taltatra.jiaoyubd.R;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.click.annotation.ClickLimit;
import com.pelrelor.course.lib.bean.MyPackageCategoryDetailBean;
import com.pelrelor.course.lib.myvideo.VideosFragment;
import com.pelrelor.questionbank.lib.myqb.books.BooksFragment;
import com.pelrelor.questionbank.lib.myqb.chapters.ChaptersFragment;
import com.pelrelor.questionbank.lib.myqb.docs.DocsFragment;
import com.pelrelor.questionbank.lib.myqb.exams.ExamsFragment;
import com.pelrelor.questionbank.lib.myqb.simulations.SimulationsFragment;

import java.util.ArrayList;

import qiu.niorgai.StatusBarCompat;

/**
 * A計畫
 */
public class APlanCourseActivity extends BaseActivity {

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.re_toolbar_left)
    RelativeLayout reToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.re_toolbar_title)
    RelativeLayout reToolbarTitle;
    @BindView(R.id.re_toolbar)
    RelativeLayout reToolbar;
    @BindView(R.id.dividerLine)
    View dividerLine;
    @BindView(R.id.fragmentContainer)
    FrameLayout fragmentContainer;

    /**
     * Read only in the video case, where it is forwarded to the fragment.
     */
    @Autowired(name = "productCode")
    String productCode;
    @Autowired(name = "packageCode")
    String packageCode;
    /**
     * Chooses the fragment in initData. Values other than 4, 5, 6, 8, 9 and 1201 add no fragment
     * and leave the title as the layout sets it.
     */
    @Autowired(name = "productType")
    int productType;
    /**
     * Forwarded only in the 1201 case, through putParcelableArrayList.
     */
    @Autowired(name = "stageList")
    ArrayList<MyPackageCategoryDetailBean.Stage> stageList;
    @Autowired(name = "effectiveEnd")
    long effectiveEnd;
    @Autowired(name = "whetherAudition")
    int whetherAudition;
    @Autowired(name = "userProductRightId")
    int userProductRightId;

    /**
     * Built anew on every initData call and holds the pending add until the conditional commit.
     */
    private FragmentTransaction mFragmentTransaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_a_plan_course);
        ButterKnife.bind(APlanCourseActivity.this);
        // Light status bar icons need API 23, so older versions get a white bar color instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {//6.0以下
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.common_white), 112);
        } else {//6.0以上
            StatusBarCompat.changeToLightStatusBar(this);
        }
        // Has to follow ButterKnife.bind because initData writes tvToolbarTitle.
        initData();
    }

    @Override
    protected BasePresenter initPresenter() {
        // The screen has no presenter, so BaseActivity gets null here.
        return null;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        //productType 产品类型
        try {
            // If productType matches no case, this transaction stays empty and committing it adds
            // nothing.
            mFragmentTransaction = getSupportFragmentManager().beginTransaction();
            // One bundle serves every case, so each fragment receives packageCode. The video case
            // adds its keys on top of it.
            Bundle bundle = new Bundle();
            bundle.putString("packageCode", packageCode);
            // Example: productType 6 builds a ChaptersFragment carrying only packageCode and sets
            // the title to 章节练习. A value such as 7 falls through with no fragment and no title
            // change.
            switch (productType) {
                case 4:
                    //历年真题
                    ExamsFragment examsFragment = new ExamsFragment();
                    examsFragment.setArguments(bundle);
                    mFragmentTransaction.add(R.id.fragmentContainer, examsFragment);
                    tvToolbarTitle.setText("历年真题");
                    break;
                case 5:
                    //模拟试题
                    SimulationsFragment simulationsFragment = new SimulationsFragment();
                    simulationsFragment.setArguments(bundle);
                    mFragmentTransaction.add(R.id.fragmentContainer, simulationsFragment);
                    tvToolbarTitle.setText("模拟试题");
                    break;
                case 6:
                    //章节练习
                    ChaptersFragment chaptersFragment = new ChaptersFragment();
                    chaptersFragment.setArguments(bundle);
                    mFragmentTransaction.add(R.id.fragmentContainer, chaptersFragment);
                    tvToolbarTitle.setText("章节练习");
                    break;
                case 8:
                    //资料
                    DocsFragment docsFragment = new DocsFragment();
                    docsFragment.setArguments(bundle);
                    mFragmentTransaction.add(R.id.fragmentContainer, docsFragment);
                    tvToolbarTitle.setText("资料");
                    break;
                case 9:
                    //图书
                    BooksFragment booksFragment = new BooksFragment();
                    booksFragment.setArguments(bundle);
                    mFragmentTransaction.add(R.id.fragmentContainer, booksFragment);
                    tvToolbarTitle.setText("图书");
                    break;
                case 1201:
                    //视频
                    VideosFragment videosFragment = new VideosFragment();
                    // Only the video fragment receives the stage list, validity end, audition
                    // flag, product code and right id. packageCode is put again with the same
                    // value.
                    bundle.putParcelableArrayList("stageList", stageList);
                    bundle.putLong("effectiveEnd", effectiveEnd);
                    bundle.putInt("whetherAudition", whetherAudition);
                    bundle.putString("productCode", productCode);
                    bundle.putString("packageCode", packageCode);
                    bundle.putInt("userProductRightId", userProductRightId);
                    videosFragment.setArguments(bundle);
                    mFragmentTransaction.add(R.id.fragmentContainer, videosFragment);
                    tvToolbarTitle.setText("视频课");
                    break;
            }
            // Does not throw if the activity state is already saved, but the added fragment may
            // then be missing after a restore. A fragment restored after recreation is kept and
            // no second one is added over it; the title above is set either way.
            if (getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) == null) {
                mFragmentTransaction.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Only the toolbar's left area is routed here, and a click on it simply finishes the activity.
     */
    @OnClick(R.id.re_toolbar_left)
    @ClickLimit
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.re_toolbar_left:
                finish();
                break;
        }
    }
}
