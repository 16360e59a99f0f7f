/*
 * Wires MessageListActivity's bound views and click handlers. Four fields are looked up by id, and
 * three views get DebouncingOnClickListeners that forward to onImgCloseClicked,
 * onBtnOpenNotificationClicked and remarkRead. The clickable views are kept in their own fields so
 * unbind can detach their listeners; tv_toolbar_right has no field on the activity and is kept
 * only for that purpose. unbind clears the fields and listeners and may be called once.
 */
package com.pelrelor.mine.message;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.mine.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MessageListActivity_ViewBinding implements Unbinder {
    private MessageListActivity target;
    /**
     * These references are held only so that unbind can remove the click listeners.
     */
    private View imgCloseView;
    private View btnOpenNotificationView;
    private View tvToolbarRightView;

    @UiThread
    public MessageListActivity_ViewBinding(MessageListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageListActivity_ViewBinding(final MessageListActivity target, View source) {
        this.target = target;

        View view;
        target.rvMessages = Utils.findRequiredViewAsType(source, R.id.rvMessages, "field 'rvMessages'", SwipeRecyclerView.class);
        // The description names both the field and the method, so a missing view reports which
        // binding needed it.
        view = Utils.findRequiredView(source, R.id.imgClose, "field 'imgClose' and method 'onImgCloseClicked'");
        target.imgClose = Utils.castView(view, R.id.imgClose, "field 'imgClose'", ImageView.class);
        imgCloseView = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onImgCloseClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnOpenNotification, "field 'btnOpenNotification' and method 'onBtnOpenNotificationClicked'");
        target.btnOpenNotification = Utils.castView(view, R.id.btnOpenNotification, "field 'btnOpenNotification'", Button.class);
        btnOpenNotificationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBtnOpenNotificationClicked(clicked);
            }
        });
        target.llNotification = Utils.findRequiredViewAsType(source, R.id.llNotification, "field 'llNotification'", LinearLayout.class);
        // The toolbar view is looked up from the same root as the others; with the one-argument
        // constructor that root is the decor view.
        view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "method 'remarkRead'");
        tvToolbarRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.remarkRead(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MessageListActivity target = this.target;
        // A repeated unbind throws; the activity reference is dropped before the fields are
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvMessages = null;
        target.imgClose = null;
        target.btnOpenNotification = null;
        target.llNotification = null;

        imgCloseView.setOnClickListener(null);
        imgCloseView = null;
        btnOpenNotificationView.setOnClickListener(null);
        btnOpenNotificationView = null;
        tvToolbarRightView.setOnClickListener(null);
        tvToolbarRightView = null;
    }
}
