/*
 * Shows a bottom-sheet share panel with two share rows (llWeChat, llWeChatCircle) and a cancel
 * button, set up only through its Builder. The Builder collects a URL, title, description and
 * image; create() fills empty values with fixed defaults, reads the login flag once, builds the
 * dialog and attaches one click listener per entry. Each listener keeps the Builder and the
 * dialog, so a tap reads the share data and cancels the dialog itself.
 */
package com.pelrelor.common.ui.lib.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelrelor.common.ui.lib.R;
import com.pelrelor.common.ui.lib.http.util.SPUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/*
分享对话框
 */
public class ShareDialog extends BottomSheetDialog {

    private LinearLayout llWeChat;
    private LinearLayout llWeChatCircle;
    private TextView btnCancel;

    /**
     * Private, so dialogs come only from Builder.create(), which is where the listeners and
     * bottom-sheet options are wired.
     */
    private ShareDialog(Context context) {
        super(context, R.style.BottomChoiceDialog);

        // The views are found on the inflated tree itself because setContentView has not run yet;
        // inflating with a null parent drops the root's layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);

        llWeChat = view.findViewById(R.id.llWeChat);
        llWeChatCircle = view.findViewById(R.id.llWeChatCircle);
        btnCancel = view.findViewById(R.id.btnCancel);

        // BottomSheetDialog wraps this view in its own sheet container with id
        // design_bottom_sheet, which create() later looks up to reach the behavior.
        setContentView(view);
    }

    /**
     * ShareDialog构造器
     */
    public static class Builder {
        /**
         * Stored as an Activity: create() and the resource overload of setShareBitmap use its
         * resources, and the WeChat listener passes it to ShareUtils.
         */
        Activity mContext;
        String mShareUrl;
        String mShareTitle;
        String mShareDesc;
        Bitmap mShareBitmap;
        boolean touchOutsideCancelable = true;  //点击空白区域是否关闭弹窗
        boolean pullDownCancelable = true;  //下拉是否关闭弹窗

        public Builder(Activity context) {
            mContext = context;
        }

        /*
        设置分享链接
         */
        public Builder setShareUrl(String shareUrl) {
            this.mShareUrl = shareUrl;
            return this;
        }

        /*
        设置分享标题
         */
        public Builder setShareTitle(String shareTitle) {
            this.mShareTitle = shareTitle;
            return this;
        }

        /*
        设置分享的描述
         */
        public Builder setShareDesc(String shareDesc) {
            this.mShareDesc = shareDesc;
            return this;
        }

        /*
                设置分享的图片
                 */
        public Builder setShareBitmap(Bitmap shareBitmap) {
            this.mShareBitmap = shareBitmap;
            return this;
        }

        /**
         * Downloads and decodes the image on the calling thread before returning. On an
         * IOException, a malformed URL included, the trace is printed and the previous bitmap is
         * kept; undecodable data makes decodeStream return null, which create() then swaps for the
         * default image. try-with-resources closes the stream even when decoding throws.
         */
        public Builder setShareBitmap(String imageUrl) {
            try {
                URL url = new URL(imageUrl);
                try (InputStream in = url.openStream()) {
                    this.mShareBitmap = BitmapFactory.decodeStream(in);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return this;
        }

        public Builder setShareBitmap(int resId) {
            // If decoding fails this stores null, and create() replaces null with the default
            // drawable.
            this.mShareBitmap = BitmapFactory.decodeResource(mContext.getResources(), resId);
            return this;
        }

        /**
         * 点击空白区域是否关闭弹窗
         */
        public Builder setCanceledOnTouchOutside(boolean cancel) {
            touchOutsideCancelable = cancel;
            return this;
        }

        /**
         * 下拉是否关闭弹窗
         */
        public Builder setPullDownCancelable(boolean cancel) {
            pullDownCancelable = cancel;
            return this;
        }

        /**
         * 创建 ShareDialog
         */
        public ShareDialog create() {
            //是否登录
            boolean isLogin = SPUtils.getInstance().getBoolean("sp_is_login");

            final ShareDialog dialog = new ShareDialog(mContext);

            // TextUtils.isEmpty counts null and "" alike. The defaults are written back into the
            // Builder's own fields, so a later create() on the same Builder reuses them.
            if (TextUtils.isEmpty(mShareUrl)) {
                mShareUrl = "https://www.baidu.com";
            }

            if (TextUtils.isEmpty(mShareTitle)) {
                mShareTitle = "示例课程";
            }

            if (TextUtils.isEmpty(mShareDesc)) {
                mShareDesc = "示例课程分享";
            }

            if (mShareBitmap == null) {
                mShareBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.xt_class_bg);
            }

            // The WeChat listener reads the Builder's fields when tapped, not now, so setters
            // called after create() still change what it shares.
            dialog.llWeChat.setOnClickListener(new ShareWeChatClickListener(this, isLogin, dialog));

            dialog.llWeChatCircle.setOnClickListener(new ShareWeChatCircleClickListener(this, isLogin, dialog));


            dialog.setCanceledOnTouchOutside(touchOutsideCancelable);
            //设置是否可以下拉关闭对话框
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) dialog.getDelegate().findViewById(R.id.design_bottom_sheet));
            // With false, dragging the sheet down cannot hide it; the cancel button, and touching
            // outside when enabled, still close the dialog.
            behavior.setHideable(pullDownCancelable);

            //取消
            dialog.btnCancel.setOnClickListener(new ShareCancelClickListener(this, dialog));

            return dialog;
        }
    }
}
