/*
 * Lets the user pick an exam province and city and confirm the choice. initData reads the
 * arguments, builds the confirmation dialog and asks the presenter for provinces. setProvinceList
 * then fills the province list and shows the first province's cities as tags. Taps update
 * provinceIndex and cityIndex, and refreshCity and refreshCitySelect turn them into tag colours
 * and the summary text. Confirming either submits through the presenter, under
 * ChooseExamAreaActivity, or hands the chosen beans to OpenCoursesActivity.
 */
package com.pelrelor.course.lib.study.open.area;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.base.BaseNoRefreshFragment;
import com.pelrelor.common.ui.lib.widget.dialog.CommonTitleDialog;
import com.pelrelor.common.ui.lib.widget.tag.TagContainerLayout;
import com.pelrelor.common.ui.lib.widget.tag.TagView;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.R2;
import com.pelrelor.course.lib.bean.AreaCityBean;
import com.pelrelor.course.lib.bean.AreaProvinceBean;
import com.pelrelor.course.lib.study.open.IOpenCoursesView;
import com.pelrelor.course.lib.study.open.OpenCoursesActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功    能：选择考试地区
 */
public class ChooseExamAreaFragment extends BaseNoRefreshFragment<ChooseExamAreaPresenter> implements IChooseExamAreaView {

    @BindView(R2.id.tvChoosedArea)
    TextView tvChoosedArea;
    @BindView(R2.id.llAreaTop)
    LinearLayout llAreaTop;
    @BindView(R2.id.rvProvince)
    RecyclerView rvProvince;
    @BindView(R2.id.tagCityContainer)
    TagContainerLayout tagCityContainer;
    @BindView(R2.id.llAreaCenter)
    LinearLayout llAreaCenter;
    @BindView(R2.id.tvLast)
    TextView tvLast;
    @BindView(R2.id.tvNext)
    TextView tvNext;
    @BindView(R2.id.llAreaBottom)
    LinearLayout llAreaBottom;

    /**
     * Cities of the selected province, replaced on each province tap; it may be null, which
     * refreshCity tolerates.
     */
    private List<AreaCityBean> cityBeans;
    /**
     * Null until setProvinceList runs; the tag listener, refreshCitySelect and the dialog read it
     * by provinceIndex.
     */
    private List<AreaProvinceBean> provinceBeans;

    /**
     * Selection positions into provinceBeans and cityBeans; a province tap resets cityIndex to 0,
     * so the new province's first city is preselected.
     */
    private int cityIndex = 0;
    private int provinceIndex = 0;
    /**
     * City names in cityBeans order, so a tag position is also a cityBeans index.
     */
    private List<String> mTagList;

    CommonTitleDialog commonTitleDialog;

