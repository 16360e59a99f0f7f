/*
 * Shows the books of one package in a vertical list. initData builds the list, reads packageCode
 * from the fragment arguments and asks BooksPresenter for data. The data comes back through
 * onGetBooksSuccess, and reloadClick repeats the request with the stored code.
 */
package com.pelrelor.questionbank.lib.myqb.books;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelrelor.common.ui.lib.base.BaseFragment;
import com.pelrelor.common.ui.lib.bean.CourseDataBean;
import com.pelrelor.questionbank.lib.R;
import com.pelrelor.questionbank.lib.R2;

import java.util.ArrayList;
import java.util.List;

public class BooksFragment extends BaseFragment<BooksPresenter> implements BooksView {
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    private List<CourseDataBean> mDataList;
    private BooksAdapter adapter;
    private String mPackageCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayoutView(R.layout.fragment_books, inflater);
    }

    @Override
    public void initData() {
        // The adapter has to exist before the request starts, because the response is delivered
        // into it.
        initRecyclerView();
        Bundle bundle = getArguments();
        // Without arguments no code is stored, so neither the first load nor a later reloadClick
        // sends a request.
        if (bundle != null) {
            mPackageCode = bundle.getString("packageCode");
            mPresenter.queryDataList(mPackageCode);
        }
    }


    private void initRecyclerView() {
        mDataList = new ArrayList<>();
        adapter = new BooksAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        /*item 点击事件*/
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
        });
        // The adapter shows this layout whenever it holds no items, which covers both a blank
        // first load and an empty result.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_list_layout, null);
        adapter.setEmptyView(emptyView);
    }

    @Override
    protected BooksPresenter initPresenter() {
        return new BooksPresenter(this);
    }

    @Override
    public void reloadClick() {
        if (mPackageCode != null) {
            mPresenter.queryDataList(mPackageCode);
        }
    }

    @Override
    public void hiddenAllErrorPage() {
    }

    @Override
    public void onGetBooksSuccess(List<CourseDataBean> dataList) {
        // A null or empty result leaves the previous items in place instead of clearing the list.
        if (dataList != null && dataList.size() > 0) {
            mDataList = dataList;
            adapter.replaceData(mDataList);
        }
    }
}
