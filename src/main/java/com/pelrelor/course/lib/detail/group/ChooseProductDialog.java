/*
 * Builds a bottom-anchored dialog where the user picks one or more course packages from two
 * four-column grids, general packages and single packages, while the price updates. Tapping a grid
 * item flips that ProductBean's choose flag, redraws the grid and calls refreshPrice. refreshPrice
 * asks ProductGroupDetailPresenter for the sale total and the final total of the current
 * selection. setProductGroupDetailPresenter must come before setPackageList, because
 * setPackageList preselects and prices a package whenever either list is non-empty. The confirm
 * bar's listener reads mBuyListener, so setBuyListener must also be called before the user can
 * confirm.
 */
package com.pelrelor.course.lib.detail.group;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrelor.common.ui.lib.countdown.CountdownTimeUtil;
import com.pelrelor.common.ui.lib.util.PriceUtils;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.bean.ProductBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择套餐的 Dialog
 */
public class ChooseProductDialog extends Dialog {

    private TextView totalPrice, totalPriceFollow, tvOriginalPrice, tvSinglePackage, tvLargePackage;
    private TextView tvCourseName;
    private TextView tvSure;
    private TextView tvLeftDay, tvDay, tvLeftTime;
    private LinearLayout llCountDown;
    private CountdownTimeUtil mCountdownTimeUtil;
    private long mTimeInterval;

    private Context mContext;

    private ChooseProductAdapter largePackageAdapter;
    private ChooseProductAdapter singlePackageAdapter;

    private ProductGroupDetailPresenter productGroupDetailPresenter;

    private RecyclerView rvPackages, rvSinglePackages;

    /**
     * singleList and generalList keep the exact lists passed to setPackageList, and item clicks
     * index them by adapter position. mTotalPackageList holds the same ProductBean objects from
     * both lists, singles first, and is the list getChoosedPackages scans.
     */
    private List<ProductBean> singleList;

    private List<ProductBean> generalList;

    private List<ProductBean> mTotalPackageList = new ArrayList<>();


    public ChooseProductDialog(Context context) {
        super(context, R.style.CommonDialog);
        mContext = context;
        // Every view and listener is created here, so the setters can be called right after
        // construction, even before show.
        initView();
    }

    private void initView() {
        View contentView = getLayoutInflater().inflate(R.layout.dialog_choose_package, null);
        contentView.setMinimumWidth(10000);
        contentView.setMinimumHeight(10000000);
        setContentView(contentView);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.bottom_menu_animation);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setAttributes(lp);

