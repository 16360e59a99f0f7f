/*
 * Shows one purchased course package as swipeable tabs, one page per supported product type, plus
 * a collapsible tag grid that mirrors the tabs, a resume-study banner and, for multi-subject
 * packages, a drop-down to switch subject. onCreate binds views, creates empty lists, then asks
 * the presenter for package details according to packageType. The presenter's callbacks store the
 * package data, then rebuild the ViewPager adapter, the tab strip and the tag list together, so
 * tag index i is always page i. The chosen subject's package code is kept in SPUtils under
 * "key_my_course_last_package" and reapplied on the next load.
 */
package com.taltatra.jiaoyubd.learning.mycourse;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltatra.jiaoyubd.R;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.bean.ProductTypeBean;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.statistics.StatisticsUtils;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.widget.pop.CommonPopup;
import com.pelrelor.common.ui.lib.widget.tab.SmartTabLayout;
import com.pelrelor.common.ui.lib.widget.tab.page.fragment.FragmentPagerItems;
import com.pelrelor.common.ui.lib.widget.tab.page.fragment.FragmentStatePagerItemAdapter;
import com.pelrelor.common.ui.lib.widget.tag.TagContainerLayout;
import com.pelrelor.common.ui.lib.widget.tag.TagView;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.PlayerUtil;
import com.pelrelor.course.lib.aplan.main.PackageListAdapter;
import com.pelrelor.course.lib.bean.MyPackageCategoryDetailBean;
import com.pelrelor.course.lib.bean.MyPackageProcessBean;
import com.pelrelor.course.lib.bean.MySinglePackageCategoryBean;
import com.pelrelor.course.lib.myvideo.VideosFragment;
import com.pelrelor.course.lib.myvideo.live.LiveRecordAudiosFragment;
import com.pelrelor.questionbank.lib.myqb.books.BooksFragment;
import com.pelrelor.questionbank.lib.myqb.chapters.ChaptersFragment;
import com.pelrelor.questionbank.lib.myqb.docs.DocsFragment;
import com.pelrelor.questionbank.lib.myqb.dorecord.DoRecordFragment;
import com.pelrelor.questionbank.lib.myqb.error.ErrorBookFragment;
import com.pelrelor.questionbank.lib.myqb.exams.ExamsFragment;
import com.pelrelor.questionbank.lib.myqb.favorite.FavoriteFragment;
import com.pelrelor.questionbank.lib.myqb.simulations.SimulationsFragment;

import java.util.ArrayList;
import java.util.List;

import qiu.niorgai.StatusBarCompat;

public class MyCourseClassifyActivity extends BaseActivity<MyCourseClassifyPresenter> implements MyCourseClassifyContract.View {
    @BindView(R.id.smartTab)
    SmartTabLayout smartTab;

    @BindView(R.id.ivMore)
    AppCompatImageView ivMore;

    @BindView(R.id.rlTab)
    RelativeLayout rlTab;

    @BindView(R.id.titleBar)
    RelativeLayout titleBar;

    @BindView(R.id.vShadowLayout)
    View vShadowLayout;

    @BindView(R.id.rlTagLayout)
    RelativeLayout rlTagLayout;

    @BindView(R.id.layoutProgress)
    RelativeLayout layoutProgress;

    @BindView(R.id.tvStudyProgress)
    TextView tvStudyProgress;

    @BindView(R.id.imgCourse)
    ImageView imgCourse;

