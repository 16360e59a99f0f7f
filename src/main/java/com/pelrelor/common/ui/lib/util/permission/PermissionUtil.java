/*
 * Asks for one feature's group of runtime permissions behind an explanatory dialog. The caller
 * sets a PermissionListener, checks isNotHavePermision for a group code, and calls
 * showPermissionDialog. That dialog's confirm button hands the group to RxPermissions and reports
 * the single result to the listener. Each instance holds its own listener and its most recent
 * dialog.
 */
package com.pelrelor.common.ui.lib.util.permission;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import com.pelrelor.common.ui.lib.widget.dialog.CommonDialog;

/**
 * 按功能分组申请权限：先弹框说明用途，用户同意后向系统申请，结果交给 PermissionListener。
 * 分组：101 定位，102 相机与存储，103 存储。
 */
public class PermissionUtil {

    private final FragmentActivity activity;
    /**
     * May be null, or set after the dialog opens, because it is read only when each result
     * arrives.
     */
    private PermissionListener permissionListener;
    /**
     * Assigned before show is called, so the button handlers can dismiss it.
     */
    private CommonDialog dialog;

    public PermissionUtil(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setPermissionListener(PermissionListener permissionListener) {
        this.permissionListener = permissionListener;
    }

    private static String[] permissions(int code) {
        switch (code) {
            case 101:
                return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            case 102:
                return new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE};
            case 103:
                return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            default:
                // An unknown code gives no permissions, so isNotHavePermision returns false and a
                // request reports allowPermission at once.
                return new String[0];
        }
    }

    /**
     * 该组里是否还有未授予的权限。
     */
    public boolean isNotHavePermision(int code) {
        // Checks each permission in the group and stops at the first one not granted.
        RxPermissions rxPermissions = new RxPermissions(activity);
        for (String permission : permissions(code)) {
            if (!rxPermissions.isGranted(permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 弹框说明 message；点“去开启”向系统申请该组权限，全部授予回调 allowPermission，
     * 否则（含点“取消”）回调 refusePermission。
     */
    public void showPermissionDialog(String message, int code) {
        dialog = new CommonDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setNegative("取消", v -> {
                    dialog.dismiss();
                    if (permissionListener != null) {
                        permissionListener.refusePermission();
                    }
                })
                .setPositive("去开启", v -> {
                    dialog.dismiss();
                    // The group is requested only after the dialog is dismissed; RxPermissions
                    // emits one Boolean, which is true only when every permission in the group is
                    // granted.
                    new RxPermissions(activity).request(permissions(code)).subscribe(granted -> {
                        if (permissionListener == null) {
                            return;
                        }
                        if (granted) {
                            permissionListener.allowPermission();
                        } else {
                            permissionListener.refusePermission();
                        }
                    });
                })
                .create();
        dialog.show();
    }

    public interface PermissionListener {
        void allowPermission();

        void refusePermission();
    }
}
