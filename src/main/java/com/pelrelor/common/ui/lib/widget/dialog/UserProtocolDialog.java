/*
 * Shows a centered modal dialog asking the user to accept service and privacy terms. Its body text
 * has two tappable phrases, and it has agree and disagree buttons. The constructor's isFirst flag
 * decides, in onCreate, which string resource and span offsets build the body text. Each phrase
 * opens an ARouter route: either the service protocol page, or a web page with a url extra.
 * Callers must register a listener with setOnItemClickListener before either button is tapped,
 * since both handlers call it directly, and the dialog cancels itself right after the callback
 * returns.
 */
package com.pelrelor.common.ui.lib.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.R;

public class UserProtocolDialog extends Dialog {

    private Context context;
    private OnItemClickListener listener;
    /**
     * Set at construction and read only in onCreate: true uses service_pro_remind_first with links
     * at 35–48, false uses service_pro_remind_second with links at 24–37.
     */
    private boolean isFirst;

    public interface OnItemClickListener {
        void onConfirm(UserProtocolDialog dialog, View view);

        void onCancel(UserProtocolDialog dialog, View view);
    }

    public UserProtocolDialog(Context content, boolean isFirst) {
        super(content, R.style.CommonDialog);
        this.context = content;
        this.isFirst = isFirst;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.bottom_menu_animation);  //添加动画

        setContentView(R.layout.apply_protocol_dialog);
        setCanceledOnTouchOutside(false);    //点击外部区域不关闭Dialog
        setCancelable(false);               //设置false使得Android返回键无效，即不能通过返回键关闭Dialog。

        // Both branches fill the same tv_content view; only the resource string and the span
        // ranges differ.
        if (isFirst) {
            TextView txt_content = findViewById(R.id.tv_content);
            setFirstSpannable(txt_content);
        } else {
            TextView txt_content = findViewById(R.id.tv_content);
            setSecondSpannable(txt_content);
        }
        TextView txt_goto = findViewById(R.id.txt_agree_back);
        // The listener runs before cancel(), so its handler still sees the dialog showing. If no
        // listener was set, this line throws a NullPointerException.
        txt_goto.setOnClickListener(view -> {
            listener.onConfirm(UserProtocolDialog.this, txt_goto);
            UserProtocolDialog.this.cancel();
        });
        TextView txt_back = findViewById(R.id.txt_disagree_back);
        txt_back.setOnClickListener(view -> {
            listener.onCancel(UserProtocolDialog.this, txt_back);
            UserProtocolDialog.this.cancel();
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Links two five-character ranges of service_pro_remind in color #298fed: 78–83 opens the
     * service protocol route, and 85–90 opens the web route with only a url extra. Offsets are
     * end-exclusive character indices, so the links land on the wrong words if the wording
     * changes. If the string is shorter than 90 characters, setSpan throws
     * IndexOutOfBoundsException.
     */
    public void setSpannable(TextView txt_content) {
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(context.getString(R.string.service_pro_remind));
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance()
                        .build("/mine/service_protocol")
                        .navigation();
            }
        }, 78, 83, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txt_content.setText(style);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#298fed")), 78, 83, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/base/web")
                        .withString("url", "https://www.app-host.example/registerProtocol.html")
                        .navigation();
            }
        }, 85, 90, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txt_content.setText(style);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#298fed")), 85, 90, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what delivers touches to the ClickableSpans; without it the
        // phrases are colored but do nothing when tapped. The setText after it passes the builder
        // once all four spans are on it.
        txt_content.setMovementMethod(LinkMovementMethod.getInstance());
        txt_content.setText(style);
    }

    /**
     * Follows the same pattern as setSpannable, for the first-launch text: six-character ranges
     * 35–41 for the service protocol and 42–48 for the web page, which also gets a title extra.
     * Both ranges are colored #DB2126, and the ranges must match where the phrases sit in
     * service_pro_remind_first.
     */
    public void setFirstSpannable(TextView txt_content) {
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(context.getString(R.string.service_pro_remind_first));
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance()
                        .build("/mine/service_protocol")
                        .navigation();
            }
        }, 35, 41, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txt_content.setText(style);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#DB2126")), 35, 41, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/base/web")
                        .withString("title", "隐私政策")
                        .withString("url", "https://www.app-host.example/registerProtocol.html")
                        .navigation();
            }
        }, 42, 48, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txt_content.setText(style);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#DB2126")), 42, 48, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        txt_content.setMovementMethod(LinkMovementMethod.getInstance());
        txt_content.setText(style);
    }

    /**
     * Second-launch variant of setFirstSpannable over service_pro_remind_second: ranges 24–30 and
     * 31–37, six characters each, separated by one character, with the same routes and color.
     */
    public void setSecondSpannable(TextView txt_content) {
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(context.getString(R.string.service_pro_remind_second));
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance()
                        .build("/mine/service_protocol")
                        .navigation();
            }
        }, 24, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txt_content.setText(style);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#DB2126")), 24, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/base/web")
                        .withString("title", "隐私政策")
                        .withString("url", "https://www.app-host.example/registerProtocol.html")

                        .navigation();
            }
        }, 31, 37, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txt_content.setText(style);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#DB2126")), 31, 37, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        txt_content.setMovementMethod(LinkMovementMethod.getInstance());
        txt_content.setText(style);
    }
}
