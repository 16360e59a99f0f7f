/*
 * Bottom dialog for picking course packages from two four-column grids, one for single packages
 * and one for general ones, and for showing their combined price. setPackageList fills both
 * adapters and the shared mTotalPackageList with the same bean objects. A grid click flips a
 * bean's choose flag, redraws that grid and calls refreshPrice, which sums prices over
 * getChoosedPackages. When exactly one package is chosen, showDisCount runs a countdown to its
 * discount's end and recomputes the price when it expires. The close icon and the bottom buy bar
 * are wired to ClosePackageListener and BuyPackageListener.
 */
package com.pelrelor.course.lib.detail.outline;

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
import com.pelrelor.common.ui.lib.bean.CourseDiscountBean;
import com.pelrelor.common.ui.lib.countdown.CountdownTimeListener;
import com.pelrelor.common.ui.lib.countdown.CountdownTimeUtil;
import com.pelrelor.common.ui.lib.util.PriceUtils;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.bean.PackageDataBean;

import java.util.ArrayList;
import java.util.List;

public class ChoosePackageDialog extends Dialog {

    private Context mContext;
    private TextView tvCourseName, totalPrice, totalPriceFollow, tvOriginalPrice, tvLeftDay, tvDay, tvLeftTime;
    private LinearLayout llCountDown;
    private RecyclerView rvPackages, rvSinglePackages;
    private TextView tvLargePackage, tvSinglePackage;
    private ChoosePackageAdapter largePackageAdapter, singlePackageAdapter;

    private List<PackageDataBean> generalList;
    private List<PackageDataBean> singleList;
    /**
     * Holds the same bean objects as singleList and generalList, single ones first, so choose
     * flags flipped by grid clicks are seen by getChoosedPackages. setPackageList only appends to
     * it, so a second call keeps the earlier entries as well.
     */
    private List<PackageDataBean> mTotalPackageList = new ArrayList<>();

    public ChoosePackageDialog(Context context) {
        super(context, R.style.CommonDialog);
        mContext = context;
        initView();
    }

    private void initView() {
        View contentView = getLayoutInflater().inflate(R.layout.dialog_choose_package, null);
        contentView.setMinimumWidth(10000);
        contentView.setMinimumHeight(10000000);
        setContentView(contentView);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_menu_animation);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setAttributes(lp);

