/*
 * Shows a course package's study dashboard: rank, study report rows, question-bank counts and
 * book/data counts, with a popup for switching between subject packages. The presenter is created
 * in initPresenter, and each query result returns through one of the show* callbacks, which fill
 * the bound views. On the first onResume the package detail is fetched. showMyPackageDetail then
 * picks the first subject package (or the package's own subject), sets packageCode and
 * mSelectSubjectCode, and calls updateData to issue all six section queries. Later resumes, and
 * subject switches in the popup, call updateData directly. Click handlers pass the current
 * packageCode, subject code, effective end and stage list as route extras.
 */
package com.pelrelor.course.lib.aplan.main;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.click.annotation.ClickLimit;
import com.pelrelor.common.ui.lib.provide.interceptor.LoginNavigationCallbackImpl;
import com.pelrelor.common.ui.lib.widget.AutoScrollview;
import com.pelrelor.common.ui.lib.widget.pop.CommonPopup;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.R2;
import com.pelrelor.course.lib.aplan.rank.ARankBean;
import com.pelrelor.course.lib.bean.MyPackageCategoryDetailBean;
import com.pelrelor.course.lib.report.StudyReportBean;

import java.util.ArrayList;
import java.util.List;

import qiu.niorgai.StatusBarCompat;

/**
 * A计划主页
 */
@Deprecated
public class APlanMainActivity extends BaseActivity<APlanMainPresenter> implements APlanMainContract.View {

    @BindView(R2.id.iv_left)
    ImageView ivLeft;
    @BindView(R2.id.tvTitle)
    TextView tvTitle;
    @BindView(R2.id.tvRule)
    TextView tvRule;
    @BindView(R2.id.rlLeft)
    RelativeLayout rlLeft;
    @BindView(R2.id.rlMiddle)
    RelativeLayout rlMiddle;
    @BindView(R2.id.rlRight)
    RelativeLayout rlRight;
    @BindView(R2.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R2.id.scroll_view)
    AutoScrollview scrollView;
    @BindView(R2.id.tv_a_rank)
    AppCompatTextView tvARank;
    @BindView(R2.id.tv_total_progress)
    AppCompatTextView tvTotalProgress;
    @BindView(R2.id.tvLookARank)
    AppCompatTextView tvLookARank;
    @BindView(R2.id.llDoRecord)
    LinearLayout llDoRecord;
    @BindView(R2.id.tv_do_record_num)
    AppCompatTextView tvDoRecordNum;
    @BindView(R2.id.llErrorBook)
    LinearLayout llErrorBook;
    @BindView(R2.id.tv_error_book_num)
    AppCompatTextView tvErrorBookNum;
    @BindView(R2.id.llFavorite)
    LinearLayout llFavorite;
    @BindView(R2.id.tv_favorite_num)
    AppCompatTextView tvFavoriteNum;
    @BindView(R2.id.llMyData)
    LinearLayout llMyData;
    @BindView(R2.id.tv_data_num)
    AppCompatTextView tvDataNum;
    @BindView(R2.id.llMyBook)
    LinearLayout llMyBook;
    @BindView(R2.id.tv_book_num)
    AppCompatTextView tvBookNum;
    @BindView(R2.id.ll_my_empty)
    LinearLayout llMyEmpty;
    @BindView(R2.id.ll_study_report)
    LinearLayout llStudyReport;
    @BindView(R2.id.rv_study_report)
    RecyclerView rvStudyReport;
    @BindView(R2.id.ll_study_data)
    LinearLayout llStudyData;

