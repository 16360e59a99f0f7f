/*
 * Shows three views of the same course packages: a horizontal strip, an expandable grid of tags,
 * and the outline directory of the selected package. setAdaptedPackages stores the packages and
 * must come before setPackageOutlineList, which renames those packages from the outlines and fills
 * the directory. selectIndex is the one shared selection. A tap on either the strip or a tag
 * updates it, marks that package, recolours the tags, scrolls the strip, collapses the tag panel
 * and reloads the directory.
 */
package com.pelrelor.course.lib.detail.outline;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrelor.common.ui.lib.base.BaseFragment;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.widget.CenterLayoutManager;
import com.pelrelor.common.ui.lib.widget.tag.TagContainerLayout;
import com.pelrelor.common.ui.lib.widget.tag.TagView;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.R2;
import com.pelrelor.course.lib.bean.PackageDataAdaptedBean;
import com.pelrelor.course.lib.bean.PackageOutlineBean;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class OutLineSystemFragment extends BaseFragment<OutLineSystemPresenter> implements OutLineSystemView {
    @BindView(R2.id.rvPackages)
    RecyclerView rvPackages;
    @BindView(R2.id.ivMore)
    AppCompatImageView ivMore;
    @BindView(R2.id.rlMore)
    RelativeLayout rlMore;
    @BindView(R2.id.vLine)
    View vLine;
    @BindView(R2.id.tagSubjectContainer)
    TagContainerLayout tagSubjectContainer;
    @BindView(R2.id.vShadowLayout)
    View vShadowLayout;
    @BindView(R2.id.rvDirectory)
    RecyclerView rvDirectory;
    @BindView(R2.id.rlTab)
    RelativeLayout rlTab;
    @BindView(R2.id.rlTagLayout)
    RelativeLayout rlTagLayout;
    private OutlineTitleAdapter outlineTitleAdapter;
    private List<PackageOutlineBean> mOutlineList = new ArrayList<>();
    private List<PackageDataAdaptedBean> mAdaptedPackages = new ArrayList<>();
    private CenterLayoutManager mLayoutManager;
    private PackageAdapter mPackageAdapter;
    /**
     * Index of the chosen package in mAdaptedPackages, and equally in the tag list built from it.
     * It is reset to 0 whenever a new package list arrives.
     */
    private int selectIndex = 0;
    /**
     * Package names in the same order as mAdaptedPackages, so a tag's position equals a package's
     * index. Null until updatePackageList first runs.
     */
    private List<String> mTagList;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return setLayoutView(R.layout.fragment_out_line_system, inflater);
    }


    @Override
    protected OutLineSystemPresenter initPresenter() {
        return new OutLineSystemPresenter(this);
    }

    @Override
    public void hiddenAllErrorPage() {

    }


    /**
     * Must run before the data setters, because they use outlineTitleAdapter, mPackageAdapter and
     * mLayoutManager, which are created here.
     */
    @Override
    public void initData() {
        initDirectoryList();
        initPackageRecycleView();
        initTagClickedListener();
    }


    private void initDirectoryList() {
        outlineTitleAdapter = new OutlineTitleAdapter(mPresenter);
        rvDirectory.setAdapter(outlineTitleAdapter);
        rvDirectory.setLayoutManager(new LinearLayoutManager(getContext()));

        // The empty view shows while the directory has no rows. That happens before any outline is
        // loaded, or when the selected package's outline list is null.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_list_layout, null);
        outlineTitleAdapter.setEmptyView(emptyView);
    }

    @Override
    public void setAdaptedPackages(List<PackageDataAdaptedBean> adaptedPackages) {
        mAdaptedPackages = adaptedPackages;
        selectIndex = 0;
        if (mAdaptedPackages.size() == 0) {
            return;
        }
        String packageCode = mAdaptedPackages.get(selectIndex).getPackageCode();
        outlineTitleAdapter.setmPackageCode(packageCode);
    }

    public void showHasAudition(int position) {
        outlineTitleAdapter.showHasAudition(position);
    }


    /**
     * Null or empty input hides the tab bar and keeps the previous outline data. Order matters
     * here. updatePackageList renames the packages and rebuilds the tags before any tag view is
     * selected or recoloured. The stored project code is read from the adapted package at
     * selectIndex.
     */
    public void setPackageOutlineList(List<PackageOutlineBean> packageOutlineList) {
        if (packageOutlineList != null && packageOutlineList.size() > 0) {
            this.mOutlineList = packageOutlineList;
            updatePackageList();
            updateOutlineDirectory();
            // Tag views exist only after updatePackageList has set the tags, so the selection must
            // be applied after it.
            tagSubjectContainer.selectTagView(selectIndex);

            updateTagRecyclerSelected(selectIndex);
            updateTagGroupSelected(selectIndex);
            rlTab.setVisibility(View.VISIBLE);

            // The bound check matters when outlines arrive while the package list is empty. With
            // three packages and selectIndex 0, the first package's code is saved.
            if (selectIndex < mAdaptedPackages.size()) {
                String packageCode = mAdaptedPackages.get(selectIndex).getPackageCode();
                SPUtils.getInstance().putString("key_learn_center_project_code", packageCode);
            }
        } else {
            rlTab.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the directory rows with the course list of the outline whose code equals the
     * selected package's code, or with an empty list when that list is null. With no packages, a
     * blank code or no matching outline, the directory stays as it was. If several outlines match,
     * the last one wins.
     */
    private void updateOutlineDirectory() {
        if (mAdaptedPackages.size() == 0) {
            return;
        }
        String packageCode = mAdaptedPackages.get(selectIndex).getPackageCode();
        if (TextUtils.isEmpty(packageCode)) {
            return;
        }
        for (PackageOutlineBean bean : mOutlineList) {

            if (packageCode.equals(bean.getPackageCode())) {
                List<PackageOutlineBean.CourseOutline> outlineList = bean.getCourseOutlineList();
                if (outlineList != null) {
                    outlineTitleAdapter.replaceData(outlineList);
                } else {
                    outlineTitleAdapter.replaceData(new ArrayList<>());
                }
            }
        }
    }


    @Override
    public void showNoData() {
        // Both no-data callbacks also close the loading dialog, so either one ends a pending load.
        rvPackages.setVisibility(View.GONE);
        dismissLoadingDialog();
    }

    @Override
    public void hidenNoData() {
        rvPackages.setVisibility(View.VISIBLE);
        dismissLoadingDialog();
    }


    private void initPackageRecycleView() {
        // Kept as a field so updateTagGroupSelected can smooth-scroll the chosen package into
        // view.
        mLayoutManager = new CenterLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        rvPackages.setLayoutManager(mLayoutManager);

        mPackageAdapter = new PackageAdapter();
        mPackageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeated taps on the current package do nothing, and selectIndex must be set
                // before updateOutlineDirectory reads it. Example: with packages A, B, C and A
                // selected, tapping C sets selectIndex to 2, marks only C, recolours tag 2,
                // scrolls to C, closes the panel, loads C's outline and stores C's code.
                if (selectIndex != position) {
                    selectIndex = position;
                    updateTagRecyclerSelected(selectIndex);
                    updateTagGroupSelected(selectIndex);
                    PackageDataAdaptedBean bean = mAdaptedPackages.get(selectIndex);
                    outlineTitleAdapter.setmPackageCode(bean.getPackageCode());
                    updateOutlineDirectory();
                    SPUtils.getInstance().putString("key_learn_center_project_code", bean.getPackageCode());
                }


            }
        });
        rvPackages.setAdapter(mPackageAdapter);
    }


    private void updatePackageList() {
        // Renames each package to the abbreviation of the outline with the same code; a package
        // with no matching outline keeps its name. Example: a package with code P1 and an outline
        // P1 abbreviated "Math" shows "Math" in both the strip and the tags.
        for (PackageDataAdaptedBean bean : mAdaptedPackages) {
            for (PackageOutlineBean outlineBean : mOutlineList) {
                if (bean.getPackageCode().equals(outlineBean.getPackageCode())) {
                    bean.setPackageName(outlineBean.getAbbreviationName());
                }
            }
        }

        mPackageAdapter.replaceData(mAdaptedPackages);
        // Tags are rebuilt from the renamed packages, so tag text matches the strip.
        mTagList = getTagGroupList(mAdaptedPackages);
        tagSubjectContainer.setTags(mTagList);
        updateTagGroupSelected(selectIndex);
    }

    /**
     * 标签选中
     */
    private void updateTagGroupSelected(int position) {
        // Without tags there is nothing to recolour, and the strip is not scrolled either.
        if (mTagList == null || mTagList.size() == 0) {
            return;
        }
        // A tag gets the theme colours if its index equals position and the grey ones otherwise.
        // So exactly one tag looks selected when position is in range.
        for (int index = 0; index < mTagList.size(); index++) {
            TagView tagView = tagSubjectContainer.getTagView(index);

            if (index == position) {
                tagView.setTagTextColor(getResources().getColor(R.color.common_theme));
                tagView.setTagBackgroundColor(getResources().getColor(R.color.common_theme_90));
                tagView.postInvalidate();
            } else {
                tagView.setTagTextColor(getResources().getColor(R.color.common_color_medium));
                tagView.setTagBackgroundColor(getResources().getColor(R.color.common_color_F4F4F4));
                tagView.postInvalidate();
            }
        }

        mLayoutManager.smoothScrollToPosition(rvPackages, null, position);
        // Any selection change closes the tag panel, so picking a tag from the expanded grid also
        // hides the grid.
        showTagGroupLayout(false);
    }


    /**
     * Returns an empty list for null or empty input, otherwise one name per package in the same
     * order.
     */
    private List<String> getTagGroupList(List<PackageDataAdaptedBean> adaptedPackages) {
        List<String> list = new ArrayList<>();
        if (adaptedPackages == null || adaptedPackages.size() == 0) {
            return list;
        } else {
            for (int index = 0; index < adaptedPackages.size(); index++) {
                list.add(adaptedPackages.get(index).getPackageName());
            }

            return list;
        }
    }


    /**
     * The panel, the shadow and the arrow icon change together; a tap on the shadow closes the
     * panel again.
     */
    private void showTagGroupLayout(boolean isShow) {
        if (isShow) {
            rlTagLayout.setVisibility(View.VISIBLE);
            vShadowLayout.setVisibility(View.VISIBLE);
            ivMore.setImageResource(R.drawable.xt_class_pack_up);
        } else {
            rlTagLayout.setVisibility(View.GONE);
            vShadowLayout.setVisibility(View.GONE);
            ivMore.setImageResource(R.drawable.xt_class_spread);
        }
    }

    /**
     * Clears the selected flag on every package and sets it on position, then redraws the whole
     * strip and passes that package's code to the directory adapter. position must be a valid
     * index when the list is not empty.
     */
    private void updateTagRecyclerSelected(int position) {
        if (mAdaptedPackages.size() == 0) {
            return;
        }
        for (int i = 0; i < mAdaptedPackages.size(); i++) {
            mAdaptedPackages.get(i).setSelect(false);
        }
        mAdaptedPackages.get(position).setSelect(true);

        mPackageAdapter.notifyDataSetChanged();
        outlineTitleAdapter.setmPackageCode(mAdaptedPackages.get(position).getPackageCode());
    }


    private void initTagClickedListener() {
        tagSubjectContainer.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                // Same steps as a strip tap, but the tags are recoloured before the package is
                // marked. This path does not write the project code preference.
                if (selectIndex != position) {
                    selectIndex = position;
                    updateTagGroupSelected(selectIndex);
                    updateTagRecyclerSelected(selectIndex);
                    outlineTitleAdapter.setmPackageCode(mAdaptedPackages.get(selectIndex).getPackageCode());
                    updateOutlineDirectory();
                }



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

    @OnClick({R2.id.ivMore, R2.id.vShadowLayout})
    void onViewClicked(View view) {
        // ivMore toggles the tag panel based on its current visibility; a tap on the shadow only
        // closes it.
        if (view.getId() == R.id.ivMore) {
            if (rlTagLayout.getVisibility() == View.VISIBLE) {
                showTagGroupLayout(false);
            } else {
                showTagGroupLayout(true);
            }
        } else if (view.getId() == R.id.vShadowLayout) {
            showTagGroupLayout(false);
        }


    }


    @Override
    protected void onPageStart() {

    }

    @Override
    protected void onPageEnd() {

    }
}
