/*
 * Shows a bottom popup where the user picks a province, then a city, then a district, each level
 * fetched from the server through MineBiz. init must run before show or dismiss. It inflates the
 * layout, wires three lists to adapters that all report taps to onItemClick, attaches the tab and
 * close listeners, and starts the province fetch. Picking an item stores it, sets tabIndex to the
 * next level and fetches that level. Each successful fetch replaces the adapter data and calls
 * showIndexRecyclerView, and a district pick hands all three choices to SelectListener.
 */
package com.pelrelor.mine.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.http.http.RetrofitHelper;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.mine.MineBiz;
import com.pelrelor.mine.R;
import com.pelrelor.mine.address.edit.ProvinceCityAreaBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.TreeMap;

/**
 * @apiNote 京东地址选择弹窗
 */
public class JDAddressSelect implements BaseQuickAdapter.OnItemClickListener{
    private View mPopView;
    private AppCompatTextView mProTv, mCityTv, mAreaTv;
    private View mTabIndexLine;
    private RecyclerView mRvProvince, mRvCity, mRvArea;
    private JDAddressAdapter mProvinceAdapter, mCityAdapter, mAreaAdapter;
    /**
     * Last list loaded for each level, null until that level's first successful fetch;
     * package-private so the tab listeners can check them before switching lists.
     */
    List<ProvinceCityAreaBean> mProvinceList = null, mCityList = null, mAreaList = null;
    private AppCompatImageView mIvClose;
    private PopupWindow mPopWindow;
    /**
     * Created near the end of init, so the fetch methods depend on init having run.
     */
    private MineBiz serviceBiz;
    private Context mContext;
    private BasePresenter mPresenter;
    /**
     * Package-private so the tab listeners can change it. It also decides which tab the indicator
     * line follows.
     */
    int tabIndex = 0;//选项卡索引：0省，1市，2区
    private SelectListener mSelectListener;
    /**
     * Set only in onItemClick; choosing a higher level does not reset the lower ones, which keep
     * earlier values until picked again.
     */
    private ProvinceCityAreaBean mSelectProvince, mSelectCity, mSelectArea;

