/*
 * Screen that shows the supervising teacher's QR code and name, with a button that saves them as
 * an image. initData shows the qrCode and name fields when qrCode is non-empty. Otherwise it asks
 * the presenter, which calls back queryQrCodeSuc once a usable code arrives. Saving checks the
 * storage permission (request code 103). It then captures reOut to a bitmap with the save button
 * hidden and shows the button again. ButterKnife binds the views and routes the button's clicks to
 * onClickView.
 */
package com.pelrelor.mine.schoolInspector;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.util.BitmapUtils;
import com.pelrelor.common.ui.lib.util.permission.PermissionUtil;
import com.pelrelor.mine.R;
import com.pelrelor.mine.R2;

public class SchoolInspectorMainActivity extends BaseActivity<SchoolInspectorMainPresenter> implements ISchoolInspectorMainView {

    @BindView(R2.id.school_image)
    ImageView schoolImage;
    @BindView(R2.id.school_text)
    TextView schoolText;
    @BindView(R2.id.button_school)
    LinearLayout buttonSchool;
    @BindView(R2.id.scool_preserve)
    LinearLayout scoolPreserve;
    @BindView(R2.id.reOut)
    RelativeLayout reOut;

    /**
     * Filled by the ARouter injector from intent extras; either may be null.
     */
    String name;
    String qrCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_school_in_spector_main);
    }


    @Override
    public void initData() {
        setTitle("督学老师");
        // A missing or empty qrCode triggers a query. A null name shows as empty text here.
        if (!TextUtils.isEmpty(qrCode)) {
            Glide.with(this).load(qrCode).into(schoolImage);
            schoolText.setText(name == null ? "" : name);
        } else {
            mPresenter.queryQrcode();
        }
    }

    @Override
    protected SchoolInspectorMainPresenter initPresenter() {
        // The presenter keeps this activity as its view and reports back through queryQrCodeSuc.
        return new SchoolInspectorMainPresenter(this);
    }

    /**
     * Also reached through the debouncing listener set up in the view binding.
     */
    @OnClick(R2.id.button_school)
    public void onClickView() {
        PermissionUtil mPermissionUtil = new PermissionUtil(this);
        if (mPermissionUtil.isNotHavePermision(103)) {
            mPermissionUtil.showPermissionDialog("\u56fe\u7247\u5206\u4eab\u3001\u6587\u4ef6\u4e0b\u8f7d\u9700\u8981\u5b58\u50a8\u6743\u9650\uff0c\u8be5\u529f\u80fd\u9700\u8981\u7533\u8bf7\u60a8\u7684\u5b58\u50a8\u6743\u9650\u624d\u53ef\u4f7f\u7528\u3002", 103);
        } else {
            // The button is hidden only while reOut is captured, so it stays out of the image
            // saved as "teacherQrCode".
            buttonSchool.setVisibility(View.GONE);
            Bitmap bmp = BitmapUtils.viewToBitmap(reOut);
            BitmapUtils.saveBitmap(bmp, "teacherQrCode");
            buttonSchool.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void queryQrCodeSuc(TeacherQrCodeBean bean) {
        // The presenter only calls this when wxCpContactMeQrCode is non-empty; a null name shows
        // as empty text.
        Glide.with(this).load(bean.getWxCpContactMeQrCode()).into(schoolImage);
        schoolText.setText(bean.getName() == null ? "" : bean.getName());
    }
}
