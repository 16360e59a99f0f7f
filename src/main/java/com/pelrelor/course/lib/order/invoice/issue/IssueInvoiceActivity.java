/*
 * Lets a user request an invoice for one paid order: the order code, paid amount and course name
 * arrive as launch extras, and IssueInvoicePresenter loads the past invoice records and the
 * default address, then submits. Two radio groups set invoiceTitleType (personal 1, company 2) and
 * invoiceLine (1 or 2). Together with invoiceMedium, these decide which company rows,
 * required-field stars, address row and tip text are shown. The presenter reads the widgets and
 * selections back through the view getters and gets the shipping address as JSON from getAddress.
 */
package com.pelrelor.course.lib.order.invoice.issue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.bean.AddressDetailBean;
import com.pelrelor.common.ui.lib.http.util.JsonUtil;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.R2;
import com.pelrelor.course.lib.bean.InvoiceBean;
import com.pelrelor.course.lib.order.invoice.InvoiceRecordAdapter;

import java.util.HashMap;
import java.util.Map;

public class IssueInvoiceActivity extends BaseActivity<IssueInvoicePresenter> implements IIssueInvoiceView {
    /**
     * Filled from launch extras by IssueInvoiceActivity$$ARouter$$Autowired; realPayAmount is in
     * hundredths of the shown unit, since initData divides it by 100.
     */
    @Autowired(name = "orderCode")
    String orderCode;
    @Autowired(name = "realPayAmount")
    int realPayAmount;
    @Autowired(name = "courseName")
    String courseName;
    @BindView(R2.id.tvOrderNo)
    TextView tvOrderNo;
    @BindView(R2.id.tvRealPayAmount)
    TextView tvRealPayAmount;
    @BindView(R2.id.tvCanInvoiceAmount)
    TextView tvCanInvoiceAmount;
    @BindView(R2.id.rvInvoice)
    RecyclerView rvInvoice;
    @BindView(R2.id.llInvoiceRecord)
    LinearLayout llInvoiceRecord;
    @BindView(R2.id.tvCourseName)
    TextView tvCourseName;
    @BindView(R2.id.tvInvoiceAmount)
    TextView tvInvoiceAmount;
    @BindView(R2.id.rbP)
    RadioButton rbP;
    @BindView(R2.id.rbS)
    RadioButton rbS;
    @BindView(R2.id.rbPersonalType)
    RadioButton rbPersonalType;
    @BindView(R2.id.rbCompanyType)
    RadioButton rbCompanyType;
    @BindView(R2.id.etInvoiceTaxNum)
    EditText etInvoiceTaxNum;
    @BindView(R2.id.llInvoiceTaxNum)
    LinearLayout llInvoiceTaxNum;
    @BindView(R2.id.etCompanyAddress)
    EditText etCompanyAddress;
    @BindView(R2.id.llCompanyAddress)
    LinearLayout llCompanyAddress;
    @BindView(R2.id.etCompanyPhone)
    EditText etCompanyPhone;
    @BindView(R2.id.llCompanyPhone)
    LinearLayout llCompanyPhone;
    @BindView(R2.id.etCompanyBank)
    EditText etCompanyBank;
    @BindView(R2.id.llCompanyBank)
    LinearLayout llCompanyBank;
    @BindView(R2.id.etCompanyBankAccount)
    EditText etCompanyBankAccount;
    @BindView(R2.id.llCompanyBankAccount)
    LinearLayout llCompanyBankAccount;
    @BindView(R2.id.llInvoiceLine)
    LinearLayout llInvoiceLine;
    @BindView(R2.id.tvName)
    TextView tvName;
    @BindView(R2.id.tvMobile)
    TextView tvMobile;
    @BindView(R2.id.tvAddress)
    TextView tvAddress;
    @BindView(R2.id.llAddress)
    LinearLayout llAddress;
    @BindView(R2.id.rgTitle)
    RadioGroup rgTitle;
    @BindView(R2.id.rgInvoiceLine)
    RadioGroup rgInvoiceLine;
    @BindView(R2.id.etInvoiceTitle)
    EditText etInvoiceTitle;
    @BindView(R2.id.etEmail)
    EditText etEmail;
    @BindView(R2.id.tvCompanyAddressStar)
    TextView tvCompanyAddressStar;
    @BindView(R2.id.tvCompanyBankPhoneStar)
    TextView tvCompanyBankPhoneStar;
    @BindView(R2.id.tvCompanyBankStar)
    TextView tvCompanyBankStar;
    @BindView(R2.id.tvCompanyBankAccountStar)
    TextView tvCompanyBankAccountStar;
    @BindView(R2.id.llCompany)
    LinearLayout llCompany;
    @BindView(R2.id.llIssueLayout)
    LinearLayout llIssueLayout;
    @BindView(R2.id.tvSubmit)
    TextView tvSubmit;
    private InvoiceRecordAdapter invoiceRecordAdapter;
    /**
     * Stays 0 until a default or picked address arrives; it is sent to the address list screen as
     * selectedAddressId.
     */
    private int selectedAddressId;
    /**
     * 1 while rbP is checked or the title is personal, 2 while rbS is checked with a company
     * title; showAddress branches on it.
     */
    private int invoiceLine = 1;
    /**
     * Changed only by the rgTitle listener.
     */
    private int invoiceTitleType = 1;
    private AddressDetailBean addressDetailBean;
    /**
     * Set by the presenter via setInvoiceMedium; in showAddress 1 gives the electronic tip, and 2
     * or 3 gives the paper tip with the address row. Any other value, such as the default 0,
     * leaves both untouched.
     */
    private int invoiceMedium;
    @BindView(R2.id.tvTips)
    TextView tvTips;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_issue_invoice);
    }

    @Override
    protected IssueInvoicePresenter initPresenter() {
        return new IssueInvoicePresenter(this);
    }

    @Override
    public void initData() {
        setTitle("开票");
        tvOrderNo.setText(orderCode);
        // Converts hundredths to two decimals, e.g. 12345 shows as "123.45".
        tvRealPayAmount.setText(String.format("%.2f", realPayAmount / 100f));
        tvCourseName.setText(courseName);
        // Hides the second invoice-line choice at start; the presenter can reach it again through
        // getRbS.
        rbS.setVisibility(View.GONE);
        // The adapter must exist before initListener registers its click listener, or that call
        // would hit null.
        invoiceRecordAdapter = new InvoiceRecordAdapter(this);
        rvInvoice.setLayoutManager(new LinearLayoutManager(this));
        rvInvoice.setAdapter(invoiceRecordAdapter);
        // Both requests go to the presenter, which answers later through the view methods such as
        // showDefaultAddress and setInvoiceMedium.
        mPresenter.listByOrderCode(orderCode);
        mPresenter.getDefaultAddress();
        initListener();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code used by onClickAddress, and 200 is the result code the address
        // list returns with a pick; data is assumed non-null in that case.
        if (requestCode == 100 && resultCode == 200) {
            addressDetailBean = data.getParcelableExtra("SelectedAddress");
            selectedAddressId = addressDetailBean.getAddressId();
            tvName.setText(addressDetailBean.getName());
            tvMobile.setText(addressDetailBean.getMobile());
            // Parts are joined with no separator, e.g. "A", "B", "C" and "D" give "ABCD".
            tvAddress.setText(addressDetailBean.getProvinceName() + addressDetailBean.getCityName() + addressDetailBean.getAreaName() + addressDetailBean.getAddress());
        }
    }

    private void initListener() {

        rgInvoiceLine.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbP) {
                    invoiceLine = 1;
                    llInvoiceTaxNum.setVisibility(View.VISIBLE);
                    llCompany.setVisibility(View.VISIBLE);
                    setStarVisible(false);
                    // Each branch re-runs showAddress because the address row and tip depend on
                    // invoiceLine.
                    showAddress();
                } else if (checkedId == R.id.rbS) {
                    invoiceLine = 2;
                    llInvoiceTaxNum.setVisibility(View.VISIBLE);
                    llCompany.setVisibility(View.VISIBLE);
                    setStarVisible(true);

                    showAddress();
                }
            }
        });
        rgTitle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A personal title hides every company row and the line choice, and resets
                // invoiceLine to 1 so showAddress falls back to invoiceMedium.
                if (checkedId == R.id.rbPersonalType) {
                    llInvoiceTaxNum.setVisibility(View.GONE);
                    llCompany.setVisibility(View.GONE);
                    llInvoiceLine.setVisibility(View.GONE);
                    invoiceTitleType = 1;
                    invoiceLine = 1;
                    showAddress();
                } else if (checkedId == R.id.rbCompanyType) {
                    llInvoiceLine.setVisibility(View.VISIBLE);
                    invoiceTitleType = 2;
                    // When switching back to company, the still-checked line button restores the
                    // matching invoiceLine and star state.
                    if (rbP.isChecked()) {
                        llInvoiceTaxNum.setVisibility(View.VISIBLE);
                        llCompany.setVisibility(View.VISIBLE);
                        setStarVisible(false);
                        invoiceLine = 1;
                        showAddress();
                    } else {
                        llInvoiceTaxNum.setVisibility(View.VISIBLE);
                        llCompany.setVisibility(View.VISIBLE);
                        setStarVisible(true);
                        invoiceLine = 2;
                        showAddress();
                    }
                }
            }
        });
        invoiceRecordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks up the tapped row's bean before checking the child id; only the
                // tvOpenInvoice child acts, opening the PDF screen with that invoice's URLs.
                InvoiceBean invoiceBean = invoiceRecordAdapter.getData().get(position);
                if (view.getId() == R.id.tvOpenInvoice) {
                    ARouter.getInstance().build("/curse/course_invoice_pdf").withString("pdfUrl", invoiceBean.getInvoiceUrls()).navigation();
                }
            }
        });

    }


    private void showAddress() {
        if (invoiceLine == 1) {
            switch (invoiceMedium) {
                case 1:
                    llAddress.setVisibility(View.GONE);
                    tvTips.setText("注意：每笔金额只能开一次发票，本次申请将以电子发票的形式提供。");
                    break;
                case 2:
                case 3:
                    llAddress.setVisibility(View.VISIBLE);
                    tvTips.setText("注意：每笔金额只能开一次发票，本次申请将以纸质发票的形式提供。开票成功后，请注意查收快递。");
                    break;
            }
        } else {
            llAddress.setVisibility(View.GONE);
            tvTips.setText("注意：每笔金额只能开一次发票，本次申请将以电子发票的形式提供。");
        }
    }


    private void setStarVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the star's space, so the labels do not shift when stars
        // toggle.
        tvCompanyAddressStar.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        tvCompanyBankPhoneStar.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        tvCompanyBankStar.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        tvCompanyBankAccountStar.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }


    @OnClick(R2.id.tvSubmit)
    public void onClickSubmit(View v) {
        // The presenter reads the form contents and selections through this view's getters.
        mPresenter.issueInvoice(orderCode);
    }

    @OnClick(R2.id.llAddress)
    public void onClickAddress() {
        // Starts the address list for a result with code 100, which onActivityResult matches.
        ARouter.getInstance().build("/mine/address_list").withInt("selectedAddressId", selectedAddressId).navigation(this, 100);
    }

    @Override
    public TextView getTvCanInvoiceAmount() {
        return tvCanInvoiceAmount;
    }

    @Override
    public TextView getTvInvoiceAmount() {
        return tvInvoiceAmount;
    }

    @Override
    public EditText getEtInvoiceTitle() {
        return etInvoiceTitle;
    }

    @Override
    public EditText getEtInvoiceTaxNum() {
        return etInvoiceTaxNum;
    }

    @Override
    public EditText getEtCompanyAddress() {
        return etCompanyAddress;
    }

    @Override
    public EditText getEtCompanyPhone() {
        return etCompanyPhone;
    }

    @Override
    public EditText getEtCompanyBank() {
        return etCompanyBank;
    }

    @Override
    public EditText getEtCompanyBankAccount() {
        return etCompanyBankAccount;
    }

    @Override
    public EditText getEmail() {
        return etEmail;
    }

    @Override
    public LinearLayout getLlInvoiceRecord() {
        return llInvoiceRecord;
    }

    @Override
    public LinearLayout getLlInvoiceLine() {
        return llInvoiceLine;
    }

    @Override
    public int getInvoiceLine() {
        return invoiceLine;
    }

    @Override
    public int getInvoiceTitleType() {
        return invoiceTitleType;
    }

    @Override
    public void setInvoiceMedium(int InvoiceMedium) {
        invoiceMedium = InvoiceMedium;
        // Refreshes the address row and tip at once, so they match the new medium even without a
        // radio change.
        showAddress();
    }

    @Override
    public InvoiceRecordAdapter getInvoiceRecordAdapter() {
        return invoiceRecordAdapter;
    }

    @Override
    public void showDefaultAddress(AddressDetailBean addressDetailBean) {
        // A null bean is still stored, so getAddress returns null, while the address texts keep
        // their old content.
        this.addressDetailBean = addressDetailBean;
        if (addressDetailBean != null) {
            selectedAddressId = addressDetailBean.getAddressId();
            tvName.setText(addressDetailBean.getName());
            tvMobile.setText(addressDetailBean.getMobile());
            tvAddress.setText(addressDetailBean.getProvinceName() + addressDetailBean.getCityName() + addressDetailBean.getAreaName() + addressDetailBean.getAddress());
        }
    }

    @Override
    public String getAddress() {
        // Builds a map with id, phone, name and the concatenated address, then serialises it with
        // JsonUtil; with no address it returns null.
        if (addressDetailBean != null) {
            Map<String, Object> addressMap = new HashMap<>();
            addressMap.put("id", addressDetailBean.getAddressId());
            addressMap.put("phone", addressDetailBean.getMobile());
            String address = addressDetailBean.getProvinceName() + addressDetailBean.getCityName() + addressDetailBean.getAreaName() + addressDetailBean.getAddress();
            addressMap.put("name", addressDetailBean.getName());
            addressMap.put("address", address);
            return JsonUtil.objToJson(addressMap);

        } else {
            return null;
        }
    }

    @Override
    public RadioButton getRbS() {
        return rbS;
    }

    @Override
    public LinearLayout getLlIssueLayout() {
        return llIssueLayout;
    }
}