    /**
     * Sets every view, adapter, popup and service field, then starts the province fetch, whose
     * success shows the province list.
     */
    public void init(Context context, BasePresenter basePresenter, SelectListener listener) {
        mContext = context;
        mPresenter = basePresenter;
        mSelectListener = listener;
        this.tabIndex = 0;
        mPopView = LayoutInflater.from(context).inflate(R.layout.layout_pop_jd_address, null);
        mProTv = mPopView.findViewById(R.id.tvPro);
        mCityTv = mPopView.findViewById(R.id.tvCity);
        mAreaTv = mPopView.findViewById(R.id.tvArea);
        mTabIndexLine = mPopView.findViewById(R.id.tabIndexLine);
        mRvProvince = mPopView.findViewById(R.id.rvProvince);
        mRvCity = mPopView.findViewById(R.id.rvCity);
        mRvArea = mPopView.findViewById(R.id.rvArea);
        mIvClose = mPopView.findViewById(R.id.ivClose);

        mRvProvince.setLayoutManager(new LinearLayoutManager(mContext));
        mRvCity.setLayoutManager(new LinearLayoutManager(mContext));
        mRvArea.setLayoutManager(new LinearLayoutManager(mContext));

        mProvinceAdapter = new JDAddressAdapter();
        mProvinceAdapter.setOnItemClickListener(this);
        mCityAdapter = new JDAddressAdapter();
        mCityAdapter.setOnItemClickListener(this);
        mAreaAdapter = new JDAddressAdapter();
        mAreaAdapter.setOnItemClickListener(this);

        mRvProvince.setAdapter(mProvinceAdapter);
        mRvCity.setAdapter(mCityAdapter);
        mRvArea.setAdapter(mAreaAdapter);

        mPopWindow = new PopupWindow(mPopView, RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        mPopWindow.setAnimationStyle(R.style.CityAnimBottom);
        mPopWindow.setBackgroundDrawable(new ColorDrawable());
        mPopWindow.setTouchable(true);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.setFocusable(true);
        // Runs on every dismissal, including the close icon, undoing the 0.5 alpha applied in
        // show.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 设置背景颜色变化
                JDAddressUtils.setBackgroundAlpha(context, 1f);
            }
        });

        //设置事件
        mProTv.setOnClickListener(new ProvinceTabClickListener(this));
        mCityTv.setOnClickListener(new CityTabClickListener(this));
        mAreaTv.setOnClickListener(new AreaTabClickListener(this));
        mIvClose.setOnClickListener(new CloseClickListener(this));

        // Must exist before getProVinceList on the next line uses it.
        serviceBiz = RetrofitHelper.getRetrofitInstance().create(MineBiz.class);
        getProVinceList();
    }

    /**
     * Shared by all three adapters. The adapter passed in decides which level the item is saved as.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Assumes every adapter holds ProvinceCityAreaBean items.
        ProvinceCityAreaBean bean = (ProvinceCityAreaBean) adapter.getItem(position);
        // Any adapter other than the province and city ones is treated as the district adapter.
        int level = adapter == mProvinceAdapter ? 0 : (adapter == mCityAdapter ? 1 : 2);
        switch (level) {
            case 0://省
                this.mSelectProvince = bean;
                // The adapter keeps the chosen bean, and notifyDataSetChanged redraws all rows so
                // the selected row updates.
                mProvinceAdapter.setSelectBean(bean);
                mProvinceAdapter.notifyDataSetChanged();
                mProTv.setText(bean.getName());
                //选择下一级市，更新id
                mCityTv.setVisibility(View.VISIBLE);
                mCityTv.setText("请选择");
                // Hides the district tab; it comes back with placeholder text once a city is
                // picked.
                mAreaTv.setVisibility(View.GONE);
                tabIndex = 1;
                // The list and indicator change only when this fetch succeeds; on failure the
                // province list stays in view while tabIndex is already 1.
                getCityList(bean.getAreaId());
                break;
            case 1://市
                this.mSelectCity = bean;
                mCityAdapter.setSelectBean(bean);
                mCityAdapter.notifyDataSetChanged();
                mCityTv.setText(bean.getName());
                mAreaTv.setVisibility(View.VISIBLE);
                mAreaTv.setText("请选择");
                tabIndex = 2;
                getAreaList(bean.getAreaId());
                break;
            case 2://区
                this.mSelectArea = bean;
                mAreaAdapter.setSelectBean(bean);
                mAreaAdapter.notifyDataSetChanged();
                mAreaTv.setText(bean.getName());
                // No list switch happens here, so the indicator is refreshed directly for the
                // current tabIndex.
                updateIndicator();
                if (mSelectListener != null) {
                    // Fires on every district tap, including a repeat of the same district, and
                    // leaves the popup open.
                    mSelectListener.onSelectFinish(this.mSelectProvince, this.mSelectCity, this.mSelectArea);
                }
                break;
        }
    }

    /**
     * 0 省 1市  2区
     */
    final void showIndexRecyclerView(int index) {
        // Exactly one list is made visible for 0, 1 or 2; any other index leaves visibility alone
        // but still calls updateIndicator.
        switch (index) {
            case 0://省
                mRvProvince.setVisibility(View.VISIBLE);
                mRvCity.setVisibility(View.GONE);
                mRvArea.setVisibility(View.GONE);
                break;
            case 1://市
                mRvProvince.setVisibility(View.GONE);
                mRvCity.setVisibility(View.VISIBLE);
                mRvArea.setVisibility(View.GONE);
                break;
            case 2://区
                mRvProvince.setVisibility(View.GONE);
                mRvCity.setVisibility(View.GONE);
                mRvArea.setVisibility(View.VISIBLE);
                break;
        }
        // The indicator follows the field tabIndex, not this argument, so the two can differ; the
        // tab listeners set tabIndex before calling.
        updateIndicator();
    }

    /**
     获取省列表
     **/
    final void getProVinceList() {
        // The province request has no filter, so the map stays empty.
        TreeMap<String, Object> params = new TreeMap<>();
        // The request runs on an io thread, and results come back on the main thread, where views
        // and adapters may be changed.
        serviceBiz.getProvince(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<List<ProvinceCityAreaBean>>>(mPresenter) {
                    @Override
                    public void onFailure(int code, String message) {
                        showMessage(message);
                    }

                    @Override
                    public void onSuccess(BaseAck<List<ProvinceCityAreaBean>> response) {
                        // Code 1 counts as success, and any other code toasts the server message.
                        // Null data toasts a local message, while an empty list is accepted and
                        // shown empty.
                        if(response.getCode() == 1) {
                            if(response.getData() != null) {
                                mProvinceList = response.getData();
                                mProvinceAdapter.replaceData(mProvinceList);
                                showIndexRecyclerView(0);
                            }else{
                                showMessage("省份列表为空");
                            }
                        }else{
                            showMessage(response.getMessage());
                        }
                    }
                });
    }

    /**
     获取市列表
     **/
    private void getCityList(int provinceId) {
        TreeMap<String, Object> params = new TreeMap<>();
        // Cities are filtered by the picked province's areaId; for example, a bean with areaId 11
        // sends provinceId 11.
        params.put("provinceId", provinceId);
        serviceBiz.getCity(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<List<ProvinceCityAreaBean>>>(mPresenter) {
                    @Override
                    public void onFailure(int code, String message) {
                        showMessage(message);
                    }

                    @Override
                    public void onSuccess(BaseAck<List<ProvinceCityAreaBean>> response) {
                        // Same rules as the province response: code 1 with non-null data replaces
                        // the city list and shows list 1.
                        if(response.getCode() == 1) {
                            if(response.getData() != null) {
                                mCityList = response.getData();
                                mCityAdapter.replaceData(mCityList);
                                showIndexRecyclerView(1);
                            }else{
                                showMessage("城市列表为空");
                            }
                        }else{
                            showMessage(response.getMessage());
                        }
                    }
                });
    }

    /**
     获取地区列表
     **/
    private void getAreaList(int cityId) {
        TreeMap<String, Object> params = new TreeMap<>();
        // Districts are filtered by the picked city's areaId, sent as cityId.
        params.put("cityId", cityId);
        serviceBiz.getArea(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<List<ProvinceCityAreaBean>>>(mPresenter) {
                    @Override
                    public void onFailure(int code, String message) {
                        showMessage(message);
                    }

                    @Override
                    public void onSuccess(BaseAck<List<ProvinceCityAreaBean>> response) {
                        // Code 1 with non-null data replaces the district list and shows list 2;
                        // anything else only toasts.
                        if(response.getCode() == 1) {
                            if(response.getData() != null) {
                                mAreaList = response.getData();
                                mAreaAdapter.replaceData(mAreaList);
                                showIndexRecyclerView(2);
                            }else{
                                showMessage("地区列表为空");
                            }
                        }else{
                            showMessage(response.getMessage());
                        }
                    }
                });
    }

    private void showMessage(String message) {
        // Null or empty messages show nothing.
        if(!TextUtils.isEmpty(message)) {
            Toasty.normal(mContext, message).show();
        }
    }

    /**
     * 从底部弹出显示
     */
    public void show() {
        // Prevents a second showAtLocation and a second dimming while the popup is open.
        if (!isShow()) {
            JDAddressUtils.setBackgroundAlpha(mContext, 0.5f);
            mPopWindow.showAtLocation(mPopView, Gravity.BOTTOM, 0, 0);
        }
    }


    /**
     * 关闭弹窗
     */
    public void dismiss() {
        // Does nothing when the popup is already hidden.
        if (isShow()) {
            mPopWindow.dismiss();
        }
    }
    /**
     * 判断是否显示
     */
    private boolean isShow() {
        return mPopWindow.isShowing();
    }

    private void updateIndicator() {
        // Posted to the view's queue so tab positions and widths are read after pending text and
        // visibility changes have had a chance to lay out.
        mPopView.post(new Runnable() {
            @Override
            public void run() {
                AnimatorSet animatorSet = null;
                // tabIndex is read when the runnable runs, not when it is posted; other values
                // start no animation.
                switch (tabIndex) {
                    case 0://省
                        animatorSet = tabSelectedIndicatorAnimation(mProTv);
                        animatorSet.start();
                        break;
                    case 1://市
                        animatorSet = tabSelectedIndicatorAnimation(mCityTv);
                        animatorSet.start();
                        break;
                    case 2://区
                        animatorSet = tabSelectedIndicatorAnimation(mAreaTv);
                        animatorSet.start();
                        break;
                }
            }
        });
    }

    //切换省市区底部指示线动画
    private AnimatorSet tabSelectedIndicatorAnimation(TextView currentTv) {
        // Slides the line from its current x to the chosen tab's x.
        ObjectAnimator indicatorXAnim =
                ObjectAnimator.ofFloat(
                        mTabIndexLine,
                        "X",
                        mTabIndexLine.getX(),
                        currentTv.getX());
        ViewGroup.LayoutParams params = mTabIndexLine.getLayoutParams();
        // Animates from the line's layout width to the tab's measured width; for example, going
        // from 60 px to 90 px passes through the widths in between.
        ValueAnimator indicatorWidthAnim = ValueAnimator.ofInt(params.width, currentTv.getMeasuredWidth());
        indicatorWidthAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentWidth = (int) animation.getAnimatedValue();
                // Each frame writes the width into the layout params and reapplies them, which
                // requests a new layout.
                params.width = currentWidth;
                mTabIndexLine.setLayoutParams(params);
            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        // One interpolator is applied to both animators, which keep their default durations, so
        // position and width move together.
        animatorSet.setInterpolator(new FastOutSlowInInterpolator());
        animatorSet.playTogether(indicatorXAnim, indicatorWidthAnim);
        return animatorSet;
    }

    /**
     * Called from onItemClick on every district tap, with the stored province, city and district.
     */
    public interface SelectListener {
        public void onSelectFinish(ProvinceCityAreaBean proBean, ProvinceCityAreaBean cityBean, ProvinceCityAreaBean areaBean);
    }
}
