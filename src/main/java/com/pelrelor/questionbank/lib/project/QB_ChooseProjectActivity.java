/*
 * Lets the user pick a project: a category list on one side and a two-column grid of the selected
 * category's projects. initData restores the saved category code, asks the presenter for data, and
 * sets up both lists. The presenter then calls setProjectList and setCategoryList, which choose
 * the current category and fill the grid through setAdaptedCategoryList. Tapping a category
 * rebuilds the grid. Tapping a project saves it to preferences through updateSavedProject, then
 * opens a web page, goes to the main screen, or returns the choice to the caller.
 */
package com.pelrelor.questionbank.lib.project;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.bean.AdaptedCategoryBean;
import com.pelrelor.common.ui.lib.bean.QB_CategoryBean;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.statistics.ButtonEventEnum;
import com.pelrelor.common.ui.lib.statistics.StatisticsUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.questionbank.lib.R;
import com.pelrelor.questionbank.lib.R2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QB_ChooseProjectActivity extends BaseActivity<QB_ChooseProjectPresenter> implements QB_ChooseProjectView {

    @BindView(R2.id.rvCategory)
    RecyclerView rvCategory;
    @BindView(R2.id.rvProjects)
    RecyclerView rvProjects;
    private QB_ChooseProjectAdapter mChooseProjectAdapter;
    private ChooseCategoryAdapter mChooseCategoryAdapter;
    /**
     * The project adapter is built with this list, and the project click handler reads rows from
     * it by position.
     */
    private ArrayList<AdaptedCategoryBean> mData;
    /**
     * ARouter fills this from the intent extra; it is overwritten when a project is tapped.
     */
    @Autowired(name = "projectCode")
    String mProjectCode;
    /**
     * Starts from the saved preference; setCategoryList falls back to the first category when it
     * is empty or matches nothing.
     */
    String mCategoryCode;
    String mCategoryName;

    /**
     * Category click positions index this list, so it must stay the same as the category adapter's
     * data.
     */
    List<QB_CategoryBean> categoryBeanList;
    /**
     * updateSavedProject walks this list to find the bean for the chosen project code.
     */
    private List<QB_CategoryBean.ChildCategoryListBeanX> projectBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setLayoutView(R.layout.qb_choose_project);
        setTitle("分类");
        //隐藏标题栏右侧按钮
        reToolbarRight.setVisibility(View.INVISIBLE);
    }

    @Override
    protected QB_ChooseProjectPresenter initPresenter() {
        return new QB_ChooseProjectPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void initData() {

        // The saved code lets the screen reopen on the category chosen last time.
        mCategoryCode = SPUtils.getInstance().getString("key_category_code");

        //网络获取数据
        mPresenter.queryListByBizType();

        rvProjects.setLayoutManager(new GridLayoutManager(this, 2));

        rvCategory.setLayoutManager(new LinearLayoutManager(this));

        mData = new ArrayList<>();
        mChooseCategoryAdapter = new ChooseCategoryAdapter(R.layout.item_choose_category);
        rvCategory.setAdapter(mChooseCategoryAdapter);
        mChooseProjectAdapter = new QB_ChooseProjectAdapter(this, mData);
        // Passing the current project lets the grid mark it when its rows bind.
        mChooseProjectAdapter.setCurrentCode(mProjectCode);
        rvProjects.setAdapter(mChooseProjectAdapter);

        mChooseProjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AdaptedCategoryBean adaptedCategoryBean = mData.get(position);
                if (adaptedCategoryBean.getItemType() != 2) {   //非项目item，不能点击
                    return;
                }
                // The project is saved and highlighted before the page opens, so this screen shows
                // it as current afterwards.
                if (adaptedCategoryBean.getType() == 2) {   //打开H5页面
                    mProjectCode = adaptedCategoryBean.getCode();
                    updateSavedProject(adaptedCategoryBean.getName());

                    mChooseProjectAdapter.setCurrentCode(mProjectCode);
                    mChooseProjectAdapter.notifyDataSetChanged();

                    // The environment preference defaults to "release". Release and pre-release
                    // use one H5 base address; any other value uses the test address.
                    String env = SPUtils.getInstance().getString("env", "release");
                    String BASE_URL_H5 = "https://test-h5.example";
                    if (env.equals("release") || env.equals("pre-release")){
                        BASE_URL_H5 = "https://h5.example";
                    }

                    // The page path comes from the project's pinyin field; for example, pinyin
                    // "abc" gives the base address + "/topic/abc/jianzhang".
                    String urlh5 = BASE_URL_H5 + "/topic/" + adaptedCategoryBean.getPinyin() + "/jianzhang";

                    ARouter.getInstance().build("/base/web")
                            .withString("url", urlh5)
                            .navigation();
                } else {
                    // Saving comes before navigation, so preferences already hold the choice when
                    // this screen finishes.
                    mProjectCode = adaptedCategoryBean.getCode();
                    updateSavedProject(adaptedCategoryBean.getName());

                    //判断是否是启动页跳转
                    boolean fromSplash = getIntent().getBooleanExtra("from_splash", false);
                    // When launched from the splash screen, there is no caller waiting for a
                    // result, so it opens the main screen and closes itself.
                    if (fromSplash) {
                        ARouter.getInstance()
                                .build("/app/main")
                                .navigation();
                        finish();
                    } else {
                        //返回所选项目
                        Intent intent = new Intent();
                        intent.putExtra("projectCode", mProjectCode);
                        intent.putExtra("projectName", adaptedCategoryBean.getName());
                        // The caller receives code 99 with the project code and name as extras.
                        setResult(RESULT_PROJECT_CODE, intent);
                        finish();
                    }
                }
            }
        });

        mChooseCategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Code and name are kept in fields so updateSavedProject can store the category
                // together with the project.
                mCategoryCode = categoryBeanList.get(position).getCode();
                mCategoryName = categoryBeanList.get(position).getName();
                mChooseCategoryAdapter.setCurrentCode(mCategoryCode);
                mChooseCategoryAdapter.notifyDataSetChanged();
                // The presenter turns the tapped category into grid rows; the cast relies on the
                // adapter's data being QB_CategoryBean items.
                setAdaptedCategoryList(mPresenter.getAdaptedListByCategoryBean((QB_CategoryBean) adapter.getData().get(position)));
            }
        });
    }

    //保存项目Code以及项目名字到SP文件中
    private void updateSavedProject(String projectName) {

        //QB_CategoryBean.ChildCategoryListBeanX转成JsonString并保存到SP
        for (QB_CategoryBean.ChildCategoryListBeanX bean : projectBeanList) {
            // Every bean with a matching code is written to the key. When nothing matches, nothing
            // is written under that key.
            if (bean.getCode().equals(mProjectCode)) {
                SPUtils.getInstance().putJsonString("key_project_bean", bean);
            }
        }
        // The category code may come from preferences, from the first-category fallback, or from
        // the last category tapped.
        SPUtils.getInstance().putString("key_category_code", mCategoryCode);
        SPUtils.getInstance().putString("key_category_name", mCategoryName);
        SPUtils.getInstance().putString("key_project_code", mProjectCode);
        SPUtils.getInstance().putString("key_project_name", projectName);

        //统计
        Map<String, Object> map = new HashMap<>();
        map.put("projectCode", mProjectCode);
        // Records the project switch for statistics, with the project code.
        StatisticsUtils.onEventClick(this, ButtonEventEnum.首页切换项目, map);
    }

    @Override
    public void setProjectList(List<QB_CategoryBean.ChildCategoryListBeanX> titleBeans) {
        // Only stored here; it is read later when a chosen project is saved.
        this.projectBeanList = titleBeans;
    }

    @Override
    public void setCategoryList(List<QB_CategoryBean> adaptedCategoryBeans) {
        this.categoryBeanList = adaptedCategoryBeans;

        if (adaptedCategoryBeans == null || adaptedCategoryBeans.size() == 0) {
            showNoDataPage();
        } else {
            hiddenNoDataPage();
            //分类默认为第一个
            if (TextUtils.isEmpty(mCategoryCode)) {
                mCategoryCode = adaptedCategoryBeans.get(0).getCode();
                mCategoryName = adaptedCategoryBeans.get(0).getName();
            }
            // The highlight code is set before replaceData, so the rows bind with the right
            // category marked.
            mChooseCategoryAdapter.setCurrentCode(mCategoryCode);
            mChooseCategoryAdapter.replaceData(adaptedCategoryBeans);

            //显示当前分类下的项目
            for (QB_CategoryBean bean : adaptedCategoryBeans) {
                // A saved code that is not in the list matches nothing and leaves the grid empty;
                // the check below handles that case.
                if (bean.getCode().equals(mCategoryCode)) {
                    mCategoryName = bean.getName();
                    setAdaptedCategoryList(mPresenter.getAdaptedListByCategoryBean(bean));
                }
            }

            // If the grid is still empty, the screen falls back to the first category and shows
            // its projects. For example, a saved code missing from the server's list leads here
            // and selects the first entry.
            if (mChooseProjectAdapter.getData() == null || mChooseProjectAdapter.getData().size() == 0) {
                mCategoryCode = adaptedCategoryBeans.get(0).getCode();
                mCategoryName = adaptedCategoryBeans.get(0).getName();
                mChooseCategoryAdapter.setCurrentCode(mCategoryCode);
                mChooseCategoryAdapter.replaceData(adaptedCategoryBeans);

                //显示当前分类下的项目
                for (QB_CategoryBean bean : adaptedCategoryBeans) {
                    if (bean.getCode().equals(mCategoryCode)) {
                        setAdaptedCategoryList(mPresenter.getAdaptedListByCategoryBean(bean));
                    }
                }
            }
        }
    }

    @Override
    public void setAdaptedCategoryList(ArrayList<AdaptedCategoryBean> adaptedCategoryBeans) {
        // An empty result shows the no-data page and keeps the grid's old rows.
        if (adaptedCategoryBeans == null || adaptedCategoryBeans.size() == 0) {
            showNoDataPage();
        } else {
            hiddenNoDataPage();
            mChooseProjectAdapter.replaceData(adaptedCategoryBeans);
        }
    }

    @Override
    public void reloadClick() {
        super.reloadClick();
        // Repeats the full request, so both the category list and the project list are loaded
        // again.
        mPresenter.queryListByBizType();
    }

    @Override
    public void leftClick() {
        // Going back is blocked until some project code exists, so a user who has none must pick
        // one first.
        if (TextUtils.isEmpty(mProjectCode)) {
            try {
                Toasty.info(mContext, "请选择一个分类").show();
            } catch (NullPointerException ignored) {

            }
        } else {
            finish();
        }
    }

    //return给activity结果code
    final static int RESULT_PROJECT_CODE = 99;
}