    private AreaProvinceAdapter areaProvinceAdapter;
    private int userProductRightId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayoutView(R.layout.fragment_choose_exam_area, inflater);
    }

    @Override
    protected ChooseExamAreaPresenter initPresenter() {
        return new ChooseExamAreaPresenter(this);
    }

    @Override
    public void initData() {
        // Only OpenCoursesActivity handles the back button (see onViewClick), so here it is hidden
        // and the next button becomes the confirm action.
        if (getActivity() instanceof ChooseExamAreaActivity) {
            tvLast.setVisibility(View.GONE);
            tvNext.setText("点击确认");
        }

        commonTitleDialog = new CommonTitleDialog.Builder(getActivity())
                .setPositive(view -> {
                    // Each id stays 0 when its list is null or empty; a province without cities
                    // submits its province id with cityId 0.
                    AreaProvinceBean provinceBean = null;
                    AreaCityBean cityBean = null;
                    if (provinceBeans != null && provinceBeans.size() > 0) {
                        provinceBean = provinceBeans.get(provinceIndex);
                    }
                    if (cityBeans != null && cityBeans.size() > 0) {
                        cityBean = cityBeans.get(cityIndex);
                    }
                    int provinceId = 0;
                    int cityId = 0;
                    if (provinceBean != null) {
                        provinceId = provinceBean.getProvinceId();
                    }
                    if (cityBean != null) {
                        cityId = cityBean.getCityId();
                    }
                    // Standalone use submits straight to the server; in the open-courses flow the
                    // beans go to the host, which moves to its confirmation step.
                    if (getActivity() instanceof ChooseExamAreaActivity) {
                        mPresenter.choiceExamArea(userProductRightId, provinceId, cityId);
                    } else if (getActivity() instanceof IOpenCoursesView) {
                        ((OpenCoursesActivity) getActivity()).setProvinceBean(provinceBean);
                        ((OpenCoursesActivity) getActivity()).setCityBean(cityBean);
                        ((OpenCoursesActivity) getActivity()).showConfirmOpenCourseFragment();
                    }
                    commonTitleDialog.dismiss();
                })
                .setTitle("确认考试地区")
                .setMessage(tvChoosedArea.getText().toString())
                .setCloseButton(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commonTitleDialog.dismiss();
                    }
                })
                .create();

        // Arguments are required; a missing int key reads as 0 and a missing productCode as null,
        // passed on to the presenter unchanged.
        Bundle bundle = getArguments();
        String productCode = bundle.getString("productCode");
        int productVersion = bundle.getInt("productVersion");
        userProductRightId = bundle.getInt("userProductRightId");
        areaProvinceAdapter = new AreaProvinceAdapter();
        rvProvince.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvProvince.setAdapter(areaProvinceAdapter);

        // Listeners are attached before the query, so they are in place when the provinces arrive.
        initListener();

        mPresenter.queryProductProvinceList(productCode, productVersion);
    }

    private void initListener() {
        areaProvinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: tapping the third row sets provinceIndex to 2 and cityIndex to 0, moves
                // the highlight there, then rebuilds the tags from that province's cities.
                provinceIndex = position;
                cityIndex = 0;
                areaProvinceAdapter.setIndex(provinceIndex);
                areaProvinceAdapter.notifyDataSetChanged();
                cityBeans = ((List<AreaProvinceBean>) areaProvinceAdapter.getData()).get(provinceIndex).getCityList();
                refreshCity();
            }
        });

        tagCityContainer.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                // Only provinces whose available is 1 accept a city choice; others show a warning
                // toast and keep the previous cityIndex.
                if (provinceBeans.get(provinceIndex).getAvailable() == 1) {
                    cityIndex = position;
                    refreshCitySelect();
                } else {
                    Toasty.warning(BaseApplication.getInstance(), "过了考试时间").show();
                }
            }

            @Override
            public void onSelectedTagDrag(int position, String text) {

            }

            @Override
            public void onTagLongClick(int position, String text) {
            }

            @Override
            public void onTagCrossClick(int position) {
            }
        });
    }

    private void refreshCity() {
        // Reusing one list keeps mTagList non-null from the first call on, which refreshCitySelect
        // relies on.
        if (mTagList == null) {
            mTagList = new ArrayList<>();
        } else {
            mTagList.clear();
        }
        // A province with no city list gives no tags, so the summary shows the province alone.
        if (cityBeans != null) {
            for (AreaCityBean cityBean : cityBeans) {
                mTagList.add(cityBean.getCityName());
            }
        }
        tagCityContainer.setTags(mTagList);
        refreshCitySelect();
    }

    private void refreshCitySelect() {
        // Requires setProvinceList to have run.
        AreaProvinceBean areaProvinceBean = provinceBeans.get(provinceIndex);
        // Baseline summary for when there are no tags; the loop overwrites it for every tag.
        tvChoosedArea.setText(areaProvinceBean.getAvailable() == 1
                ? "已选考试地区：" + areaProvinceBean.getProvinceName() : "未选考试地区");
        for (int i = 0; i < mTagList.size(); i++) {
            TagView tagView = tagCityContainer.getTagView(i);
            if (areaProvinceBean.getAvailable() == 1) {
                // For an available province the selected tag is white on the theme colour and the
                // rest medium on white; postInvalidate redraws each tag.
                if (i == cityIndex) {
                    tagView.setTagTextColor(getResources().getColor(R.color.common_white));
                    tagView.setTagBackgroundColor(getResources().getColor(R.color.common_theme));
                    tagView.postInvalidate();
                } else {
                    tagView.setTagTextColor(getResources().getColor(R.color.common_color_medium));
                    tagView.setTagBackgroundColor(getResources().getColor(R.color.common_white));
                    tagView.postInvalidate();
                }
                // With province X and cityIndex 1, the summary is the prefix, then X, a dash and
                // the second tag's name.
                String areaStr = "已选考试地区：" + areaProvinceBean.getProvinceName();
                if (mTagList.size() >= cityIndex) {
                    areaStr += "-" + mTagList.get(cityIndex);
                }
                tvChoosedArea.setText(areaStr);
            } else {
                tagView.setTagTextColor(getResources().getColor(R.color.common_color_medium));
                tagView.setTagBackgroundColor(getResources().getColor(R.color.common_color_light));
                tagView.postInvalidate();
                tvChoosedArea.setText("未选考试地区");
            }
        }
    }

    @Override
    public void setProvinceList(List<AreaProvinceBean> beans) {
        // provinceIndex starts at 0, so showing the first province's cities matches the adapter's
        // default highlight.
        provinceBeans = beans;
        areaProvinceAdapter.replaceData(beans);
        cityBeans = beans.get(0).getCityList();
        refreshCity();
    }

    @OnClick({R2.id.tvLast, R2.id.tvNext})
    public void onViewClick(View v) {
        // Back only acts inside OpenCoursesActivity, returning it to its course confirmation step.
        if (v.getId() == R.id.tvLast) {
            if (getActivity() instanceof OpenCoursesActivity) {
                ((OpenCoursesActivity) getActivity()).showConfirmCourseFragment();
            }
        } else if (v.getId() == R.id.tvNext) {
            // Confirming needs a loaded list and an available current province; otherwise a
            // warning toast is shown instead of the dialog.
            if (provinceBeans != null && provinceBeans.size() > 0
                    && provinceBeans.get(provinceIndex).getAvailable() == 1) {
                commonTitleDialog.show();
                // The message was fixed when the dialog was built, before provinces loaded, so it
                // is reset to the current summary on each show.
                commonTitleDialog.setMessage(tvChoosedArea.getText().toString());
            } else {
                Toasty.warning(BaseApplication.getInstance(), "未选考试地区").show();
            }
        }
    }

    @Override
    public void hiddenAllErrorPage() {

    }

}
