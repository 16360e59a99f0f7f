/*
 * Shows a centered dialog with a close button, a copy button and a share button, configured
 * through its Builder. The close and share actions both start as a CloseClickListener that cancels
 * the dialog, and the Builder can replace only the share one. Views are looked up in onCreate,
 * which the platform runs during the first super.show(). Sharing renders rlContent to a bitmap,
 * sends it with title and desc through ShareUtils as a mini program share, then runs the share
 * listener and logs a statistics event.
 */
package com.pelrelor.course.lib.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.share.ShareUtils;
import com.pelrelor.common.ui.lib.statistics.ButtonEventEnum;
import com.pelrelor.common.ui.lib.statistics.StatisticsUtils;
import com.pelrelor.common.ui.lib.util.image.ImageLoadUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.live.NewCourseLivingDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class OrderCourseDialog extends Dialog {

    public OrderCourseDialog(Activity context) {
        super(context, R.style.CommonDialog);
        mContext = context;
    }

    private RelativeLayout rlContent;
    private RelativeLayout rlClose;
    private TextView tvCopy;
    private TextView tvShare;
    private Activity mContext;
    private View.OnClickListener onShareListener;
    private String title, desc, mCourseCode;
    private String mProjectCode;
    private View.OnClickListener onDefaultClickListener = new CloseClickListener(this);
    /**
     * The chained assignment gives both the close and share listeners the same cancelling
     * listener. It works because field initializers run in declaration order, so
     * onDefaultClickListener is already set here.
     */
    private View.OnClickListener onCloseListenter = onShareListener = onDefaultClickListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order_course);
        initView();
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show() so that onCreate has already set rlClose; calling it earlier
        // would hit a null view.
        show(this);
    }

    private void show(OrderCourseDialog orderCourseDialog) {
        rlClose.setVisibility(View.VISIBLE);
        rlClose.setOnClickListener(onCloseListenter);
        orderCourseDialog.getWindow().setGravity(Gravity.CENTER);//显示在中央
    }

    private void initView() {
        rlContent = findViewById(R.id.rlContent);
        rlClose = findViewById(R.id.rlClose);

        /**
         * 复制微信号
         */
        tvCopy = findViewById(R.id.tvCopy);
        // Puts a fixed plain-text label and value on the system clipboard, shows a toast, then
        // logs a copy-click event.
        tvCopy.setOnClickListener(v -> {
            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("Label", "demo_wechat_id");
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            Toasty.normal(getContext(), "已复制").show();

            StatisticsUtils.onEventClick(mContext, ButtonEventEnum.复制微信号);
        });

        /**
         * 分享按钮
         */
        tvShare = findViewById(R.id.tvShare);
        tvShare.setOnClickListener(v -> {
            ShareUtils mShareUtils = new ShareUtils(mContext);

            // The project code is read again from shared preferences on each share click, so the
            // link uses its current value.
            mProjectCode = SPUtils.getInstance().getString("key_project_code");
            //绘制成位图对象
            bitmap = ImageLoadUtils.getInstance().loadBitmapFromView(rlContent);

            //微信小程序分享图片
            //pc: 项目code
            mShareUtils.shareWXMiniProgram("YOUR_MINI_PROGRAM_ID",
                    "course/pages/pubCourse/pubCourse?pc=" + mProjectCode,
                    "http://www.company.example/"
                    , title, desc, bitmap);

            // Runs after the share request is sent. By default this cancels the dialog; a listener
            // set through the Builder replaces it and must not be null.
            onShareListener.onClick(v);

            Map<String, Object> params = new HashMap<>();
            // Clicks from NewCourseLivingDetailActivity skip the share event, so the params map
            // stays empty and unused.
            if (!(mContext instanceof NewCourseLivingDetailActivity)) {
                params.put("projectCode", mProjectCode);
                params.put("courseCode", mCourseCode);
                StatisticsUtils.onEventClick(mContext, ButtonEventEnum.公开课分享, params);
            }
        });
    }

    private Bitmap bitmap;

    /**
     * Setters write straight into the one dialog made in the constructor, and create returns that
     * same instance each time.
     */
    public static class Builder {

        private OrderCourseDialog orderDialog;

        public Builder(final Activity context) {
            orderDialog = new OrderCourseDialog(context);
        }

        public Builder setOnShareListener(View.OnClickListener shareListener) {
            orderDialog.onShareListener = shareListener;
            return this;
        }

        /**
         * 分享标题
         */
        public Builder setTitle(String title) {
            orderDialog.title = title;
            return this;
        }

        /**
         * 分享描述
         */
        public Builder setDesc(String desc) {
            orderDialog.desc = desc;
            return this;
        }

        /**
         * 公开课 code
         */
        public Builder setCourseCode(String courseCode) {
            orderDialog.mCourseCode = courseCode;
            return this;
        }


        /**
         * 是否能取消
         */
        public Builder setCancelable(boolean isCancel) {
            orderDialog.setCancelable(isCancel);
            return this;
        }

        /**
         * 是否可以点击外部取消
         */
        public Builder setCanceledOnTouchOutside(boolean isCancel) {
            orderDialog.setCanceledOnTouchOutside(isCancel);
            return this;
        }

        public OrderCourseDialog create() {
            return orderDialog;
        }
    }
}
