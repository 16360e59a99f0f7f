/*
 * Shows one exam room's detail page: cover, name, queue estimate, address, a two-tab pager, and
 * actions to favourite, report errors, open a mini program, navigate and share. initData starts a
 * countdown, creates the collect and error-feedback dialogs, builds the tabs, attaches the dialog
 * listeners and then asks the presenter for the room. showDetail and updateFavoriteStatusSuc
 * refresh the page and the open collect dialog from the room data. examRoomBean stays null until
 * showDetail receives a room, and the share and countdown paths depend on it. When the countdown
 * finishes while the page is visible and the room is not a favourite, the collect dialog is
 * offered.
 */
package com.pelrelor.course.lib.exam.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.share.ShareUtils;
import com.pelrelor.common.ui.lib.util.CountdownUtil;
import com.pelrelor.common.ui.lib.util.SystemUtils;
import com.pelrelor.common.ui.lib.widget.dialog.CommonCollectDialog;
import com.pelrelor.common.ui.lib.widget.dialog.CommonErrorFeedBackDialog;
import com.pelrelor.common.ui.lib.widget.tab.SmartTabLayout;
import com.pelrelor.common.ui.lib.widget.tab.page.fragment.FragmentPagerItemAdapter;
import com.pelrelor.common.ui.lib.widget.tab.page.fragment.FragmentPagerItems;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.R2;
import com.pelrelor.course.lib.bean.ExamRoomBean;
import com.pelrelor.course.lib.list.group.ProductGroupListFragment;
import com.zhihu.matisse.Matisse;

import java.util.List;

/**
 * 状态：报名
 */
public class ExamSignUpDetailActivity extends BaseActivity<ExamSignUpDetailPresenter> implements IExamSignUpDetailView, CountdownUtil.ICountdownListener {

    /**
     * Filled by ExamSignUpDetailActivity$$ARouter$$Autowired from the Intent extra; read by
     * initData, the click handlers and both dialog listeners.
     */
    @Autowired
    String examRoomId;

    @BindView(R2.id.iv)
    ImageView iv;
    @BindView(R2.id.tvName)
    TextView tvName;
    @BindView(R2.id.tvDesc)
    TextView tvDesc;
    @BindView(R2.id.tvCollect)
    TextView tvCollect;
    @BindView(R2.id.tvError)
    TextView tvError;
    @BindView(R2.id.tvMap)
    ImageView tvMap;
    @BindView(R2.id.llCall)
    LinearLayout llCall;
    @BindView(R2.id.tvLocation)
    TextView tvLocation;
    @BindView(R2.id.llToMap)
    LinearLayout llToMap;
    @BindView(R2.id.smartTab)
    SmartTabLayout smartTab;
    @BindView(R2.id.viewPager)
    ViewPager viewPager;
    @BindView(R2.id.llExamNoData)
    LinearLayout llExamNoData;

    /**
     * Copied into the first tab's Bundle in initData before the room is requested, so that tab
     * gets whatever value address held then; showDetail updates it later for map navigation.
     */
    private String address;

    /**
     * Package-private, like the two dialogs, so the click listeners in this package can read them;
     * null until showDetail receives a non-null room.
     */
    ExamRoomBean examRoomBean;
    CommonErrorFeedBackDialog errorFeedBackDialog;
    CommonCollectDialog collectDialog;

    /**
     * 页面适配器
     */
    private FragmentPagerItemAdapter mAdapter;
    /**
     * Tab titles in pager order; the array length also sets the pager's off-screen page limit, so
     * both pages stay alive.
     */
    private String[] tabArr = {"考场实拍", "推荐课程"};

    private CountdownUtil countdown;

    /**
     * Starts true and is true between onResume and onStop; onFinish offers the collect dialog only
     * while it is true.
     */
    private boolean isResume = true;