    // 当前选择的科目index
    private int mPackageIndex = 0;
    /**
     * Subject packages from the detail response. Once this list is non-empty, onResume refreshes
     * the sections directly instead of refetching the detail, and the switcher popup can open.
     */
    private List<MyPackageCategoryDetailBean.SubjectPackage> mPackageList;
    private PackageListAdapter packageListAdapter = null;
    private ARankBean.ListBean mRankBean;
    private StudyReportItemAdapter mStudyReportItemAdapter;
    /**
     * Taken from the detail response only when it has a non-empty package list, so it stays 0
     * otherwise. It is forwarded as effectiveEnd on every my_course route.
     */
    private long mEffectiveEnd;
    /**
     * Stage list of the currently selected subject package. It is sent only with report items
     * whose product type is 1201.
     */
    private List<MyPackageCategoryDetailBean.Stage> mStageList;
    /**
     * These package fields are filled from Intent extras by the generated injector. packageCode is
     * later overwritten by the selected subject package when the detail holds several packages.
     */
    int packageType;
    String packageCode;
    String packageName;
    int userProductId;
    String mProjectCode;
    /**
     * Subject code sent to the record, favorite and error-book queries and to the question-bank
     * routes. It comes from the selected package, or from the detail itself when there is no
     * package list.
     */
    private String mSelectSubjectCode;

    @Override
    protected APlanMainPresenter initPresenter() {
        // The presenter gets this activity as its view, so every query result arrives back through
        // the show* methods below.
        return new APlanMainPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.translucentStatusBar(this, true);
        setContentView(R.layout.activity_aplan_main);
        // Binding must follow setContentView so the @BindView ids exist in the inflated layout.
        // initData relies on that, because it configures rvStudyReport.
        ButterKnife.bind(this);
        initData();
    }

    @OnClick({R2.id.rlLeft, R2.id.rlRight, R2.id.tvLookARank, R2.id.llErrorBook, R2.id.llFavorite,
            R2.id.llDoRecord, R2.id.llMyData, R2.id.llMyBook})
    @ClickLimit
    void onViewClicked(View view) {
        // The error book, favorites and do-record routes carry isA=true and the selected subject
        // code, and navigate with LoginNavigationCallbackImpl. The rank and my_course routes
        // navigate without a callback.
        int id = view.getId();
        if (id == R.id.rlLeft) {
            finish();
        } else if (id == R.id.rlRight) {
            showPackageListDialog();
        } else if (id == R.id.tvLookARank) {
            // Passes the cached rank bean, which stays null until showMyPackageLearnsRank has
            // received a non-null result.
            ARouter.getInstance()
                    .build("/curse/a/rank")
                    .withString("packageCode", packageCode)
                    .withParcelable("rankBean", mRankBean)
                    .navigation();
        } else if (id == R.id.llErrorBook) {
            ARouter.getInstance()
                    .build("/qb/error_book")
                    .withBoolean("isA", true)
                    .withString("subjectCode", mSelectSubjectCode)
                    .navigation(this, new LoginNavigationCallbackImpl());
        } else if (id == R.id.llFavorite) {
            ARouter.getInstance()
                    .build("/qb/favorites")
                    .withBoolean("isA", true)
                    .withString("subjectCode", mSelectSubjectCode)
                    .navigation(this, new LoginNavigationCallbackImpl());
        } else if (id == R.id.llDoRecord) {
            ARouter.getInstance()
                    .build("/qb/do_record")
                    .withBoolean("isA", true)
                    .withString("subjectCode", mSelectSubjectCode)
                    .withString("packageCode", packageCode)
                    .navigation(this, new LoginNavigationCallbackImpl());
        } else if (id == R.id.llMyData) {
            // My data and my book open the same route and differ only in productType: 8 here and 9
            // in the next branch.
            ARouter.getInstance()
                    .build("/app/a/my_course")
                    .withString("packageCode", packageCode)
                    .withLong("effectiveEnd", mEffectiveEnd)
                    .withInt("productType", 8)
                    .navigation();
        } else if (id == R.id.llMyBook) {
            ARouter.getInstance()
                    .build("/app/a/my_course")
                    .withString("packageCode", packageCode)
                    .withLong("effectiveEnd", mEffectiveEnd)
                    .withInt("productType", 9)
                    .navigation();
        }
    }

