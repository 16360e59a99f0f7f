/*
 * Requests runtime permissions as an RxJava Observable. When subscribed, request checks which
 * permissions are still missing, then either emits true at once or passes the missing ones to a
 * headless PermissionsFragment attached to the activity. The fragment sends the system request
 * with its own request code, and completes the matching PublishSubject from
 * onRequestPermissionsResult.
 */
package com.pelrelor.common.ui.lib.util.permission;

import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * 运行时权限申请：request 发出一次结果，全部授予为 true。已全部授予时立即给 true，
 * 否则经页面上一个无界面的 Fragment 向系统申请。
 */
public class RxPermissions {

    private static final String TAG = "RxPermissionsFragment";

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> request(final String... permissions) {
        // defer postpones the check until subscription, so a grant made between calling request
        // and subscribing is seen.
        return Observable.defer(() -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (!isGranted(permission)) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                return Observable.just(true);
            }
            return fragment().request(missing.toArray(new String[0]));
        });
    }

    private PermissionsFragment fragment() {
        FragmentManager fm = activity.getSupportFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            // commitNow attaches the fragment before it is returned, which requestPermissions
            // needs; the tag lets later calls reuse the same fragment.
            fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    /**
     * 代为申请权限并接收结果的无界面 Fragment。
     */
    public static class PermissionsFragment extends Fragment {

        /**
         * Open requests keyed by request code; an entry is removed once its result is delivered.
         */
        private final SparseArray<PublishSubject<Boolean>> pending = new SparseArray<>();
        private int nextCode = 1;

        Observable<Boolean> request(String[] permissions) {
            // Codes count up from 1 in each fragment, so requests that overlap get distinct codes.
            int code = nextCode++;
            PublishSubject<Boolean> subject = PublishSubject.create();
            pending.put(code, subject);
            requestPermissions(permissions, code);
            // A PublishSubject passes on only the values emitted after subscription, so the caller
            // must subscribe before the result comes back.
            return subject;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            PublishSubject<Boolean> subject = pending.get(requestCode);
            if (subject == null) {
                // Results for unknown or already answered codes are ignored.
                return;
            }
            pending.remove(requestCode);
            // 用户取消时结果为空，按未授予处理
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            subject.onNext(granted);
            subject.onComplete();
        }
    }
}