    /**
     * Latest remaining time stored by onTick; it stays 0 until the first tick.
     */
    private long millisUntilFinished = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_exam_sign_up_detail);
    }

    @Override
    protected ExamSignUpDetailPresenter initPresenter() {
        return new ExamSignUpDetailPresenter(this);
    }

    @Override
    public void initData() {
        // Configured with 2 * 60 * 1000 = 120000 and a 1000 interval; this activity receives
        // onTick and onFinish, and onDestroy cancels it.
        countdown = new CountdownUtil(this, 2 * 60 * 1000, 1000);
        countdown.setCountdownListener(this);
        countdown.startCountDown();

        // Both dialogs must exist before initListener attaches listeners to them and before
        // showDetail, updateFavoriteStatusSuc or onFinish read collectDialog.
        errorFeedBackDialog = new CommonErrorFeedBackDialog(this);
        collectDialog = new CommonCollectDialog(this);

        //初始化Fragment
        viewPager.setOffscreenPageLimit(tabArr.length);

        // The first tab gets the room id and address; the second gets only the room id.
        Bundle b = new Bundle();
        b.putString("examRoomId", examRoomId);
        b.putString("address", address);

        Bundle b2 = new Bundle();
        b2.putString("examRoomId", examRoomId);

        mAdapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(),
                FragmentPagerItems.with(this)
                        .add(tabArr[0], LiveShotFragment.class, b)
                        .add(tabArr[1], ProductGroupListFragment.class, b2)
                        .create()
        );
        // The adapter must be set on the pager before smartTab binds to it, so the tab strip can
        // read the page titles.
        viewPager.setAdapter(mAdapter);
        viewPager.setCurrentItem(0);
        smartTab.setViewPager(viewPager);

        initListener();

        // Requested last, after the dialogs and listeners exist, because showDetail reads
        // collectDialog.
        mPresenter.queryExamRoomDetail(examRoomId);
    }

    private void initListener() {
        // Each listener keeps this activity and reads its fields at click time, not when the
        // listener is attached.
        errorFeedBackDialog.setOnViewClickListener(new ErrorFeedBackClickListener(this));

        collectDialog.setOnViewClickListener(new CollectDialogClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isResume = false;
    }

    @OnClick({R2.id.tvCollect, R2.id.tvError, R2.id.llCall, R2.id.tvToMap, R2.id.slShare})
    public void onViewClicked(View view) {
        // Ids are compared with R.id while the annotation lists R2.id. The tvCollect branch sends
        // the button's selected state, which showDetail sets to true for a favourite. Sharing
        // happens only after a room has loaded; before that the click is ignored.
        int id = view.getId();
        if (id == R.id.tvCollect) {
            //收藏
            mPresenter.updateFavoriteStatus(examRoomId, tvCollect.isSelected());
        } else if (id == R.id.tvError) {
            //纠错
            if (mPresenter.getUserBean() == null) {
                // No user from the presenter opens the login route instead of the feedback dialog.
                ARouter.getInstance().build("/mine/login").navigation();
            } else {
                errorFeedBackDialog.show();
            }
        } else if (id == R.id.llCall) {
            //打开监考老师小程序
            new ShareUtils(this).tuneUpWeChatApplet("YOUR_MINI_PROGRAM_ID", "/examRoom/pages/inspectorTeacherQr/index");
        } else if (id == R.id.tvToMap) {
            //去导航
            SystemUtils.goToMapNav(this, address);
        } else if (id == R.id.slShare && examRoomBean != null) {
            //分享
            new ShareUtils(this).shareWXMiniProgram("YOUR_MINI_PROGRAM_ID", "/examRoom/pages/examRoomDetail/index?examRoomId=" + examRoomId, "https://www.exam-site.example/", examRoomBean.getExamRoomName(), examRoomBean.getExamRoomName(), examRoomBean.getCoverImageUrl());
        }
    }

    @Override
    public void showDetail(ExamRoomBean examRoomBean) {
        // A null room only shows the empty-state layout and keeps any earlier room data.
        if (null != examRoomBean) {
            this.examRoomBean = examRoomBean;
            address = examRoomBean.getAddress();

            // Only favoriteStatus 1 counts as a favourite; for example, 0 or 2 both give false.
            boolean isFavorite = examRoomBean.getFavoriteStatus() == 1;

            llExamNoData.setVisibility(View.GONE);

            Glide.with(this).asBitmap().load(examRoomBean.getCoverImageUrl()).into(iv);
            tvName.setText(examRoomBean.getExamRoomName());
            tvDesc.setText("排队报名:预计排队" + examRoomBean.getQueuePersonCount() + "名 " +
                    "等待" + examRoomBean.getQueuePersonDays() + "天");
            tvLocation.setText(examRoomBean.getAddress());

            tvCollect.setSelected(isFavorite);
            tvCollect.setText(isFavorite ? "取消收藏" : "收藏");

            // If the collect dialog is open, its checkbox, highlight and label are synced to the
            // new state and the dialog is closed.
            if (collectDialog.isShowing()) {
                collectDialog.getCbCollect().setChecked(isFavorite);
                collectDialog.getLlCollect().setSelected(isFavorite);
                collectDialog.getCbCollect().setText(isFavorite ? "取消收藏" : "收藏");
                collectDialog.dismiss();
            }

        } else {
            llExamNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public CommonErrorFeedBackDialog getCommonErrorFeedBackDialog() {
        return this.errorFeedBackDialog;
    }

    @Override
    public CommonCollectDialog getCommonCollectDialog() {
        return this.collectDialog;
    }

    @Override
    public void updateFavoriteStatusSuc() {
        // Flips the status locally instead of re-querying: 1 becomes 0 and any other value becomes
        // 1. examRoomBean must be non-null here.
        examRoomBean.setFavoriteStatus(examRoomBean.getFavoriteStatus() == 1 ? 0 : 1);

        boolean isFavorite = examRoomBean.getFavoriteStatus() == 1;

        if (collectDialog.isShowing()) {
            collectDialog.getCbCollect().setChecked(isFavorite);
            collectDialog.getLlCollect().setSelected(isFavorite);
            collectDialog.getCbCollect().setText(isFavorite ? "取消收藏" : "收藏");
            collectDialog.dismiss();
        }

        // The page's own collect button follows the same state as the dialog.
        tvCollect.setSelected(examRoomBean.getFavoriteStatus() == 1);
        tvCollect.setText(examRoomBean.getFavoriteStatus() == 1 ? "取消收藏" : "收藏");
    }

    @Override
    public ExamRoomBean getExamRoomBean() {
        return examRoomBean;
    }

    @Override
    public long getMillisUntilFinished() {
        // Last value stored by onTick, or 0 if no tick has happened.
        return millisUntilFinished;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<String> list;
        // 10000: photo selection request
        if (requestCode == 10000 && resultCode == RESULT_OK) {
            // Matisse supplies the picked file paths; a null or empty list adds nothing to the
            // feedback dialog.
            list = Matisse.obtainPathResult(data);

            if (null != list && list.size() > 0) {
                errorFeedBackDialog.getAddImgAdapter().addNewImgs(list);
            }
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.millisUntilFinished = millisUntilFinished;
    }

    @Override
    public void onFinish() {
        // The prompt needs a page that is not finishing, a loaded room, a non-favourite status and
        // a visible page; for example, favoriteStatus 0 with isResume true shows it, while
        // favoriteStatus 1 or isResume false does nothing.
        if (!ExamSignUpDetailActivity.this.isFinishing() && examRoomBean != null) {
            boolean isFavorite = examRoomBean.getFavoriteStatus() == 1;
            if (!isFavorite && isResume) {
                collectDialog.show();
                // The controls are set after show; since isFavorite is false on this path, the
                // checkbox ends up unchecked, unhighlighted and labelled for adding.
                collectDialog.getCbCollect().setChecked(isFavorite);
                collectDialog.getLlCollect().setSelected(isFavorite);
                collectDialog.getCbCollect().setText(isFavorite ? "取消收藏" : "收藏");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // countdown is assigned in initData, so that call must have run before the activity is
        // destroyed.
        countdown.cancel();
    }
}
