/*
 * Lets the user choose how to verify before changing the bound phone number: by message code,
 * which routes to another screen, or by face scan. The face path first checks permissions through
 * PermissionUtil with request code 102. If they are missing, it shows an explanation dialog and
 * stops; otherwise the presenter starts the face verification request.
 */
package com.pelrelor.mine.userinfo.modify.mobile;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.util.permission.PermissionUtil;
import com.pelrelor.mine.R;

public class ModifyWayActivity extends BaseActivity<ModifyWayPresenter> implements IModifyWayView {

  @BindView(R.id.tvMsgCode) TextView tvMsgCode;
  @BindView(R.id.tvFace) TextView tvFace;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setLayoutView(R.layout.activity_modify_way);
  }

  @Override
  protected ModifyWayPresenter initPresenter() {
    return new ModifyWayPresenter(this);
  }

  @Override
  public void initData() {
    setTitle("修改手机号");
  }

  @OnClick({R.id.tvMsgCode, R.id.tvFace})
  public void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.tvMsgCode:
        ARouter.getInstance().build("/mine/modify_msg_code").navigation();
        break;
      case R.id.tvFace:
        PermissionUtil permissionUtil = new PermissionUtil(this);
        // After this return the presenter is not called, so the user must tap again once
        // permission is granted.
        if (permissionUtil.isNotHavePermision(102)) {
          permissionUtil.showPermissionDialog("扫脸验证需要访问您的相机权限，以及访问拍照后读取照片所需的存储权限。", 102);
          return;
        }
        mPresenter.faceIdentityChangeBind();
        break;
    }
  }


}
