/*
 * Shows whether camera, storage, location, microphone and phone-state permissions are granted, and
 * lets the user request each one. initData creates the RxPermissions helper, and onResume then
 * checks each permission group and labels its row through setText. Tapping a row calls
 * requestPermision, which asks for the group when any part of it is missing and otherwise calls
 * SystemUtils.gotoMiuiPermission. The reImei row always goes straight to that call. The
 * instance-state hooks only log, apart from the restore path described below.
 */
package com.pelrelor.mine.setting.system;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.SystemUtils;
import com.pelrelor.common.ui.lib.util.permission.RxPermissions;
import com.pelrelor.mine.R;

/**
 * 系统权限
 */
public class SystemPermissionActivity extends BaseActivity {

    private String TAG = "SystemPermissionActivity:";
    @BindView(R.id.tvCamera)
    TextView tvCamera;
    @BindView(R.id.reCamera)
    RelativeLayout reCamera;
    @BindView(R.id.tvStorage)
    TextView tvStorage;
    @BindView(R.id.reStorage)
    RelativeLayout reStorage;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.reLocation)
    RelativeLayout reLocation;
    @BindView(R.id.tvMic)
    TextView tvMic;
    @BindView(R.id.reMic)
    RelativeLayout reMic;
    @BindView(R.id.tvImei)
    TextView tvImei;
    @BindView(R.id.reImei)
    RelativeLayout reImei;
    @BindView(R.id.tvPhoneState)
    TextView tvPhoneState;
    @BindView(R.id.rePhoneState)
    RelativeLayout rePhoneState;
    private RxPermissions rxPermissions;
    /**
     * A group counts as granted only when every permission in it is granted, and location and
     * storage each need two.
     */
    private final String[] LOCATION_PERMISSION = new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
    private final String[] CAMERA_PERMISSION = new String[]{"android.permission.CAMERA"};
    private final String[] STORAGE_PERMISSION = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private final String[] AUDIO_PERMISSION = new String[]{"android.permission.RECORD_AUDIO"};
    private final String[] READ_PHONE_STATE = new String[]{"android.permission.READ_PHONE_STATE"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_system_permision);
        // Logging the state here and in the save and restore hooks traces whether the activity was
        // recreated.
        LogUtils.e(TAG,"===onCreate==="+savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LogUtils.e(TAG,"===onSaveInstanceState==="+outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
        // This overload only delegates; it neither logs nor routes to splash.
        super.onRestoreInstanceState(savedInstanceState, persistentState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        LogUtils.e(TAG,"===onRestoreInstanceState==="+savedInstanceState);
        // When saved state is restored in a new process, not after a configuration change such as
        // a rotation, the app routes to splash. This activity itself is not finished by that call.
        if (savedInstanceState != null && getLastNonConfigurationInstance() == null) {
            ARouter.getInstance().build("/app/splash").navigation();
        }
    }

    @Override
    public void initData() {
        setTitle("系统权限管理");
        // onResume and every row click use rxPermissions, and this is the only place it is set.
        rxPermissions = new RxPermissions((FragmentActivity) mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecking on every resume refreshes the labels after the user comes back from a
        // settings page or a permission dialog.
        setText(tvCamera, isHavePermision(CAMERA_PERMISSION));
        setText(tvStorage, isHavePermision(STORAGE_PERMISSION));
        setText(tvLocation, isHavePermision(LOCATION_PERMISSION));
        setText(tvMic, isHavePermision(AUDIO_PERMISSION));
        setText(tvPhoneState, isHavePermision(READ_PHONE_STATE));
    }

    @OnClick({R.id.reCamera, R.id.reStorage, R.id.reLocation, R.id.reMic, R.id.reImei, R.id.rePhoneState})
    public void onClickView(View view) {
        int id = view.getId();
        if (id == R.id.reCamera) {
            requestPermision(tvCamera, CAMERA_PERMISSION);
        } else if (id == R.id.reStorage) {
            requestPermision(tvStorage, STORAGE_PERMISSION);
        } else if (id == R.id.reLocation) {
            requestPermision(tvLocation, LOCATION_PERMISSION);
        } else if (id == R.id.reMic) {
            requestPermision(tvMic, AUDIO_PERMISSION);
        } else if (id == R.id.rePhoneState) {
            requestPermision(tvPhoneState, READ_PHONE_STATE);
        } else if (id == R.id.reImei) {
            // This row has no permission group of its own, so it goes directly to
            // SystemUtils.gotoMiuiPermission.
            SystemUtils.gotoMiuiPermission(this);
        }
    }

    public boolean isHavePermision(String[] permission) {
        // The loop starts at true and ANDs each result, so an empty array counts as granted. &&
        // also stops calling isGranted after the first denial. For STORAGE_PERMISSION with read
        // granted and write denied, the result is false.
        boolean b = true;
        for (String s : permission) {
            b = b && rxPermissions.isGranted(s);
        }
        return b;
    }

    private void requestPermision(TextView tvCamera, String[] permission) {
        // When the whole group is already granted there is nothing left to request, so the user is
        // sent through SystemUtils.gotoMiuiPermission instead.
        if (isHavePermision(permission)) {
            SystemUtils.gotoMiuiPermission(this);
        } else {
            rxPermissions.request(permission).subscribe(s -> {
                // Only a true result changes the label; a false one leaves it as it was drawn on
                // the last resume.
                if (s) {
                    setText(tvCamera, true);
                }
            });
        }
    }


    private void setText(TextView tv, boolean b) {
        // true shows the granted text in common_color_light, and false shows the go-to-settings
        // text in colorPrimary.
        if (b) {
            tv.setText("已开启");
            tv.setTextColor(getResources().getColor(R.color.common_color_light));
        } else {
            tv.setText("去设置");
            tv.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
    }


    @Override
    protected BasePresenter initPresenter() {
        return null;
    }
}
