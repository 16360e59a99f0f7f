/*
 * Lists the chapter practices of one package and opens the one chosen. initData builds the list,
 * reads packageCode from the arguments and asks ChaptersPresenter for chapters, which come back
 * through onGetChapterSuccess. A row tap routes to the chapter exercise screen with that row's
 * subject code and practice code plus the package code.
 */
package com.pelrelor.questionbank.lib.myqb.chapters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.base.BaseFragment;
import com.pelrelor.common.ui.lib.bean.ChapterBean;
import com.pelrelor.questionbank.lib.R;
import com.pelrelor.questionbank.lib.R2;

import java.util.ArrayList;
import java.util.List;

public class ChaptersFragment extends BaseFragment<ChaptersPresenter> implements ChaptersView {
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Holds the same items given to the adapter; the click handler indexes it by position, so it
     * must stay in step with what is shown.
     */
    private List<ChapterBean> mDataList;
    private ChaptersAdapter adapter;
    private String mPackageCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayoutView(R.layout.fragment_chapters, inflater);
    }

    @Override
    public void initData() {
        initRecyclerView();
        if (getArguments() != null) {
            mPackageCode = getArguments().getString("packageCode");
        }
        // The request is sent even when no arguments were supplied, with a null package code;
        // reloadClick, by contrast, skips that case.
        mPresenter.queryChapterPracticeList(mPackageCode);
    }

    private void initRecyclerView() {
        mDataList = new ArrayList<>();
        adapter = new ChaptersAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        /*item 点击事件*/
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            ARouter.getInstance().build("/qb/chapter_exercises_course")
                    .withString("subjectCode", mDataList.get(position).subjectCode)
                    .withString("chapterPracticeCode", mDataList.get(position).practiceCode)
                    .withString("packageCode", mPackageCode)
                    .navigation();
        });
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_list_layout, null);
        adapter.setEmptyView(emptyView);

    }

    @Override
    protected ChaptersPresenter initPresenter() {
        return new ChaptersPresenter(this);
    }

    @Override
    public void reloadClick() {
        if (mPackageCode != null) {
            mPresenter.queryChapterPracticeList(mPackageCode);
        }
    }

    @Override
    public void onGetChapterSuccess(List<ChapterBean> dataList) {
        if (dataList != null && dataList.size() > 0) {
            // Clearing and refilling keeps the same list object that the click handler reads, so
            // positions map to the new items; a null or empty result keeps the old ones.
            mDataList.clear();
            mDataList.addAll(dataList);
            adapter.replaceData(mDataList);
        }
    }


    @Override
    public void hiddenAllErrorPage() {

    }
}
