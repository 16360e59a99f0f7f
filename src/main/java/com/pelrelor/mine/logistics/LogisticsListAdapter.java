/*
 * Renders each logistics record as a row showing the package type, the status, a nested list of
 * products with their materials, an amount, and the action buttons the status allows. convert runs
 * for every bound row and rebuilds the nested product views from scratch. Clicks on the four
 * action views are only registered here; LogisticsListActivity handles them through its child
 * click listener.
 */
package com.pelrelor.mine.logistics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.mine.R;

import java.util.List;

//物流列表界面适配器
public class LogisticsListAdapter extends BaseQuickAdapter<LogisticsBean, BaseViewHolder> {

    public LogisticsListAdapter(Context context) {
        super(R.layout.item_logistics_list);
        // Stored in the base class's mContext, which convert uses to inflate product views.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsBean logisticsBean) {

        helper.addOnClickListener(R.id.tvSign);
        helper.addOnClickListener(R.id.tvSure);
        helper.addOnClickListener(R.id.tvAddress);
        helper.addOnClickListener(R.id.tvDetail);
        // This is the first index in mData equal to this bean. setGone's second argument is
        // visibility, so the divider shows only on the first row and is hidden on every other row.
        int position = mData.indexOf(logisticsBean);
        if (position == 0) {
            helper.setGone(R.id.vLine, true);
        } else {
            helper.setGone(R.id.vLine, false);
        }

        helper.setText(R.id.tvPackageType, logisticsBean.getLogisticsTypeDesc());
        helper.setText(R.id.tvLogisticsType, logisticsBean.getLogisticsStatusDesc());

        LinearLayout llLogisticsContent = helper.getView(R.id.llLogisticsContent);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        List<ProductsBean> products = logisticsBean.getProducts();
        // Recycled rows still hold the previous bean's product views, and without this call they
        // would pile up.
        llLogisticsContent.removeAllViews();
        if (products != null && products.size() > 0) {
            llLogisticsContent.setVisibility(View.VISIBLE);
            for (ProductsBean productsBean : products) {
                View itemView = inflater.inflate(R.layout.layout_logistics_content, llLogisticsContent, false);
                TextView tvCourseName = itemView.findViewById(R.id.tvCourseName);
                TextView tvMaterial = itemView.findViewById(R.id.tvMaterial);

                tvCourseName.setText(productsBean.getProductName());

                List<MaterialObjectNamesBean> materialObjectNames = productsBean.getMaterialObjectNames();
                if (materialObjectNames != null && materialObjectNames.size() > 0) {
                    tvMaterial.setVisibility(View.VISIBLE);
                    StringBuilder mats = new StringBuilder();
                    mats.append("包含：");
                    // Separators go only between names, so materials A and B give "包含：A、B".
                    for (MaterialObjectNamesBean matName : materialObjectNames) {
                        mats.append(matName.getMaterialObjectName());
                        int materialObjectIndex = materialObjectNames.indexOf(matName);
                        if (materialObjectIndex < materialObjectNames.size() - 1) {
                            mats.append("、");
                        }
                    }
                    tvMaterial.setText(mats.toString());
                } else {
                    tvMaterial.setVisibility(View.GONE);
                }

                llLogisticsContent.addView(itemView);
            }
        } else {
            llLogisticsContent.setVisibility(View.GONE);
        }

        helper.setText(R.id.tvAmount, String.valueOf(logisticsBean.getAmount()));
        int logisticsStatus = logisticsBean.getLogisticsStatus();
        showOperate(helper, logisticsStatus);
    }

    private void showOperate(BaseViewHolder helper, int logisticsStatus) {
        // true shows and false hides. Status 1 shows only sign, 2 shows only confirm, 3 shows
        // address and details, and 4 to 7 show details only.
        helper.setGone(R.id.tvSign, logisticsStatus == 1);
        helper.setGone(R.id.tvSure, logisticsStatus == 2);
        helper.setGone(R.id.tvAddress, logisticsStatus == 3);
        helper.setGone(R.id.tvDetail, logisticsStatus > 2);
    }
}
