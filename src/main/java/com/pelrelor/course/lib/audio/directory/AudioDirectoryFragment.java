/*
 * Shows an audio course directory as a list in a RecyclerView driven by AudioFirstAdapter.
 * initData must run before updateData or updateSelectDirectoryCode, since both use the adapter it
 * creates. updateData swaps in a new directory list or shows the empty page, and
 * updateSelectDirectoryCode marks which directory is selected and redraws the rows.
 */
package com.pelrelor.course.lib.audio.directory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelrelor.common.ui.lib.base.BaseFragment;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.R2;
import com.pelrelor.course.lib.bean.AudioDirectoryBean;

import java.util.List;

public class AudioDirectoryFragment extends BaseFragment<AudioDirectoryPresenter> implements AudioDirectoryContract.View {

    @BindView(R2.id.rvDirectory)
    RecyclerView rvDirectory;
    private AudioFirstAdapter mAdapter;

    @Override
    protected AudioDirectoryPresenter initPresenter() {
        return new AudioDirectoryPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayoutView(R.layout.fragment_audio_directory, inflater);
    }

    @Override
    public void initData() {
        // The adapter is created here rather than at field declaration, so it exists only after
        // view setup has reached initData.
        mAdapter = new AudioFirstAdapter();
        rvDirectory.setLayoutManager(new LinearLayoutManager(getContext()));
        rvDirectory.setAdapter(mAdapter);
    }

    @Override
    public void hiddenAllErrorPage() {
        hiddenNoDataPage();
        hiddenNoNetwork();
        hiddenReloadBtn();
    }

    public void updateData(List<AudioDirectoryBean> beanList) {
        // A null list and an empty list both lead to the no-data page; the adapter's previous rows
        // are left untouched in that case.
        if (beanList != null && beanList.size() > 0) {
            hiddenAllErrorPage();
            mAdapter.replaceData(beanList);
        } else {
            showNoDataPage();
        }
    }

    public void updateSelectDirectoryCode(String directoryCode) {
        mAdapter.setSelectDirectoryCode(directoryCode);
        // A full refresh is used because the highlight can move between any rows, including rows
        // inside nested lists whose adapters are rebuilt on bind.
        mAdapter.notifyDataSetChanged();
    }
}