    @BindView(R.id.tagSubjectContainer)
    TagContainerLayout tagSubjectContainer;
    //ViewPager的 提供者.
    private FragmentStatePagerItemAdapter mAdapter;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tvSwitchPackage)
    TextView tvSwitchPackage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Filled from Intent extras by the generated ARouter injector; mPackageType picks the branch
     * in initWithPackageType (1 system-exclusive, 2 multi-package, 3 single package, anything else
     * closes the screen).
     */
    @Autowired(name = "packageName")
    String mPackageName;
    @Autowired(name = "packageType")
    int mPackageType;
    @Autowired(name = "packageCode")
    String mPackageCode;
    @Autowired(name = "userProductId")
    int mUserProductId;
    /**
     * Progress record for the resume banner; may be null, in which case the banner stays hidden
     * and tapping it only shows a toast.
     */
    @Autowired(name = "progress")
    MyPackageProcessBean mProgressBean;

    @BindView(R.id.tvContinue)
    TextView tvContinue;
    //用来保存系统专属包的数据.
    private MyPackageCategoryDetailBean mSystemPackageData;
    //用来保存多包的数据.
    private List<MyPackageCategoryDetailBean.SubjectPackage> mTitleSubjectList;//科目
    //用来保存多包的科目数据的适配器
    private PackageListAdapter mTitlePackagesAdapter;
    //tagLayout的数据
    private List<String> mTagList;
    //产品类型
    private List<ProductTypeBean> mProductTypeBeanList;
    //用来保存单包的数据
    private MySinglePackageCategoryBean mSinglePackage;

    /**
     * Package code of the selected subject, seeded from SP in initData and written back there
     * whenever a subject is picked or a fallback is chosen.
     */
    private String mLastPackageCode;
    /**
     * Position of the selected subject in mTitleSubjectList; used to re-highlight that row when
     * the switch popup is reopened.
     */
    private int mTitleIndex;
    /**
     * The subject whose product types currently fill the ViewPager in the multi-package case.
     */
    private MyPackageCategoryDetailBean.SubjectPackage mCurrentSubjectPackage;


    @Override
    protected MyCourseClassifyPresenter initPresenter() {
        // The presenter gets this activity as its view, so its query results come back through
        // setSystemPackage, setTitleArray, setSinglePackage and setProductList.
        return new MyCourseClassifyPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views must be bound before initData, because initData registers the tag
        // click listener on tagSubjectContainer, and initData must run before initWithPackageType
        // so the lists and adapter the callbacks write into already exist.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_course_classify);
        ButterKnife.bind(this);

        // Below Android 6.0 (M) the light-status-bar flag is unavailable, so the bar is tinted
        // white instead; from M on the bar is switched to dark icons on a light background.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.common_white),
                    112);
        else StatusBarCompat.changeToLightStatusBar(this);

        initData();
        // Picking any tab collapses the tag grid so it doesn't stay open over the newly shown
        // page.
        smartTab.setOnTabClickListener(i -> showTagGroupLayout(false));


        // May call finish() for an unknown packageType; initStudyProgress still runs afterwards on
        // the closing activity.
        initWithPackageType();

        initStudyProgress();
    }

    private void initStudyProgress() {
        // The banner is shown only when a progress record with a resource code arrived; the cover
        // is loaded with Glide, using the default drawable both while loading and on failure,
        // cropped to fill imgCourse.
        if (mProgressBean == null || mProgressBean.getResourceCode() == null) {
            layoutProgress.setVisibility(View.GONE);
        } else {
            layoutProgress.setVisibility(View.VISIBLE);
            tvStudyProgress.setText(mProgressBean.getDirectoryName());
            //加载封面
            //项目多包的课程封面.
            Glide.with(this)
                    .load(mProgressBean.getCourseImageUrl())
                    .error(R.drawable.xt_study_default)
                    .placeholder(R.drawable.xt_study_default)
                    .centerCrop()
                    .into(imgCourse);
        }
    }

    private void initWithPackageType() {
        // Types 1 and 2 both query the system package detail and differ only in the switch button
        // and the first-run guide; type 3 takes its title straight from the packageName extra
        // because a single package has no subject list to title from.
        if (mPackageType == 1) {
            //系统专属包
            tvSwitchPackage.setVisibility(View.INVISIBLE);
            mPresenter.queryMySystemPackageDetail(mUserProductId, mPackageCode);
        } else if (mPackageType == 2) {
            //多包
            tvSwitchPackage.setVisibility(View.VISIBLE);
            mPresenter.queryMySystemPackageDetail(mUserProductId, mPackageCode);
            showPackageSwitchGuide();
        } else if (mPackageType == 3) {
            //单包
            tvSwitchPackage.setVisibility(View.INVISIBLE);
            tvTitle.setText(mPackageName);
            mPresenter.queryMySinglePackageDetail(mUserProductId, mPackageCode);
        } else {
            //错误的type
            tvSwitchPackage.setVisibility(View.INVISIBLE);
            // Unknown types surface the raw value to the user and close the screen, so no query is
            // sent.
            showMessage("错误的packageType：" + mPackageType);
            finish();
        }
    }

    private void showPackageSwitchGuide() {
        // The guide overlay appears only while the SP flag is unset; the flag is written right
        // after inflating, so even leaving the screen without tapping confirm keeps it from
        // showing again. ViewStub.inflate works once per stub, and this method is reached only
        // from onCreate.
        if (!SPUtils.getInstance().getBoolean("key_my_course_guide", false)) {
            StatusBarCompat.translucentStatusBar(this);
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.common_000000_75));
            StatusBarCompat.changeToLightStatusBar(this);
            View view = ((ViewStub) findViewById(R.id.viewStub)).inflate();
            SPUtils.getInstance().putBoolean("key_my_course_guide", true);
            // An empty click listener makes the overlay swallow taps so they don't reach the views
            // underneath it.
            view.setOnClickListener(v -> {
            });
            TextView tvConfirmSubject = (TextView) view.findViewById(R.id.tvConfirmSubject);
            // Confirm restores the white light status bar set in onCreate and hides the overlay.
            tvConfirmSubject.setOnClickListener(v -> {
                StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.common_white));
                StatusBarCompat.changeToLightStatusBar(this);
                view.setVisibility(View.GONE);
            });
        }
    }

    @OnClick(R.id.tvSwitchPackage)
    public void tvSwitchPackageClick(View view) {
        // Only multi-package screens have subjects to switch between, so other types ignore the
        // click.
        if (mPackageType != 2) return;
        showPackageList();
    }

    /**
     * Tracks whether the switch popup is open; flipped at the end of showPackageList and also
     * reset to false by each dismiss path.
     */
    boolean isPackageDialogShowing;
    CommonPopup popupWindow;

    /**
     * Toggles the subject popup. The popup and its RecyclerView are built on first use and reused
     * afterwards, with only the highlighted row reset to mTitleIndex before showing again.
     */
    private void showPackageList() {
        if (isPackageDialogShowing) {
            popupWindow.dismiss();
        } else {
            if (popupWindow == null) {
                View view = LayoutInflater.from(this).inflate(R.layout.package_popup_switch, null);
                // The blank area below the list acts as a tap-to-close backdrop.
                view.findViewById(R.id.viewBlank).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        isPackageDialogShowing = false;
                    }
                });
                RecyclerView rvSwitch = (RecyclerView) view.findViewById(R.id.rvSwitch);
                rvSwitch.setLayoutManager(new LinearLayoutManager(this));
                // Selecting a subject closes the popup, records it as current, persists its
                // package code for the next visit, collapses the tag grid, updates the title and
                // rebuilds every page for that subject's product types.
                mTitlePackagesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        //选中了某个包,关闭dialog.
                        popupWindow.dismiss();
                        isPackageDialogShowing = false;

                        //保存sp mTitleIndex subjectList
                        mCurrentSubjectPackage = mTitleSubjectList.get(position);
                        mLastPackageCode = mCurrentSubjectPackage.getPackageCode();
                        SPUtils.getInstance().putString("key_my_course_last_package", mLastPackageCode);
                        mTitleIndex = position;
                        //刷新界面
                        showTagGroupLayout(false);
                        tvTitle.setText(mCurrentSubjectPackage.getAbbreviationName());
                        updateSystemPackageFragments(mCurrentSubjectPackage);
                    }
                });
                rvSwitch.setAdapter(mTitlePackagesAdapter);

                // Anchored under titleBar at full width; focusable and outside-touchable so a tap
                // outside closes it, and the dismiss listener keeps isPackageDialogShowing in
                // step.
                popupWindow = new CommonPopup.Builder(MyCourseClassifyActivity.this)
                        .setView(view)
                        .setSize(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                        .setFocusable(true)
                        .setTouchable(true)
                        .setClippingEnable(false)
                        .setOutsideTouchable(true)
                        .setDarkEnable(false)
                        .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                isPackageDialogShowing = false;
                            }
                        })
                        .create()
                        .showAsDropDown(titleBar);

            } else {
                mTitlePackagesAdapter.setCurrentIndex(mTitleIndex);
                popupWindow.showAsDropDown(titleBar);
            }
        }
        isPackageDialogShowing = !isPackageDialogShowing;
    }

    @Override
    public void initData() {
        // Starts with empty lists rather than null so updateTagGroupSelected and the callbacks can
        // use them before any data arrives.
        mTitleSubjectList = new ArrayList<>();
        mTitlePackagesAdapter = new PackageListAdapter();
        mTagList = new ArrayList<>();
        mProductTypeBeanList = new ArrayList<>();
        // May be empty on a first visit, which makes tryMatchLastPackage fall back to the first
        // subject.
        mLastPackageCode = SPUtils.getInstance().getString("key_my_course_last_package");
        initTagClickedListener();
    }

    private void showTagGroupLayout(boolean isVisible) {
        // Opening selects and recolors the tag at the ViewPager's current page so the grid agrees
        // with the tabs; closing hides the grid and its shadow and swaps the arrow icon back.
        if (isVisible) {
            rlTagLayout.setVisibility(View.VISIBLE);
            vShadowLayout.setVisibility(View.VISIBLE);
            //更新
            ivMore.setImageResource(R.drawable.xt_class_pack_up);
            //1. 选中tag
            tagSubjectContainer.selectTagView(viewPager.getCurrentItem());
            //2. 字颜色同步.
            updateTagGroupSelected(viewPager.getCurrentItem());
        } else {
            rlTagLayout.setVisibility(View.GONE);
            vShadowLayout.setVisibility(View.GONE);
            ivMore.setImageResource(R.drawable.xt_class_spread);
        }
    }

    private void updateTagGroupSelected(int position) {
        // Paints the tag at position in theme colors and every other tag in neutral colors; it
        // relies on the container holding one tag view per mTagList entry, which holds because
        // both come from setTags(mTagList).
        if (mTagList == null || mTagList.size() == 0) return;
        for (int i = 0; i < mTagList.size(); i++) {
            TagView tagView = tagSubjectContainer.getTagView(i);
            if (i == position) {
                tagView.setTagTextColor(getResources().getColor(R.color.common_theme));
                tagView.setTagBackgroundColor(getResources().getColor(R.color.common_theme_90));
                tagView.postInvalidate();
            } else {
                tagView.setTagTextColor(getResources().getColor(R.color.common_color_medium));
                tagView.setTagBackgroundColor(getResources().getColor(R.color.common_color_F4F4F4));
                tagView.postInvalidate();
            }
        }
    }

    private void initTagClickedListener() {
        // A tag tap jumps the pager to the same index; this works because tags are built from the
        // pager's own page titles in the same order. The long-click, drag and cross callbacks are
        // left empty.
        tagSubjectContainer.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                viewPager.setCurrentItem(position);
                showTagGroupLayout(false);
            }

            @Override
            public void onTagLongClick(int position, String text) {
            }

            @Override
            public void onSelectedTagDrag(int position, String text) {
            }

            @Override
            public void onTagCrossClick(int position) {
            }
        });
    }

    @OnClick({R.id.rlMore, R.id.vShadowLayout, R.id.toolbarLeft})
    void onViewClicked(View view) {
        // rlMore toggles the tag grid, a tap on the shadow closes it, and the back arrow closes
        // the screen.
        if (view.getId() == R.id.rlMore) {
            if (rlTagLayout.getVisibility() == View.VISIBLE)
                showTagGroupLayout(false);
            else
                showTagGroupLayout(true);
        } else if (view.getId() == R.id.vShadowLayout) {
            showTagGroupLayout(false);
        } else if (view.getId() == R.id.toolbarLeft) {
            finish();
        }
    }

    @OnClick(2131297218)
    public void onProgressClicked(View view) {
        // Resumes the last studied resource by courseType: 1 starts a replay, 2 starts recorded
        // playback, 3 routes to the audio detail screen; any other type does nothing.
        if (mProgressBean == null) {
            Toasty.info(this, "未能获取学习进度").show();
            return;
        }
        if (mProgressBean.getCourseType() == 1) {
            //套餐课程回放
            PlayerUtil.startReplayPlay(null,
                    mProgressBean.getDirectoryCode(),
                    mProgressBean.getResourceCode(),
                    mProgressBean.getResourceType(),
                    0);
        } else if (mProgressBean.getCourseType() == 2) {
            //录播课程
            PlayerUtil.startRecordPlay(null,
                    mProgressBean.getCourseCode(),
                    mProgressBean.getDirectoryCode(),
                    mProgressBean.getResourceCode(),
                    mProgressBean.getResourceType(),
                    mPackageType == 3 ? mSinglePackage.getEffectiveEnd() : mSystemPackageData.getEffectiveEnd(),
                    0,
                    1);
        } else if (mProgressBean.getCourseType() == 3) {
            //音频课程
            ARouter.getInstance()
                    .build("/curse/audio_detail")
                    .withString("packageCode", mPackageCode)
                    .withString("courseCode", mProgressBean.getCourseCode())
                    .withString("directoryCode", mProgressBean.getDirectoryCode())
                    .navigation();
        }
    }

    @OnClick(R.id.btnDelete)
    public void onCloseClicked(View view) {
        // Only hides the banner for this screen instance; nothing is persisted, so it reappears on
        // the next launch with progress.
        layoutProgress.setVisibility(View.GONE);
    }

    /**
     * 系统专属包数据
     */
    @Override
    public void setSystemPackage(MyPackageCategoryDetailBean mSystemData) {
        // Must be set before setTitleArray, because updateSystemPackageFragments reads
        // getEffectiveEnd() from it for video, live, recorded and face-to-face pages.
        mSystemPackageData = mSystemData;
    }

    /**
     * 多包的科目数据.
     */
    @Override
    public void setTitleArray(List<MyPackageCategoryDetailBean.SubjectPackage> subjectList) {
        // A null or empty list is ignored and the current pages stay; otherwise the subject list
        // is replaced, a subject is chosen from the saved code, and its pages are built.
        if (subjectList == null || subjectList.size() <= 0) return;
        mTitleSubjectList = subjectList;
        mTitlePackagesAdapter.replaceData(mTitleSubjectList);
        tryMatchLastPackage();
        updateSystemPackageFragments(mCurrentSubjectPackage);
    }

    //根据缓存的packageCode定位选中科目.
    private void tryMatchLastPackage() {
        //缓存没有值.选中下标0.
        if (TextUtils.isEmpty(mLastPackageCode)) {
            //如果没有缓存值,缓存index0.
            mTitleIndex = 0;
            // With no saved code the first subject is selected, shown as the title and saved to
            // SP, so later visits have a code to match against.
            mTitlePackagesAdapter.setCurrentIndex(mTitleIndex);
            tvTitle.setText(mTitleSubjectList.get(mTitleIndex).getAbbreviationName());
            mCurrentSubjectPackage = mTitleSubjectList.get(mTitleIndex);
            mLastPackageCode = mCurrentSubjectPackage.getPackageCode();
            SPUtils.getInstance().putString("key_my_course_last_package", mLastPackageCode);
        } else {
            //缓存有值, 匹配packageCode.如果有.定位到那个科目.否则选中0.
            boolean match = false;
            // Scans every subject for the saved code without stopping at the first hit, so if two
            // subjects share a code the last one wins. Example: subjects [A, B, C] with saved code
            // "B" select index 1 and title B; the saved value already equals the match, so SP is
            // not rewritten.
            for (int i = 0; i < mTitleSubjectList.size(); i++) {
                MyPackageCategoryDetailBean.SubjectPackage sp = mTitleSubjectList.get(i);
                if (sp.getPackageCode().equals(mLastPackageCode)) {
                    //选中那一个.
                    mTitleIndex = i;
                    mTitlePackagesAdapter.setCurrentIndex(mTitleIndex);
                    tvTitle.setText(sp.getAbbreviationName());
                    mCurrentSubjectPackage = sp;
                    mLastPackageCode = mCurrentSubjectPackage.getPackageCode();
                    match = true;
                }
            }

            //如果没有匹配到原来的.选中0.
            if (!match) {
                // No subject matched the saved code (e.g. saved "Z" for [A, B, C]): index 0 is
                // selected and A's code replaces the saved one.
                mTitleIndex = 0;
                mTitlePackagesAdapter.setCurrentIndex(mTitleIndex);
                tvTitle.setText(mTitleSubjectList.get(mTitleIndex).getAbbreviationName());
                mCurrentSubjectPackage = mTitleSubjectList.get(mTitleIndex);
                mLastPackageCode = mCurrentSubjectPackage.getPackageCode();
                SPUtils.getInstance().putString("key_my_course_last_package", mLastPackageCode);
            }
        }
    }

    private void updateSystemPackageFragments(MyPackageCategoryDetailBean.SubjectPackage subjectPackage) {
        // Maps each product type to a page whose Bundle always carries the subject's packageCode:
        // 1201 also gets stageList and effectiveEnd, 1 to 3 get productType and effectiveEnd, 4,
        // 5, 6 and 8 get nothing more. Example: types [1201, 7, 4] give two pages, videos then
        // exams, and two tags.
        mProductTypeBeanList = subjectPackage.getProductTypes();
        // Type 7 and unrecognized types get no page and no entry in mTagList. Only 9 and 1203 to
        // 1205 also get subjectCode.
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(mContext);
        for (ProductTypeBean productType : mProductTypeBeanList) {
            // Each page gets its own Bundle, since the Bundle becomes that fragment's arguments.
            Bundle bundle = new Bundle();
            //共有的字段
            bundle.putString("packageCode", subjectPackage.getPackageCode());
            //视频课程 只有视频课程才有的字段
            if (productType.getProductType() == 1201) {
                bundle.putParcelableArrayList("stageList", subjectPackage.getStageList());
                bundle.putLong("effectiveEnd", mSystemPackageData.getEffectiveEnd());
                creator.add(productType.getProductTypeDesc(), VideosFragment.class, bundle);
                continue;
            }
            //直播 录播 面授 公用的部分
            if (productType.getProductType() == 1) {
                bundle.putInt("productType", 1); //直播
                bundle.putLong("effectiveEnd", mSystemPackageData.getEffectiveEnd());
                creator.add(productType.getProductTypeDesc(), LiveRecordAudiosFragment.class, bundle);
                continue;
            }
            if (productType.getProductType() == 2) {
                bundle.putInt("productType", 2); //录播
                bundle.putLong("effectiveEnd", mSystemPackageData.getEffectiveEnd());
                creator.add(productType.getProductTypeDesc(), LiveRecordAudiosFragment.class, bundle);
                continue;
            }
            if (productType.getProductType() == 3) {
                bundle.putInt("productType", 3);//面授
                bundle.putLong("effectiveEnd", mSystemPackageData.getEffectiveEnd());
                creator.add(productType.getProductTypeDesc(), LiveRecordAudiosFragment.class, bundle);
                continue;
            }

            //modules
            if (productType.getProductType() == 4) {
                creator.add(productType.getProductTypeDesc(), ExamsFragment.class, bundle);
                continue;
            }
            if (productType.getProductType() == 5) {
                creator.add(productType.getProductTypeDesc(), SimulationsFragment.class, bundle);
                continue;
            }
            if (productType.getProductType() == 6) {
                creator.add(productType.getProductTypeDesc(), ChaptersFragment.class, bundle);
                continue;
            }
            if (productType.getProductType() == 7) {
                LogUtils.e("不处理的产品类型：" + productType.getProductTypeDesc());
                continue;
            }
            if (productType.getProductType() == 8) {
                creator.add(productType.getProductTypeDesc(), DocsFragment.class, bundle);
                continue;
            }

            if (productType.getProductType() == 9) {
                bundle.putString("subjectCode", subjectPackage.getSubjectCode());
                creator.add(productType.getProductTypeDesc(), BooksFragment.class, bundle);
                continue;
            }
            if (productType.getProductType() == 1205) {
                bundle.putString("subjectCode", subjectPackage.getSubjectCode());
                creator.add(productType.getProductTypeDesc(), DoRecordFragment.class, bundle);
                continue;
            }
            if (productType.getProductType() == 1204) {
                bundle.putString("subjectCode", subjectPackage.getSubjectCode());
                creator.add(productType.getProductTypeDesc(), FavoriteFragment.class, bundle);
                continue;
            }
            if (productType.getProductType() == 1203) {
                bundle.putString("subjectCode", subjectPackage.getSubjectCode());
                creator.add(productType.getProductTypeDesc(), ErrorBookFragment.class, bundle);
                continue;
            }
            //有些并没有module的内容
            LogUtils.e("未知产品类型：" + productType.getProductTypeDesc());
        }


        // A new adapter replaces every page of the previous subject, and the tab strip must be
        // re-bound to the pager so its tabs show the new titles.
        mAdapter = new FragmentStatePagerItemAdapter(getSupportFragmentManager(), creator.create());
        viewPager.setAdapter(mAdapter);
        smartTab.setViewPager(viewPager);

        //刷新title
        mTagList = getPagerTitleList();
        tagSubjectContainer.setTags(mTagList);
    }

    private List<String> getPagerTitleList() {
        List<String> titles = new ArrayList<>();
        // String.valueOf turns a null page title into the text "null" instead of failing.
        for (int i = 0; i < mAdapter.getCount(); i++) {
            titles.add(String.valueOf(mAdapter.getPageTitle(i)));
        }
        return titles;
    }

    /**
     * 单包的productType数据
     */
    @Override
    public void setProductList(List<ProductTypeBean> productType) {
        // An empty or null list is ignored; otherwise pages are built first and the tags are then
        // read from the new adapter so both stay index-aligned.
        if (productType == null || productType.size() == 0) return;
        mProductTypeBeanList = productType;
        updateSinglePackageFragments(productType);
        //刷新title
        mTagList = getPagerTitleList();
        tagSubjectContainer.setTags(mTagList);
    }

    private List<String> getTagGroupList(List<ProductTypeBean> productTypes) {
        List<String> tabTitles = new ArrayList<>();
        // Returns one title per product type, including types that get no page (7, 1201 in the
        // single case, unknown ones), so its indices can differ from the pager's.
        if (productTypes == null || productTypes.size() == 0) return tabTitles;
        for (int i = 0; i < productTypes.size(); i++) {
            ProductTypeBean productTypeBean = productTypes.get(i);
            tabTitles.add(productTypeBean.getProductTypeDesc());
        }

        return tabTitles;
    }

    /**
     * 单包数据
     */
    @Override
    public void setSinglePackage(MySinglePackageCategoryBean mSinglePackage) {
        // Must be set before setProductList, since the live, recorded and face-to-face pages read
        // getEffectiveEnd() from it.
        this.mSinglePackage = mSinglePackage;
    }

    private void updateSinglePackageFragments(List<ProductTypeBean> productTypes) {
        // Same mapping as updateSystemPackageFragments, except packageCode comes from the launch
        // extra, type 1201 gets no page, and types 9 and 1203 to 1205 get no subjectCode. The
        // caller, setProductList, rebuilds the tag list afterwards.
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(mContext);
        for (ProductTypeBean productType : productTypes) {
            Bundle bundle = new Bundle();
            //共有的字段
            bundle.putString("packageCode", mPackageCode);
            //视频课程 只有视频课程才有的字段
            if (productType.getProductType() == 1201) {
                continue;
            }
            //直播 录播 面授 公用的部分
            if (productType.getProductType() == 1) {
                bundle.putInt("productType", 1); //直播
                bundle.putLong("effectiveEnd", mSinglePackage.getEffectiveEnd());
                creator.add(productType.getProductTypeDesc(), LiveRecordAudiosFragment.class, bundle);
                continue;
            }
            if (productType.getProductType() == 2) {
                bundle.putInt("productType", 2); //录播
                bundle.putLong("effectiveEnd", mSinglePackage.getEffectiveEnd());
                creator.add(productType.getProductTypeDesc(), LiveRecordAudiosFragment.class, bundle);
                continue;
            }
            if (productType.getProductType() == 3) {
                bundle.putInt("productType", 3);//面授
                bundle.putLong("effectiveEnd", mSinglePackage.getEffectiveEnd());
                bundle.putString("packageCode", mPackageCode);
                creator.add(productType.getProductTypeDesc(), LiveRecordAudiosFragment.class, bundle);
                continue;
            }

            //modules
            if (productType.getProductType() == 4) {
                creator.add(productType.getProductTypeDesc(), ExamsFragment.class, bundle);
                continue;
            }
            if (productType.getProductType() == 5) {
                creator.add(productType.getProductTypeDesc(), SimulationsFragment.class, bundle);
                continue;
            }
            if (productType.getProductType() == 6) {
                creator.add(productType.getProductTypeDesc(), ChaptersFragment.class, bundle);
                continue;
            }
            if (productType.getProductType() == 7) {
                LogUtils.e("不处理的产品类型：" + productType.getProductTypeDesc());
                continue;
            }
            if (productType.getProductType() == 8) {
                creator.add(productType.getProductTypeDesc(), DocsFragment.class, bundle);
                continue;
            }

            if (productType.getProductType() == 9) {
                creator.add(productType.getProductTypeDesc(), BooksFragment.class, bundle);
                continue;
            }
            if (productType.getProductType() == 1205) {
                creator.add(productType.getProductTypeDesc(), DoRecordFragment.class, bundle);
                continue;
            }
            if (productType.getProductType() == 1204) {
                creator.add(productType.getProductTypeDesc(), FavoriteFragment.class, bundle);
                continue;
            }
            if (productType.getProductType() == 1203) {
                creator.add(productType.getProductTypeDesc(), ErrorBookFragment.class, bundle);
                continue;
            }
            //有些并没有module的内容
            LogUtils.e("未知产品类型：" + productType.getProductTypeDesc());
        }

        // Replacing the adapter drops any earlier pages; the tab strip is re-bound so it matches.
        mAdapter = new FragmentStatePagerItemAdapter(getSupportFragmentManager(), creator.create());
        viewPager.setAdapter(mAdapter);
        smartTab.setViewPager(viewPager);
    }


    @Override
    protected void onStatisticsPause() {
        //页面统计开启
        StatisticsUtils.getPageStatisticsBean().getEvs().getDataVal()
                .put("projectCode", SPUtils.getInstance().getString("key_learn_center_project_code"));
        StatisticsUtils.getPageStatisticsBean().getEvs().getDataVal().put("packageCode", mPackageCode);
        super.onStatisticsPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // packageCode is removed once the screen is no longer visible so it isn't attached to the
        // next screen's statistics.
        StatisticsUtils.getPageStatisticsBean().getEvs().getDataVal().remove("packageCode");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both keys added in onStatisticsPause are cleared when the screen is destroyed.
        StatisticsUtils.getPageStatisticsBean().getEvs().getDataVal().remove("projectCode");
        StatisticsUtils.getPageStatisticsBean().getEvs().getDataVal().remove("packageCode");
    }
}