        ImageView ivClose = findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new ChooseProductCloseListener(this));
        tvCourseName = findViewById(R.id.tvCourseName);
        totalPrice = findViewById(R.id.totalPrice);
        totalPriceFollow = findViewById(R.id.totalPriceFollow);
        tvOriginalPrice = findViewById(R.id.tvOriginalPrice);
        // setFlags replaces the paint's whole flag set, so anti-aliasing is listed explicitly
        // alongside the strike-through used for the original price.
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        llCountDown = findViewById(R.id.llCountDown);
        tvLeftDay = findViewById(R.id.tvLeftDay);
        tvDay = findViewById(R.id.tvDay);
        tvLeftTime = findViewById(R.id.tvLeftTime);
        llCountDown.setVisibility(View.GONE);

        rvPackages = findViewById(R.id.rvPackages);
        rvSinglePackages = findViewById(R.id.rvSinglePackages);
        rvPackages.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvSinglePackages.setLayoutManager(new GridLayoutManager(mContext, 4));
        tvLargePackage = findViewById(R.id.tvLargePackage);
        tvSure = findViewById(R.id.tvSure);

        largePackageAdapter = new ChooseProductAdapter();
        rvPackages.setAdapter(largePackageAdapter);
        largePackageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Selection lives only in the bean's flag, which mTotalPackageList shares, so any
                // number of packages across both grids can be chosen at once. For example, tapping
                // position 1 twice selects and then deselects generalList.get(1).
                generalList.get(position).setChoose(!generalList.get(position).isChoose());
                largePackageAdapter.notifyDataSetChanged();
                refreshPrice();
            }
        });


        tvSinglePackage = findViewById(R.id.tvSinglePackage);

        singlePackageAdapter = new ChooseProductAdapter();
        rvSinglePackages.setAdapter(singlePackageAdapter);
        singlePackageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Same toggle as the general grid, applied to singleList.get(position).
                singleList.get(position).setChoose(!singleList.get(position).isChoose());
                singlePackageAdapter.notifyDataSetChanged();
                refreshPrice();
            }
        });

        LinearLayout sure = findViewById(R.id.llBottom);
        // The whole bottom bar, not just tvSure, triggers the confirm logic.
        sure.setOnClickListener(new ChooseProductConfirmListener(this));

    }

    public void setProductGroupDetailPresenter(ProductGroupDetailPresenter presenter) {
        productGroupDetailPresenter = presenter;

    }

    public void setTitle(String name) {
        tvCourseName.setText(name);
    }


    /**
     * Joins the integer part and the fraction part shown by showFinalPrice. For example, "12" +
     * ".5" gives "12.5", and "12" + "" gives "12" when the fraction is hidden.
     */
    public String getFinalPrice() {

        return totalPrice.getText().toString() + totalPriceFollow.getText().toString();
    }

    /**
     * Calls getChoosedPackages twice; each call builds a fresh list from the same flags. Both
     * totals are formatted to two decimals, so 99.5 shows as ¥99.50 for the struck-through sale
     * total.
     */
    public void refreshPrice() {

        float totalOriginPrice = productGroupDetailPresenter.getSaleTotalPrice(getChoosedPackages());
        tvOriginalPrice.setText("¥" + String.format("%.2f", totalOriginPrice));

        float finalPrice = productGroupDetailPresenter.getChoosedFinalTotalPrice(getChoosedPackages());
        showFinalPrice(String.format("%.2f", finalPrice));
    }

    private void showDisCount(ProductBean productBean) {
    }

    /**
     * Splits the value returned by PriceUtils.removeZeroAndDot at the first dot. If that value is
     * "12.5", totalPrice shows "12" and totalPriceFollow shows ".5". If it is "12",
     * totalPriceFollow is cleared and hidden. The first setText is always overwritten by one of
     * the branches.
     */
    public void showFinalPrice(String price) {
        totalPrice.setText(price);
        String newValue = PriceUtils.removeZeroAndDot(price);

        if (newValue.contains(".")) {
            totalPrice.setText(newValue.substring(0, newValue.indexOf(".")));
            totalPriceFollow.setText(newValue.substring(newValue.indexOf(".")));
            totalPriceFollow.setVisibility(View.VISIBLE);
        } else {
            totalPrice.setText(newValue);
            totalPriceFollow.setText("");
            totalPriceFollow.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller affect getChoosedPackages.
     */
    public List<ProductBean> getTotalPackageList() {
        return mTotalPackageList;
    }

    public void setPackageList(List<ProductBean> singleList, List<ProductBean> generalList) {
        this.singleList = singleList;
        this.generalList = generalList;

        // Products are appended and mTotalPackageList is never cleared here, so it keeps products
        // from every call.
        if (singleList != null) {
            mTotalPackageList.addAll(singleList);
            singlePackageAdapter.replaceData(singleList);
        }

        if (generalList != null) {
            mTotalPackageList.addAll(generalList);
            largePackageAdapter.replaceData(generalList);
        }


        // A null or empty list hides both its grid and its heading.
        if (generalList == null || generalList.size() == 0) {
            rvPackages.setVisibility(View.GONE);
            tvLargePackage.setVisibility(View.GONE);
        } else {
            rvPackages.setVisibility(View.VISIBLE);
            tvLargePackage.setVisibility(View.VISIBLE);
        }

        if (singleList == null || singleList.size() == 0) {
            rvSinglePackages.setVisibility(View.GONE);
            tvSinglePackage.setVisibility(View.GONE);
        } else {
            rvSinglePackages.setVisibility(View.VISIBLE);
            tvSinglePackage.setVisibility(View.VISIBLE);
        }

        // Preselects the first general package if there is one, otherwise the first single
        // package, and prices it. When both lists are empty, no price is computed.
        if (generalList != null && generalList.size() > 0) {
            generalList.get(0).setChoose(true);
            refreshPrice();
        } else if (singleList != null && singleList.size() > 0) {
            singleList.get(0).setChoose(true);
            refreshPrice();
        }
    }

    /**
     * The result follows mTotalPackageList order, so chosen single packages come before chosen
     * general ones. When nothing is chosen, it is an empty list rather than null.
     */
    public List<ProductBean> getChoosedPackages() {


        List<ProductBean> choosedProduct = new ArrayList<>();

        if (mTotalPackageList == null || mTotalPackageList.size() == 0) {
            return choosedProduct;
        }

        for (ProductBean productBean : mTotalPackageList) {
            if (productBean.isChoose()) {
                choosedProduct.add(productBean);
            }
        }


        return choosedProduct;
    }

    /**
     * Package-private so ChooseProductConfirmListener can call goBuy on it.
     */
    ProductBuyListener mBuyListener;

    public void setBuyListener(ProductBuyListener listener) {
        mBuyListener = listener;
    }

    public void setTvSureDesc(String text) {
        tvSure.setText(text);
    }
}
