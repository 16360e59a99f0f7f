/*
 * Shows the reviewing staff member's name and contact QR code, and saves that QR code on demand.
 * initData reads the StaffTeacherBean from the fragment arguments set by ExtensionReadActivity,
 * fills the name and loads the QR code image into icQrCode with Glide. It also colours part of the
 * hint text. The save button checks storage permission first and, when it is granted, saves what
 * icQrCode currently renders.
 */
package com.pelrelor.course.lib.study.extension.audit;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pelrelor.common.ui.lib.base.BaseNoRefreshFragment;
import com.pelrelor.common.ui.lib.util.BitmapUtils;
import com.pelrelor.common.ui.lib.util.permission.PermissionUtil;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.R2;
import com.pelrelor.course.lib.bean.StaffTeacherBean;

public class AuditFragment extends BaseNoRefreshFragment<AuditPresenter> implements IAuditView {

    @BindView(R2.id.icQrCode)
    ImageView icQrCode;
    @BindView(R2.id.tvName)
    TextView tvName;
    @BindView(R2.id.tvTips)
    TextView tvTips;
    @BindView(R2.id.tvSaveQrCode)
    TextView tvSaveQrCode;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayoutView(R.layout.fragment_audit, inflater);
    }

    @Override
    protected AuditPresenter initPresenter() {
        return new AuditPresenter(this);
    }

    @Override
    public void initData() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("若对审核有疑问可长按上方二维码添加老师的企业微信");
        // Colours characters 8 through 14 (the end index 15 is exclusive); editing the hint string
        // shifts which characters this range hits.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FB4747")), 8, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTips.setText(spannableStringBuilder);
        // Arguments and the bean must have been supplied at creation, as showAuditFragment does;
        // without them the next lines fail with a NullPointerException.
        StaffTeacherBean staffTeacherBean = getArguments().getParcelable("staffTeacherBean");
        tvName.setText(staffTeacherBean.getStaffName());
        Glide.with(getActivity()).asBitmap().load(staffTeacherBean.getWxCpContactMeQrCode()).into(icQrCode);
    }

    @OnClick(R2.id.tvSaveQrCode)
    public void onSaveQrCodeClick(View v) {
        //保存图片
        PermissionUtil permissionUtil = new PermissionUtil(getActivity());
        // Request code 103 is passed to both the check and the dialog; when permission is missing,
        // nothing is saved on this tap.
        if (permissionUtil.isNotHavePermision(103)) {
            permissionUtil.showPermissionDialog("图片分享、文件下载需要存储权限，该功能需要申请您的存储权限才可使用。", 103);
        } else {
            // Saves the rendered ImageView rather than the downloaded file, so if Glide has not
            // finished loading, whatever the view currently shows is saved.
            Bitmap bitmap = BitmapUtils.viewToBitmap(icQrCode);
            BitmapUtils.saveBitmap(bitmap, "teacherWXQrCode");
        }
    }

    @Override
    public void hiddenAllErrorPage() {

    }
}