        ImageView ivClose = findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new ClosePackageListener(this));
        tvCourseName = findViewById(R.id.tvCourseName);
        totalPrice = findViewById(R.id.totalPrice);
        totalPriceFollow = findViewById(R.id.totalPriceFollow);
        tvOriginalPrice = findViewById(R.id.tvOriginalPrice);
        // setFlags replaces the paint's flags with exactly these two, giving struck-through,
        // anti-aliased text for the pre-discount total.
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        llCountDown = findViewById(R.id.llCountDown);
        tvLeftDay = findViewById(R.id.tvLeftDay);
        tvDay = findViewById(R.id.tvDay);
        tvLeftTime = findViewById(R.id.tvLeftTime);

        rvPackages = findViewById(R.id.rvPackages);
        rvSinglePackages = findViewById(R.id.rvSinglePackages);
        rvPackages.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvSinglePackages.setLayoutManager(new GridLayoutManager(mContext, 4));

        tvLargePackage = findViewById(R.id.tvLargePackage);
        largePackageAdapter = new ChoosePackageAdapter();
        rvPackages.setAdapter(largePackageAdapter);
        largePackageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked position indexes generalList because the adapter was filled from
                // that same list in setPackageList. The whole grid is redrawn, and the price is
                // recomputed with the last time offset passed to refreshPrice.
                generalList.get(position).setChoose(!generalList.get(position).isChoose());
                largePackageAdapter.notifyDataSetChanged();
                refreshPrice(mTimeInterval);
            }
        });

        tvSinglePackage = findViewById(R.id.tvSinglePackage);
        singlePackageAdapter = new ChoosePackageAdapter();
        rvSinglePackages.setAdapter(singlePackageAdapter);
        singlePackageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same toggle for the single-package grid, indexed into singleList.
                singleList.get(position).setChoose(!singleList.get(position).isChoose());
                singlePackageAdapter.notifyDataSetChanged();
                refreshPrice(mTimeInterval);
            }
        });

        LinearLayout llBottom = findViewById(R.id.llBottom);
        llBottom.setOnClickListener(new BuyPackageListener(this));
    }

    public void setTitle(String title) {
        tvCourseName.setText(title);
    }

    public String getFinalPrice() {
        // Joins the two displayed price parts, for example "199" and ".9" give "199.9". The
        // fraction is added only while its view is visible, otherwise the result is just "199".
        return totalPrice.getText().toString() + (totalPriceFollow.getVisibility() == View.VISIBLE ? totalPriceFollow.getText().toString() : "");
    }

    /**
     * Offset in milliseconds added to System.currentTimeMillis before comparing with discount
     * begin and end times. It stores the last value given to refreshPrice, which grid clicks and
     * countdown expiry reuse.
     */
    private long mTimeInterval;

    public void refreshPrice(long timeInterval) {
        this.mTimeInterval = timeInterval;
        List<PackageDataBean> choosedPackages = getChoosedPackages();
        // A countdown is shown only for a single chosen package. With zero or several, it is
        // hidden and any running timer keeps ticking into hidden views.
        if (choosedPackages.size() == 1) {
            showDisCount(choosedPackages.get(0));
        } else {
            llCountDown.setVisibility(View.GONE);
        }
        if (choosedPackages.size() == 0) {
            // INVISIBLE rather than GONE keeps the original-price slot's space, so the layout does
            // not shift when the selection empties.
            tvOriginalPrice.setVisibility(View.INVISIBLE);
        } else {
            tvOriginalPrice.setVisibility(View.VISIBLE);
        }
        // The original total sums every chosen package's originalPrice. The new total adds each
        // package's price after its discount, if the discount applies.
        float oldTotalPrice = 0;
        float newTotalPrice = 0;
        for (PackageDataBean packageDataBean : choosedPackages) {
            float price = packageDataBean.getOriginalPrice();
            oldTotalPrice += price;
            if (packageDataBean.getDiscountModel() == null) {
                newTotalPrice += packageDataBean.getOriginalPrice();
            } else {
                CourseDiscountBean discountBean = packageDataBean.getDiscountModel();
                // Bounds are strict here: a discount counts only after its begin time and before
                // its end time, measured on the offset clock.
                boolean valid = (discountBean.getBeginTime() < (System.currentTimeMillis() + timeInterval))
                        && (discountBean.getEndTime() > (System.currentTimeMillis() + timeInterval));
                if (valid) {
                    if (discountBean.getType() == 1) {
                        // Type 1 treats discount as tenths of the price, for example 10000 with
                        // discount 8 gives 10000 * 8 / 10 = 8000.
                        newTotalPrice += packageDataBean.getOriginalPrice() * discountBean.getDiscount() / 10;
                    } else if (discountBean.getType() == 2) {
                        // Type 2 subtracts a fixed amount, for example 10000 - 2000 = 8000. Any
                        // other type, or an inactive discount, adds the full originalPrice.
                        newTotalPrice += packageDataBean.getOriginalPrice() - discountBean.getDiscountPrice();
                    } else {
                        newTotalPrice += packageDataBean.getOriginalPrice();
                    }
                } else {
                    newTotalPrice += packageDataBean.getOriginalPrice();
                }
            }
        }

        // Totals are divided by 100 and formatted to two decimals, for example 19990 becomes
        // "¥199.90".
        tvOriginalPrice.setText("¥" + String.format("%.2f", oldTotalPrice / 100));
        showFinalPrice(String.format("%.2f", newTotalPrice / 100));
    }

    /**
     * Splits the string returned by PriceUtils.removeZeroAndDot at its first dot. If it returns
     * "199.9", totalPrice shows "199" and totalPriceFollow shows ".9". A result without a dot goes
     * wholly into totalPrice, and the fraction view is hidden.
     */
    public void showFinalPrice(String price) {
        totalPrice.setText(price);
        String string = PriceUtils.removeZeroAndDot(price);
        if (string.contains(".")) {
            totalPrice.setText(string.substring(0, string.indexOf(".")));
            totalPriceFollow.setText(string.substring(string.indexOf(".")));
            totalPriceFollow.setVisibility(View.VISIBLE);
        } else {
            totalPrice.setText(string);
            totalPriceFollow.setVisibility(View.GONE);
        }
    }

    /**
     * Timer for the displayed discount, kept so it can be cancelled before a new one starts.
     * Without that, ticks from an earlier package would keep overwriting the countdown labels.
     */
    private CountdownTimeUtil mCountdownTimeUtil;

    /**
     * Starts a countdown to the discount end if the discount is active by the offset-adjusted clock,
     * otherwise hides it.
     */
    private void showDisCount(final PackageDataBean packageDataBean) {
        if (packageDataBean.getDiscountModel() != null) {
            final CourseDiscountBean discountBean = packageDataBean.getDiscountModel();
            long endTime = discountBean.getEndTime();
            long startTime = discountBean.getBeginTime();
            long currentTime = System.currentTimeMillis() + mTimeInterval;
            if (currentTime >= startTime && currentTime <= endTime) {
                // Remaining milliseconds until the discount ends; the countdown is started with
                // this value.
                long timeInterval = endTime - currentTime;
                llCountDown.setVisibility(View.VISIBLE);
                if (mCountdownTimeUtil != null) {
                    mCountdownTimeUtil.cancel();
                }
                mCountdownTimeUtil = new CountdownTimeUtil(mContext, null, timeInterval, new CountdownTimeListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Splits the remaining time into days and a two-digit hours, minutes and
                        // seconds clock. For example, 90061000 ms gives day 1 and "01:01:01". The
                        // day labels are hidden when less than one full day remains.
                        long day = millisUntilFinished / (1000 * 60 * 60 * 24);
                        if (day == 0) {
                            tvLeftDay.setVisibility(View.GONE);
                            tvDay.setVisibility(View.GONE);
                        } else {
                            tvLeftDay.setVisibility(View.VISIBLE);
                            tvDay.setVisibility(View.VISIBLE);
                            tvLeftDay.setText("" + day);
                        }

                        long hour = (millisUntilFinished / (1000 * 60 * 60)) - (day * 24);
                        String strHour = hour >= 10 ? String.valueOf(hour)
                                : "0" + hour;
                        long minute = (millisUntilFinished / (1000 * 60))
                                - (day * 24 * 60) - (hour * 60);
                        String strMin = minute >= 10 ? String.valueOf(minute)
                                : "0" + minute;
                        long second = (millisUntilFinished / 1000) - (day * 24 * 60 * 60)
                                - (hour * 60 * 60) - (minute * 60);
                        String strSec = second >= 10 ? String.valueOf(second)
                                : "0" + second;
                        String leftTimeStr = strHour + ":" + strMin + ":" + strSec;
                        tvLeftTime.setText(leftTimeStr);
                    }

                    @Override
                    public void onFinish() {
                        llCountDown.setVisibility(View.GONE);
                        // Recomputing the price drops the expired discount. With one package still
                        // chosen, this calls showDisCount again, which hides the countdown once
                        // the offset clock is past the end time.
                        refreshPrice(mTimeInterval);
                    }
                });
                mCountdownTimeUtil.startCountDown();
            } else {
                llCountDown.setVisibility(View.GONE);
            }
        } else {
            llCountDown.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the internal list itself, so changes made by a caller also change what
     * getChoosedPackages scans.
     */
    public List<PackageDataBean> getTotalPackageList() {
        return mTotalPackageList;
    }

    /**
     * Either list may be null. A null or empty list hides its grid and header, and a non-null list
     * replaces that adapter's data.
     */
    public void setPackageList(List<PackageDataBean> singleList, List<PackageDataBean> generalList) {
        this.singleList = singleList;
        this.generalList = generalList;
        if (singleList != null) {
            mTotalPackageList.addAll(singleList);
            singlePackageAdapter.replaceData(singleList);
        }
        if (generalList != null) {
            mTotalPackageList.addAll(generalList);
            largePackageAdapter.replaceData(generalList);
        }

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
    }

    /**
     * Returns a new list, never null, of beans whose choose flag is set, single packages before
     * general ones.
     */
    public List<PackageDataBean> getChoosedPackages() {
        List<PackageDataBean> packageList = new ArrayList<>();
        if (mTotalPackageList == null || mTotalPackageList.size() == 0) {
            return packageList;
        }
        for (PackageDataBean packageDataBean : mTotalPackageList) {
            if (packageDataBean.isChoose()) {
                packageList.add(packageDataBean);
            }
        }
        return packageList;
    }

    /**
     * Package-private so BuyPackageListener can call goBuy directly. It is set through
     * setBuyListener.
     */
    CourseBuyListener mBuyListener;

    public void setBuyListener(CourseBuyListener buyListener) {
        this.mBuyListener = buyListener;
    }
}
