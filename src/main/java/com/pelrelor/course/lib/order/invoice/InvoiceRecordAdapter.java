/*
 * Binds one issued-invoice row per InvoiceBean from the item_invoice_record layout. Each row gets
 * a type label and amount, and a status badge chosen by electronic or paper status. Paper invoices
 * also get a delivery address. Tax-number or company rows depend on the title type and invoice
 * line. The open-invoice button is registered as a child click for the host to handle.
 */
package com.pelrelor.course.lib.order.invoice;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.http.util.JsonUtil;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.bean.InvoiceBean;

import java.util.Map;

/**
 * 已开发票列表
 */
public class InvoiceRecordAdapter extends BaseQuickAdapter<InvoiceBean, BaseViewHolder> {

    public InvoiceRecordAdapter(Context mContext) {
        super(R.layout.item_invoice_record);
        // mContext is the base adapter's field, set here from the argument.
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceBean item) {
        helper.addOnClickListener(R.id.tvOpenInvoice);

        /*
            invoiceMedium 发票介质 1电子发票，其他为纸质发票
            invoiceMediumDesc 发票介质描述
            invoiceLine 发票行 1普通，其他为专用
            invoiceTitleType 发票抬头类型 1个人
            invoiceTitleTypeDesc 发票抬头类型描述
            invoiceTitle 发票抬头
         */

        String invoiceType = item.getInvoiceLine() == 1 ? "普通" : "专用";
        invoiceType += item.getInvoiceMediumDesc();
        helper.setText(R.id.tvInvoiceMediumLine, invoiceType);
        helper.setText(R.id.tvTitleType, item.getInvoiceTitleTypeDesc());
        helper.setText(R.id.tvTitle, item.getInvoiceTitle());
        // The stored price is divided by 100 for display, so 1250 shows as 12.5.
        helper.setText(R.id.tvInvoiceAmount, String.valueOf(Float.valueOf(item.getInvoicePrice()) / 100));

        // Hidden first on every bind because rows are recycled; only an electronic invoice with
        // status 2 shows it again.
        helper.setGone(R.id.llOpenInvoice, false);

        //电子发票逻辑
        if (item.getInvoiceMedium() == 1) {
            // The address row is hidden for electronic invoices.
            helper.setGone(R.id.llAddress, false);

            if (item.getInvoiceStatus() == 1) { //开票中

                /*
                    xt_kpz 开票中
                    xt_yikai 已开票
                 */
                helper.setBackgroundRes(R.id.tvInvoiceStatus, R.drawable.xt_kpz);
            } else if (item.getInvoiceStatus() == 2) {//已开

                helper.setGone(R.id.llOpenInvoice, true);

                helper.setBackgroundRes(R.id.tvInvoiceStatus, R.drawable.xt_yikai);
            } else if (item.getInvoiceStatus() == 3) {//失败
                helper.setBackgroundRes(R.id.tvInvoiceStatus, R.drawable.xt_shibai);
            } else {//其他
                helper.setBackgroundRes(R.id.tvInvoiceStatus, R.drawable.xt_kpz);
            }
        } else {//纸质发票逻辑
            helper.setGone(R.id.llAddress, true);

            if (!StringUtils.isNullOrEmpty(item.getAddress())) {
                Map<String, Object> addressMap = JsonUtil.parseJsonToMap(item.getAddress());
                // The address JSON's name, phone and address values are joined with no separator.
                String addressStr = "" + addressMap.get("name") + addressMap.get("phone") + addressMap.get("address");
                helper.setText(R.id.tvAddress, addressStr);
            } else {
                // Cleared explicitly so a recycled row does not keep another invoice's address.
                helper.setText(R.id.tvAddress, "");
            }

            // Paper status 1 and unknown values show the in-progress badge, 2 shows issued, and 3
            // shows rejected.
            if (item.getPaperInvoiceStatus() == 1) {
                helper.setBackgroundRes(R.id.tvInvoiceStatus, R.drawable.xt_kpz);
            } else if (item.getPaperInvoiceStatus() == 2) {
                helper.setBackgroundRes(R.id.tvInvoiceStatus, R.drawable.xt_yikai);
            } else if (item.getPaperInvoiceStatus() == 3) {//驳回
                helper.setBackgroundRes(R.id.tvInvoiceStatus, R.drawable.xt_bohui);
            } else {//其他
                helper.setBackgroundRes(R.id.tvInvoiceStatus, R.drawable.xt_kpz);
            }
        }

        //1个人，其他为单位或其他组织
        if (item.getInvoiceTitleType() == 1) { //个人
            /*
                个人 不展示纳税人识别码和单位信息
             */
            helper.setGone(R.id.llTaxNum, false);
            // Individuals see neither the tax number nor the company rows.
            helper.setGone(R.id.llCompany, false);
        } else { //单位|其他组织
            /*
                单位和其他组织 展示纳税人识别码，其中又分 普票/专票
                专票另展示：注册地址、注册电话、开户银行、开户银行账户
             */
            helper.setGone(R.id.llTaxNum, true);

            helper.setText(R.id.tvTaxNum, item.getBuyerTaxNum());

            if (item.getInvoiceLine() == 2) { //专用发票
                helper.setGone(R.id.llCompany, true);
                helper.setText(R.id.tvCompanyAddress, item.getBuyerAddress());
                helper.setText(R.id.tvCompanyPhone, item.getPhone());
                helper.setText(R.id.tvCompanyBank, item.getBank());
                helper.setText(R.id.tvCompanyBankAccount, item.getBankAccount());
            } else { //普通发票
                helper.setGone(R.id.llCompany, false);
            }
        }
    }
}