    @Override
    public void initData() {
        // The adapter is created once, with no rows. showUserReport fills it later through
        // replaceData each time a report with items arrives.
        mStudyReportItemAdapter = new StudyReportItemAdapter();
        mStudyReportItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StudyReportBean.StudyReportTypeBean item = (StudyReportBean.StudyReportTypeBean) adapter.getItem(position);
                if (item != null) {
                    // 产品类型为1201时，同时传递阶段列表
                    if (item.getProductType() == 1201) {
                        // An empty list is substituted so that the stageList extra is never null
                        // when no subject package has supplied stages.
                        if (mStageList == null) {
                            mStageList = new ArrayList<>();
                        }
                        // The stage list is cast to ArrayList for withParcelableArrayList, so at
                        // this point it must be an ArrayList with Parcelable elements.
                        ARouter.getInstance()
                                .build("/app/a/my_course")
                                .withString("packageCode", packageCode)
                                .withLong("effectiveEnd", mEffectiveEnd)
                                .withInt("productType", 1201)
                                .withParcelableArrayList("stageList", (ArrayList<? extends Parcelable>) mStageList)
                                .navigation();
                    } else {
                        // Every other product type forwards the item's own type and sends no stage
                        // list.
                        ARouter.getInstance()
                                .build("/app/a/my_course")
                                .withString("packageCode", packageCode)
                                .withLong("effectiveEnd", mEffectiveEnd)
                                .withInt("productType", item.getProductType())
                                .navigation();
                    }
                }
            }
        });
        rvStudyReport.setLayoutManager(new LinearLayoutManager(this));
        rvStudyReport.setAdapter(mStudyReportItemAdapter);
    }

    // 更新数据
    private void updateData() {
        // 获取“我的A计划”排名
        mPresenter.getMyPackageLearnsRank(packageCode);
        // 获取个人学习报告
        mPresenter.queryUserReport(packageCode, packageType);
        // 做题记录
        mPresenter.queryRecordTotal(packageCode, mSelectSubjectCode);
        // 收藏
        mPresenter.queryFavoriteTotal(mSelectSubjectCode);
        // 错题本
        mPresenter.queryQuestionTotal(mSelectSubjectCode);
        // 电子书和资料数量
        mPresenter.querySubPackageDetail(packageCode, userProductId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume after launch mPackageList is null, so only the detail is requested,
        // and showMyPackageDetail performs the first updateData. If the detail had no package
        // list, the list stays null or empty, and every later resume refetches the detail instead
        // of refreshing directly.
        if (mPackageList != null && mPackageList.size() > 0) {
            updateData();
        } else {
            mPresenter.queryMyPackageDetail(packageCode, userProductId);
        }
    }

    @Override
    public void showMyPackageDetail(MyPackageCategoryDetailBean myPackageCategoryDetailBean) {
        // 添加科目选择器
        if (myPackageCategoryDetailBean != null) {
            // Multi-subject case: the switcher is shown, and the first package becomes the default
            // selection. mPackageIndex starts at 0 to match it.
            if (myPackageCategoryDetailBean.getPackageList() != null && myPackageCategoryDetailBean.getPackageList().size() > 0) {
                rlRight.setVisibility(View.VISIBLE);
                mEffectiveEnd = myPackageCategoryDetailBean.getEffectiveEnd();
                mPackageList = myPackageCategoryDetailBean.getPackageList();
                if (mPackageList != null && mPackageList.size() > 0) {
                    MyPackageCategoryDetailBean.SubjectPackage subjectPackage = mPackageList.get(0);
                    // The first package's code replaces the injected packageCode, so all section
                    // queries and routes then use the subject package.
                    packageCode = subjectPackage.getPackageCode();
                    mStageList = subjectPackage.getStageList();
                    tvTitle.setText(subjectPackage.getAbbreviationName());
                    mSelectSubjectCode = subjectPackage.getSubjectCode();
                } else {
                    mSelectSubjectCode = myPackageCategoryDetailBean.getSubjectCode();
                    tvTitle.setText(myPackageCategoryDetailBean.getPackageName());
                }
            } else {
                // 只有一个科目
                rlRight.setVisibility(View.GONE);
                // Single-subject case: packageCode keeps its injected value, and the subject code
                // and title come from the detail itself.
                mSelectSubjectCode = myPackageCategoryDetailBean.getSubjectCode();
                tvTitle.setText(myPackageCategoryDetailBean.getPackageName());
            }
            // Runs only after packageCode and mSelectSubjectCode are settled, so all six queries
            // use the chosen subject.
            updateData();
        } else {
            // A null detail hides the switcher and triggers no section queries.
            rlRight.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSubMyPackageDetail(MyPackageCategoryDetailBean myPackageCategoryDetailBean) {
        // The study-data block has four states, chosen from the two counts. For example, with
        // bookCount 3 and dataCount 0, the third branch shows llMyBook with "3份", hides llMyData,
        // and shows llMyEmpty to fill the empty slot.
        if (myPackageCategoryDetailBean.getBookCount() == 0 && myPackageCategoryDetailBean.getDataCount() == 0) {
            // 都没有
            llStudyData.setVisibility(View.GONE);
        } else {
            if (myPackageCategoryDetailBean.getBookCount() != 0 && myPackageCategoryDetailBean.getDataCount() != 0) {
                // 都有
                llStudyData.setVisibility(View.VISIBLE);
                llMyData.setVisibility(View.VISIBLE);
                llMyBook.setVisibility(View.VISIBLE);
                // The placeholder is hidden only when both entries are visible; in each
                // single-entry case it takes the missing entry's place.
                llMyEmpty.setVisibility(View.GONE);
                tvBookNum.setText(myPackageCategoryDetailBean.getBookCount() + "份");
                tvDataNum.setText(myPackageCategoryDetailBean.getDataCount() + "份");
            } else if (myPackageCategoryDetailBean.getBookCount() != 0 && myPackageCategoryDetailBean.getDataCount() == 0) {
                // 有电子书，没有资料
                llStudyData.setVisibility(View.VISIBLE);
                llMyData.setVisibility(View.GONE);
                llMyBook.setVisibility(View.VISIBLE);
                llMyEmpty.setVisibility(View.VISIBLE);
                tvBookNum.setText(myPackageCategoryDetailBean.getBookCount() + "份");
            } else if (myPackageCategoryDetailBean.getBookCount() == 0 && myPackageCategoryDetailBean.getDataCount() != 0) {
                // 有资料，没有电子书
                llStudyData.setVisibility(View.VISIBLE);
                llMyData.setVisibility(View.VISIBLE);
                llMyBook.setVisibility(View.GONE);
                llMyEmpty.setVisibility(View.VISIBLE);
                tvDataNum.setText(myPackageCategoryDetailBean.getDataCount() + "份");
            }
        }
    }

    @Override
    public void showMyPackageLearnsRank(ARankBean.ListBean listBean) {
        if (listBean != null) {
            mRankBean = listBean;
            // The int rank becomes text through string concatenation. finishPercent is shown
            // exactly as received.
            tvARank.setText(listBean.rank + "");
            tvTotalProgress.setText(listBean.finishPercent);
        }
    }

    @Override
    public void showUserReport(StudyReportBean userReport) {
        // A null report leaves the section as it was, while a report with an empty or null list
        // hides the whole section.
        if (userReport != null) {
            if (userReport.getList() != null && userReport.getList().size() != 0) {
                llStudyReport.setVisibility(View.VISIBLE);
                mStudyReportItemAdapter.replaceData(userReport.getList());
            } else {
                llStudyReport.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showRecordTotal(RecordNumBean recordNum) {
        if (recordNum != null) {
            // Totals are shown with the 题 suffix. A null result keeps whatever count was displayed
            // before.
            tvDoRecordNum.setText(recordNum.total + "题");
        }
    }

    @Override
    public void showQuestionTotal(ErrorBookNumBean errorBookNum) {
        if (errorBookNum != null) {
            tvErrorBookNum.setText(errorBookNum.total + "题");
        }
    }

    @Override
    public void showFavoriteTotal(FavoriteNumBean favoriteNum) {
        if (favoriteNum != null) {
            tvFavoriteNum.setText(favoriteNum.total + "题");
        }
    }

    /**
     * Whether the switch popup is open. It is flipped at the end of showPackageListDialog and
     * cleared by the dismiss paths.
     */
    boolean isPackageDialogShowing; // 科目切换popup状态
    CommonPopup popupWindow;

    /**
     * 显示切换科目的Dialog
     */
    private void showPackageListDialog() {
        // With no subject packages nothing happens, so single-subject screens never build the
        // popup.
        if (mPackageList != null && mPackageList.size() > 0) {
            if (isPackageDialogShowing) {
                popupWindow.dismiss();
                popupWindow = null;
            } else {
                // The first open builds the view, the adapter and the popup together. Later opens
                // reuse them and only update the highlighted index. A null popupWindow, as left by
                // the dismiss branch above, causes a full rebuild.
                if (popupWindow == null) {
                    View view = LayoutInflater.from(this)
                            .inflate(R.layout.package_popup_switch, null);
                    view.findViewById(R.id.viewBlank)
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                @ClickLimit
                                public void onClick(View v) {
                                    // A tap on the blank area below the list closes the popup
                                    // through the same flag.
                                    popupWindow.dismiss();
                                    isPackageDialogShowing = false;
                                }
                            });
                    RecyclerView rvSwitch = (RecyclerView) view.findViewById(R.id.rvSwitch);
                    rvSwitch.setLayoutManager(new LinearLayoutManager(this));
                    packageListAdapter = new PackageListAdapter();
                    rvSwitch.setAdapter(packageListAdapter);
                    packageListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            popupWindow.dismiss();
                            isPackageDialogShowing = false;
                            // The position indexes mPackageList directly, because the adapter was
                            // filled with that same list.
                            mPackageIndex = position;

                            // 切换科目，修改对应的切换标识，标题，刷新页面数据
                            packageCode = mPackageList.get(mPackageIndex).getPackageCode();
                            mSelectSubjectCode = mPackageList.get(mPackageIndex).getSubjectCode();
                            mStageList = mPackageList.get(mPackageIndex).getStageList();
                            // After the subject fields are updated, updateData reloads every
                            // section for the new packageCode and subject code.
                            tvTitle.setText(mPackageList.get(position).getAbbreviationName());
                            // 刷新页面数据
                            updateData();
                        }
                    });
                    // The adapter receives the same list instance that the click handler indexes
                    // into.
                    packageListAdapter.replaceData(mPackageList);
                    // 弹出科目切换popup
                    popupWindow = new CommonPopup.
                            Builder(this).
                            setView(view).
                            setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).
                            setFocusable(true).
                            setTouchable(true).
                            setClippingEnable(false).
                            setOutsideTouchable(true).
                            setDarkEnable(false).
                            setOnDissmissListener(new PopupWindow.OnDismissListener() {
                                // With setFocusable and setOutsideTouchable set, an outside touch
                                // or the back key can close the popup, and this listener clears
                                // the flag in those cases too.
                                @Override
                                public void onDismiss() {
                                    isPackageDialogShowing = false;
                                }
                            }).
                            create().
                            showAsDropDown(rlTitle);
                } else {
                    // When the popup is reused, the adapter is told the current selection before
                    // the popup is shown again under the title bar.
                    packageListAdapter.setCurrentIndex(mPackageIndex);
                    popupWindow.showAsDropDown(rlTitle);
                }
            }
            // The flag is flipped after either branch: true after a show, false after the dismiss
            // branch.
            isPackageDialogShowing = !isPackageDialogShowing;
        }
    }
}
