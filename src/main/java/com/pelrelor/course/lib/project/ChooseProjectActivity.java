/*
 * Shows a three-column grid of project categories and returns the tapped one to the caller.
 * initData builds the adapter and marks the code received as projectCode as selected. It then asks
 * the presenter to load the list. The presenter fills the adapter through getChooseProjectAdapter,
 * so the adapter must exist before the query runs. A tap puts the chosen code and name on the
 * intent and finishes with result code 200.
 */
package com.pelrelor.course.lib.project;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.bean.ProjectBean;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.R2;

public class ChooseProjectActivity extends BaseActivity<ChooseProjectPresenter> implements ChooseProjectView {
    /**
     * May be null when the caller passes no code; the adapter then highlights the entry whose code
     * is also null.
     */
    @Autowired(name = "projectCode")
    String mProjectCode;
    @BindView(R2.id.rvProjects)
    RecyclerView rvProjects;
    private ChooseProjectAdapter chooseProjectAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.choose_project);
    }

    @Override
    protected ChooseProjectPresenter initPresenter() {
        return new ChooseProjectPresenter(this);
    }


    @Override
    public void initData() {
        setTitle("分类");
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        rvProjects.setLayoutManager(mLayoutManager);

        chooseProjectAdapter = new ChooseProjectAdapter(R.layout.item_choose_project);
        // Set before any data arrives, so every tile is drawn against this code when the presenter
        // replaces the data.
        chooseProjectAdapter.setCurrentCode(mProjectCode);
        rvProjects.setAdapter(chooseProjectAdapter);

        mPresenter.queryGroupActivityProjectCode();

        chooseProjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProjectBean bean = chooseProjectAdapter.getData().get(position);

                // The launching intent is reused, so its other extras travel back too. The tapped
                // entry's projectCode and projectName are written over it here, and both are null
                // for the first entry.
                Intent intent = getIntent();
                intent.putExtra("projectCode", bean.getProjectCode());
                intent.putExtra("projectName", bean.getProjectName());

                setResult(200, intent);
                finish();
            }
        });
    }

    @Override
    public ChooseProjectAdapter getChooseProjectAdapter() {
        return chooseProjectAdapter;
    }
}
