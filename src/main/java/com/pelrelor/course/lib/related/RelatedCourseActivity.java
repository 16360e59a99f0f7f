/*
 * Shows related courses in a two-column grid and lets the user open a course's detail page. It
 * gets its data by asking RelatedCoursePresenter for pages and receiving the lists back through
 * IRelatedCourseView. initData builds the adapter around an empty list, requests the first page,
 * then wires refresh, load-more and item clicks. Pull-to-refresh restarts the paging, while
 * load-more and the reload action append the next page. mCourseBeanList is the list the presenter
 * reads and appends to when paging, so it is shared between the two.
 */
package com.pelrelor.course.lib.related;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.R2;
import com.pelrelor.course.lib.bean.ProductGroupBean;

import java.util.ArrayList;
import java.util.List;

public class RelatedCourseActivity extends BaseActivity<RelatedCoursePresenter> implements IRelatedCourseView {
    @BindView(R2.id.rvRelated)
    RecyclerView rvRelated;
    private RelatedCourseAdapter adapter;
    @Autowired
    String chapterCode;
    @Autowired
    String courseCode;
    /**
     * Starts non-null in initData. It is replaced by the list passed to showSystemCourseList,
     * which on load-more is this same list after the presenter appended to it.
     */
    private List<ProductGroupBean> mCourseBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_related_course);
    }

    @Override
    protected RelatedCoursePresenter initPresenter() {
        return new RelatedCoursePresenter(this);
    }

    @Override
    public void initData() {
        setTitle("相关课程");

        mCourseBeanList = new ArrayList<>();
        adapter = new RelatedCourseAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rvRelated.setLayoutManager(gridLayoutManager);
        rvRelated.setAdapter(adapter);
        // The empty list is handed to the adapter before the first request, so getCurrentList is
        // non-null when the presenter's first response arrives.
        adapter.replaceData(mCourseBeanList);
        // The first load passes false, so the presenter's page counter, which starts at 1, fetches
        // page 1 and appends it to the empty list.
        query(false);
        initRefresh();
    }

    private void initRefresh() {
        srlContent.setEnableLoadMore(true);
        srlContent.setEnableRefresh(true);
        // The activity's own onRefresh and onLoadMore below receive the pull and load-more
        // gestures.
        srlContent.setOnRefreshLoadMoreListener(this);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            ProductGroupBean item = (ProductGroupBean) adapter.getData().get(position);
            //跳转到  详情页面
            ARouter.getInstance().build("/course/system_detail")
                    .withInt("saleProductType", item.getSaleProductType())
                    .withString("productGroupCode", item.getProductGroupCode())
                    .withInt("stageType", 2).navigation();
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        query(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        query(false);
    }

    @Override
    public void reloadClick() {
        super.reloadClick();
        query(false);
    }

    @Override
    public void showSystemCourseList(List<ProductGroupBean> mCourseBeanList) {
        hiddenNoNetwork();
        if (mCourseBeanList != null) {
            this.mCourseBeanList = mCourseBeanList;
        } else {
            this.mCourseBeanList = new ArrayList<>();
        }

        if (this.mCourseBeanList.size() > 0) {
            adapter.replaceData(this.mCourseBeanList);
        } else {
            showNoDataPage();
        }
    }

    @Override
    public List<ProductGroupBean> getCurrentList() {
        return mCourseBeanList;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return srlContent;
    }

    /**
     * chapterCode takes priority over courseCode. When both are empty, no request is made.
     */
    public void query(boolean isRefresh) {
        if (!TextUtils.isEmpty(chapterCode)) {
            mPresenter.queryChapterProductList(chapterCode, isRefresh);
        } else if (!TextUtils.isEmpty(courseCode)) {
            mPresenter.queryProductListByDirectory(courseCode, isRefresh);
        }
    }
}
