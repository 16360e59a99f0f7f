/*
 * Shows one exam room photo album: a ViewPager of large images, a horizontal strip of index dots,
 * a page counter, and buttons for favoriting, sign-up, map navigation, sharing and error feedback.
 * initData builds the dialogs and adapters, then asks the presenter for the album. The presenter
 * answers through showShotDetail, which fills both adapters and seeds the dot window that page
 * changes later slide. A countdown started in initData shows the collect dialog when it ends,
 * unless the album is already a favorite. Favorite changes come back through
 * updateFavoriteStatusSuc, which keeps the page checkbox and the dialog in step.
 */
package com.pelrelor.course.lib.exam.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.share.ShareUtils;
import com.pelrelor.common.ui.lib.util.CountdownUtil;
import com.pelrelor.common.ui.lib.util.ScreenUtils;
import com.pelrelor.common.ui.lib.util.SystemUtils;
import com.pelrelor.common.ui.lib.widget.dialog.CommonCollectDialog;
import com.pelrelor.common.ui.lib.widget.dialog.CommonErrorFeedBackDialog;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.R2;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;

public class LiveShotDetailActivity extends BaseActivity<LiveShotDetailPresenter> implements ILiveShotDetailView, CountdownUtil.ICountdownListener {
    @BindView(R2.id.tvIndex)
    TextView tvIndex;
    @BindView(R2.id.tvDesc)
    TextView tvDesc;
    @BindView(R2.id.vpShowBig)
    ViewPager vpShowBig;
    @BindView(R2.id.cbCollect)
    CheckBox cbCollect;
    @BindView(R2.id.tvSignUp)
    TextView tvSignUp;
    @BindView(R2.id.rvIndex)
    RecyclerView rvIndex;
    @BindView(R2.id.tvNavigation)
    TextView tvNavigation;
    @BindView(R2.id.tvShare)
    TextView tvShare;
    /**
     * Fields from here to errorFeedBackDialog are package-visible because the Autowired injector
     * and both click listener classes read or write them directly.
     */
    String albumId;
    String address;
    String examRoomId;
    /**
     * 1 means favorited; every check compares with 1, so any other value counts as not favorited.
     */
    int favoriteStatus;
    long millisUntilFinished;
    List<String> imageUrls;
    PointAdapter pointAdapter;
    CommonCollectDialog collectDialog;
    CommonErrorFeedBackDialog errorFeedBackDialog;
    /**
     * The previously selected page; onPageSelected compares against it to tell forward moves from
     * backward ones.
     */
    private int lastPosition = 0;
    private LiveShotImgAdapter liveShotImgAdapter;
    private int totalCount = 0;
    /**
     * Page indices handed to pointAdapter.setIndexList. onPageSelected clears and refills this
     * same list object rather than replacing it.
     */
    private List<Integer> indexList = new ArrayList<>();
    /**
     * Five consecutive page indices forming the window of dots in view, starting as 0..4. It only
     * changes when there are more than five pages.
     */
    private List<Integer> indexShow = new ArrayList<>();
    private CountdownUtil countdown;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_live_shot_detail);
    }


    @Override
    protected LiveShotDetailPresenter initPresenter() {
        return new LiveShotDetailPresenter(this);
    }

    @Override
    public void initData() {
        // A remaining time of 1000 ms or less, including 0 when the extra is absent, falls back to
        // 120000 ms; ticks come every 1000 ms.
        countdown = new CountdownUtil(this, (this.millisUntilFinished <= 1000L ? 120000L : this.millisUntilFinished), 1000L);
        countdown.setCountdownListener(this);
        countdown.startCountDown();
        errorFeedBackDialog = new CommonErrorFeedBackDialog(this);
        errorFeedBackDialog.setOnViewClickListener(new LiveShotErrorFeedBackClickListener(this));
        collectDialog = new CommonCollectDialog(this);
        cbCollect.setChecked(this.favoriteStatus == 1);
        cbCollect.setText(this.favoriteStatus == 1 ? "取消收藏" : " 收    藏 ");
        collectDialog.setOnViewClickListener(new LiveShotCollectDialogClickListener(this));
        liveShotImgAdapter = new LiveShotImgAdapter(this);
        vpShowBig.setAdapter(liveShotImgAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvIndex.setLayoutManager(layoutManager);
        pointAdapter = new PointAdapter();
        rvIndex.setAdapter(pointAdapter);
        initListener();
        // Requested last because the reply lands in showShotDetail, which needs liveShotImgAdapter
        // and pointAdapter to exist already.
        mPresenter.queryExamRoomAlbumDetail(albumId);
    }

    private void initListener() {
        vpShowBig.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With five pages or fewer every dot fits, so the window logic is skipped and
                // indexList stays 0..4.
                if (totalCount > 5) {
                    if (position > lastPosition) {
                        // Moving forward onto the last window slot scrolls the strip by one 13 dp
                        // dot. Unless this is the final page, it also slides the window one page
                        // on; with 8 pages, window 0..4 and selecting 4 gives window 1..5.
                        if (indexShow.indexOf(position) == 4) {
                            rvIndex.smoothScrollBy(ScreenUtils.dp2px(13), 0);
                            if (position != totalCount - 1) {
                                indexShow.remove(0);
                                indexShow.add(position + 1);
                            }
                        }
                    } else {
                        if (indexShow.indexOf(position) == 0) {
                            rvIndex.smoothScrollBy(-ScreenUtils.dp2px(13), 0);
                            // At page 0 the window already starts at the first page, so it is not
                            // shifted.
                            if (position != 0) {
                                indexShow.remove(4);
                                indexShow.add(0, position - 1);
                            }
                        }
                    }

                    // indexList takes the first four slots when the window starts at page 0, the
                    // last four when it ends at the final page, and otherwise the middle three.
                    // With 8 pages and window 1..5, neither end holds, so indexList becomes 2, 3,
                    // 4.
                    indexList.clear();
                    if (indexShow.get(0) == 0) {
                        indexList.add(indexShow.get(0));
                        indexList.add(indexShow.get(1));
                        indexList.add(indexShow.get(2));
                        indexList.add(indexShow.get(3));
                    } else if (indexShow.get(4) == totalCount - 1) {
                        indexList.add(indexShow.get(1));
                        indexList.add(indexShow.get(2));
                        indexList.add(indexShow.get(3));
                        indexList.add(indexShow.get(4));
                    } else {
                        indexList.add(indexShow.get(1));
                        indexList.add(indexShow.get(2));
                        indexList.add(indexShow.get(3));
                    }
                }
                pointAdapter.setUrl((String) pointAdapter.getItem(position));
                pointAdapter.notifyDataSetChanged(); // 切换时刷新
                // The counter is 1-based: position 3 of 8 images shows 4/8.
                tvIndex.setText((position + 1) + "/" + pointAdapter.getData().size());
                lastPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void showShotDetail(LiveShotBean liveShotBean) {
        if (liveShotBean != null) {
            setTitle(liveShotBean.getAlbumName());
            tvDesc.setText(liveShotBean.getAlbumDesc());
            List<String> imageUrls = liveShotBean.getImageUrls();
            if (imageUrls != null && imageUrls.size() > 0) {
                totalCount = imageUrls.size();
                // INVISIBLE rather than GONE keeps the strip's space in the layout when there is a
                // single image.
                if (totalCount > 1) {
                    rvIndex.setVisibility(View.VISIBLE);
                } else {
                    rvIndex.setVisibility(View.INVISIBLE);
                }
                // Fewer than five images shrink the strip to 13 dp per dot; for example, 3 images
                // give 39 dp.
                if (imageUrls.size() < 5) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rvIndex.getLayoutParams();
                    layoutParams.width = ScreenUtils.dp2px(13 * imageUrls.size());
                }

                // Seeds indexList the same way onPageSelected does for a window starting at page
                // 0: all five slots for five pages or fewer, otherwise the first four.
                if (totalCount <= 5) {
                    indexList.add(0);
                    indexList.add(1);
                    indexList.add(2);
                    indexList.add(3);
                    indexList.add(4);
                } else {
                    indexList.add(0);
                    indexList.add(1);
                    indexList.add(2);
                    indexList.add(3);
                }
                indexShow.add(0);
                indexShow.add(1);
                indexShow.add(2);
                indexShow.add(3);
                indexShow.add(4);
                liveShotImgAdapter.setData(imageUrls);
                liveShotImgAdapter.notifyDataSetChanged();
                // The first image starts selected, matching the 1/n counter set below.
                pointAdapter.setUrl(imageUrls.get(0));
                pointAdapter.setIndexList(indexList);
                pointAdapter.replaceData(imageUrls);
                tvIndex.setText("1/" + imageUrls.size());
            }
        }
    }

    @Override
    public CommonErrorFeedBackDialog getCommonErrorFeedBackDialog() {
        return errorFeedBackDialog;
    }

    @Override
    public CommonCollectDialog getCommonCollectDialog() {
        return collectDialog;
    }

    @Override
    public void updateFavoriteStatusSuc() {
        // Flips 1 to 0 and any other value to 1.
        this.favoriteStatus = this.favoriteStatus == 1 ? 0 : 1;
        if (collectDialog.isShowing()) {
            // The dialog checkbox is toggled from its own state rather than set from
            // favoriteStatus, then the dialog closes.
            collectDialog.getCbCollect().setChecked(!collectDialog.getCbCollect().isChecked());
            collectDialog.getLlCollect().setSelected(collectDialog.getCbCollect().isChecked());
            collectDialog.getCbCollect().setText(collectDialog.getCbCollect().isChecked() ? "取消收藏" : "收藏");
            collectDialog.dismiss();
        }
        cbCollect.setChecked(this.favoriteStatus == 1);
        cbCollect.setText(this.favoriteStatus == 1 ? "取消收藏" : " 收    藏 ");
    }

    @OnClick({R2.id.llCollect, R2.id.tvSignUp, R2.id.tvNavigation, R2.id.tvShare, R2.id.tvErrorFeedBack})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.llCollect) {
            mPresenter.updateFavoriteStatus(examRoomId, favoriteStatus == 1);
        } else if (id == R.id.tvSignUp) {
            new ShareUtils(this).tuneUpWeChatApplet("YOUR_MINI_PROGRAM_ID", "/examRoom/pages/inspectorTeacherQr/index");
        } else if (id == R.id.tvNavigation) {
            SystemUtils.goToMapNav(this, address);
        } else if (id == R.id.tvShare) {
            // Same share as the collect dialog's share button: the first image is the thumbnail,
            // or null when there are none.
            List<String> data = pointAdapter.getData();
            String  picUrl = null;
            if (data != null && data.size() >0){
                picUrl =  data.get(0);
            }
            new ShareUtils(this)
                    .shareWXMiniProgram(
                            "YOUR_MINI_PROGRAM_ID", "/examRoom/pages/examRoomAlbumDetail/index?examRoomId=" + examRoomId + "&albumId=" + albumId,
                            "https://www.app.example/", tvToolbarTitle.getText().toString(),
                            tvDesc.getText().toString(), picUrl);
        } else if (id == R.id.tvErrorFeedBack) {
            // Feedback needs a logged-in user; without one, the login route opens instead of the
            // dialog.
            if (mPresenter.getUserBean()== null){
                ARouter.getInstance().build("/mine/login").navigation();
            }else {
                errorFeedBackDialog.show();
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10000 with RESULT_OK is handled; the paths picked through Matisse are
        // appended to the feedback dialog's image list.
        if (requestCode == 10000 && resultCode == RESULT_OK) {
            List<String> mSelected = Matisse.obtainPathResult(data);
            if (mSelected != null && mSelected.size() > 0) {
                errorFeedBackDialog.getAddImgAdapter().addNewImgs(mSelected);
            }
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        final boolean isFavoriteYes = favoriteStatus == 1;
        // The dialog opens only while the activity is not finishing and the album is not a
        // favorite, so its controls are always set to the unfavorited state here.
        if (!isFinishing()) {
            if (!isFavoriteYes) {
                collectDialog.show();
                collectDialog.getCbCollect().setChecked(isFavoriteYes);
                collectDialog.getLlCollect().setSelected(isFavoriteYes);
                collectDialog.getCbCollect().setText(isFavoriteYes ? "取消收藏" : "收藏");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown started in initData so it does not outlive the activity.
        countdown.cancel();
    }
}
