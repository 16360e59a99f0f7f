/*
 * Shows a list of free-material group activities in one of two modes. When alreadyJoin is 1, it
 * shows joined activities and hides the project filter and the joined entry; any other value shows
 * recommendations. initData builds the adapter with that mode and asks the presenter for a project
 * code. The presenter reads the adapter, the project label and the mode back through this class's
 * getters. Picking a project opens a chooser with request code 100, and a result of 200 updates
 * both project labels and reloads the list. Row buttons and the joined entry route to login when
 * the login flag is false.
 */
package com.pelrelor.course.lib.operation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.bus.ChangeTabeEvent;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.share.ShareUtils;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.R2;
import com.pelrelor.course.lib.bean.FreeDataBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Descrip 免费资料列表页
 */
public class FreeDataListActivity extends BaseActivity<FreeDataListPresenter> implements IFreeDataListView {

    @BindView(R2.id.rvFreeDataList)
    RecyclerView rvFreeDataList;
    @BindView(R2.id.tvProject)
    TextView tvProject;
    @BindView(R2.id.tvJoined)
    TextView tvJoined;

    @BindView(R2.id.llFreeData)
    LinearLayout llFreeData;
    @BindView(R2.id.ivFreeDataBack)
    ImageView ivFreeDataBack;
    @BindView(R2.id.tvFreeDataTitle)
    AppCompatTextView tvFreeDataTitle;
    @BindView(R2.id.tvFreeDataProjectSwitch)
    AppCompatTextView tvFreeDataProjectSwitch;
    @BindView(R2.id.rlFreeDataTitle)
    RelativeLayout rlFreeDataTitle;
    @BindView(R2.id.rlFreeDataRight)
    RelativeLayout rlFreeDataRight;


    private FreeDataListAdapter mFreeDataListAdapter;

    /**
     * Filled from the intent before initData reads it. The adapter receives a copy in initData, so
     * changing this field later does not change how rows bind.
     */
    int alreadyJoin;//1：已参加


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_free_data_list);
    }

    @Override
    protected FreeDataListPresenter initPresenter() {
        return new FreeDataListPresenter(this);
    }

    @Override
    public void initData() {
        // The base toolbar is hidden; this layout's own title bar with back, title and project
        // switch is shown instead.
        reToolbar.setVisibility(View.GONE);
        if (alreadyJoin == 1) {
            tvFreeDataTitle.setText("已参加活动");
            llFreeData.setVisibility(View.GONE);
            rlFreeDataRight.setVisibility(View.GONE);
        } else {
            tvFreeDataTitle.setText("免费资料推荐");
        }

        mFreeDataListAdapter = new FreeDataListAdapter();
        mFreeDataListAdapter.setAlreadyJoin(alreadyJoin);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvFreeDataList.setLayoutManager(linearLayoutManager);

        rvFreeDataList.setAdapter(mFreeDataListAdapter);

        // Child clicks come from the two ids the adapter registers. tvStatus opens the activity
        // detail page with the activity id. tvActivityProgress opens the group progress page with
        // both the activity id and the group id. Other ids do nothing.
        mFreeDataListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            FreeDataBean item = mFreeDataListAdapter.getItem(position);
            if (!SPUtils.getInstance().getBoolean("sp_is_login")) {
                ARouter.getInstance().build("/mine/login").navigation();
            } else {
                ShareUtils shareUtils = new ShareUtils(FreeDataListActivity.this);
                if (view.getId() == R.id.tvStatus) {
                    shareUtils.tuneUpWeChatApplet("WECHAT_APPLET_ID_PLACEHOLDER", "/marketing/pages/spellGroup/activityDetail/index?ai=" + item.getActivityId());
                } else if (view.getId() == R.id.tvActivityProgress) {
                    shareUtils.tuneUpWeChatApplet("WECHAT_APPLET_ID_PLACEHOLDER", "/marketing/pages/spellGroup/spellProgress/index?ai=" + item.getActivityId() + "&gi=" + item.getGroupId());
                }
            }
        });

        // First load; the list stays empty until the presenter fills the adapter.
        mPresenter.queryGroupActivityProjectCode();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both codes must match: 100 is sent by onProjectClick and 200 must be returned by the
        // chooser. Any other result, such as a cancelled chooser, leaves the list unchanged.
        if (requestCode == 100 && resultCode == 200) {
            String projectCode = data.getStringExtra("projectCode");
            String projectName = data.getStringExtra("projectName");
            tvProject.setText(projectName);
            tvFreeDataProjectSwitch.setText(projectName);
            mPresenter.queryGroupList(projectCode);
        }
    }

    @Override
    public FreeDataListAdapter getFreeDataListAdapter() {
        return mFreeDataListAdapter;
    }

    @Override
    public TextView getTvProject() {
        return tvFreeDataProjectSwitch;
    }

    @Override
    public int getAlreadyJoin() {
        return alreadyJoin;
    }

    /**
     * Any ChangeTabeEvent posted on the bus closes this screen, and it is delivered on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeTabeEvent(ChangeTabeEvent changeTabeEvent) {
        finish();
    }

    @OnClick(R2.id.tvFreeDataProjectSwitch)
    public void onProjectClick(View view) {
        // Sends the current project code so the chooser can show it. The choice comes back through
        // onActivityResult under request 100.
        ARouter.getInstance()
                .build("/curse/choose_project")
                .withString("projectCode", mPresenter.getProjectCode())
                .navigation(this, 100);
    }

    @OnClick(R2.id.tvJoined)
    public void onJoinedClick() {
        if (SPUtils.getInstance().getBoolean("sp_is_login")) {
            // Opens the list route with alreadyJoin set to 1, the same extra the injector reads
            // into the mode field.
            ARouter.getInstance().build("/operation/spellgroup_list").withInt("alreadyJoin", 1).navigation(FreeDataListActivity.this);
        } else {
            ARouter.getInstance().build("/mine/login").navigation();
        }
    }

    @OnClick(R2.id.ivFreeDataBack)
    public void onBackClick(View view) {
        finish();
    }
}
