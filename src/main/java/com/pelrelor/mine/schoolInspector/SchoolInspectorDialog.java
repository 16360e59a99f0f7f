/*
 * A dialog that shows a teacher's QR code image and name, with a close button and a button that
 * saves the code as an image. Each click goes through onClick, which builds an AspectJ join point
 * and hands ClickLimitAspect a closure that runs onClickBody when the aspect proceeds. Saving
 * first checks the storage permission (request code 103). It then renders llQrCode to a bitmap
 * with the close and save controls hidden, and shows them again afterwards. The view fields are
 * only found in onCreate, so setQrcode, setName and setOnClick need the dialog to have been
 * created, for example by show().
 */
package com.pelrelor.mine.schoolInspector;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;
import com.pelrelor.common.ui.lib.util.BitmapUtils;
import com.pelrelor.common.ui.lib.util.permission.PermissionUtil;
import com.pelrelor.mine.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SchoolInspectorDialog extends Dialog implements View.OnClickListener {

    /**
     * Describes the execution of onClick(View v); it is built once in the static initializer and
     * reused by every click to make a join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    ImageView ivClose;
    LinearLayout llSaveQrCode;
    LinearLayout llHasAdd;
    TextView tvNextAdd;
    Activity mActivity;
    ImageView ivTeacherQrCode;
    TextView tvTeacherName;
    LinearLayout llQrCode;

    static {
        // Must run before any click, since onClickStaticPart stays null until then.
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("SchoolInspectorDialog.java", SchoolInspectorDialog.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelrelor.mine.schoolInspector.SchoolInspectorDialog",
                        "android.view.View", "v", "", "void"), 90);
    }

    public SchoolInspectorDialog(Activity activity) {
        super(activity, R.style.CommonDialog);
        // Kept for onClickBody, which casts it to FragmentActivity for PermissionUtil. Pressing
        // save in a dialog built from any other Activity throws ClassCastException.
        mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_school_inspector);
        // The fields are null until initView finds them, so the listeners can only be set after
        // it.
        initView();
        ivClose.setOnClickListener(this);
        // llHasAdd and tvNextAdd get no listener here; setOnClick gives them the caller's listener
        // instead.
        llSaveQrCode.setOnClickListener(this);
    }

    private void initView() {
        ivClose = (ImageView) findViewById(R.id.ivClose);
        llSaveQrCode = (LinearLayout) findViewById(R.id.llSaveQrCode);
        llHasAdd =  (LinearLayout) findViewById(R.id.llHasAdd);
        tvNextAdd =(TextView)  findViewById(R.id.tvNextAdd);
        ivTeacherQrCode = (ImageView) findViewById(R.id.ivTeacherQrCode);
        tvTeacherName = (TextView) findViewById(R.id.tvTeacherName);
        llQrCode = (LinearLayout) findViewById(R.id.llQrCode);
    }

    public void setQrcode(String code) {
        // Glide loads the string asynchronously into ivTeacherQrCode, which is null until onCreate
        // has run.
        Glide.with(this.getContext()).load(code).into(ivTeacherQrCode);
    }

    public void setName(String name) {
        tvTeacherName.setText(name);
    }

    @Override
    public void show() {
        super.show();
        // After super.show() has created the dialog, its window is centred, stretched to full
        // width and sized to fit its content.
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(lp);

    }

    /**
     * Throws NullPointerException if called before the dialog is created, because both views are
     * still null then.
     */
    public void setOnClick(View.OnClickListener onClick){
            llHasAdd.setOnClickListener(onClick);
            tvNextAdd.setOnClickListener(onClick);
    }

    /**
     * Static, so the closure can call it with the dialog as an argument. It branches on the
     * clicked view's id; any other id does nothing.
     */
    static final void onClickBody(SchoolInspectorDialog dialog, View v, JoinPoint joinPoint) {
        if (v.getId() == R.id.ivClose) {
            dialog.dismiss();
        } else if (v.getId() == R.id.llSaveQrCode) {
            PermissionUtil mPermissionUtil = new PermissionUtil((FragmentActivity) dialog.mActivity);
            if (mPermissionUtil.isNotHavePermision(103)) {
                mPermissionUtil.showPermissionDialog("\u56fe\u7247\u5206\u4eab\u3001\u6587\u4ef6\u4e0b\u8f7d\u9700\u8981\u5b58\u50a8\u6743\u9650\uff0c\u8be5\u529f\u80fd\u9700\u8981\u7533\u8bf7\u60a8\u7684\u5b58\u50a8\u6743\u9650\u624d\u53ef\u4f7f\u7528\u3002", 103);
            } else {
                // The controls are hidden before the capture and restored within the same call, so
                // they stay out of the saved image.
                dialog.llSaveQrCode.setVisibility(View.GONE);
                dialog.ivClose.setVisibility(View.GONE);
                Bitmap bmp = BitmapUtils.viewToBitmap(dialog.llQrCode);
                BitmapUtils.saveBitmap(bmp, "teacherQrCodeDialog");
                dialog.llSaveQrCode.setVisibility(View.VISIBLE);
                dialog.ivClose.setVisibility(View.VISIBLE);
            }
        }
    }

    // Routes the click through ClickLimitAspect before running the handler.
    @Override
    public void onClick(View v) {
        try {
            // The dialog is both this and the target of the join point, and the clicked view is
            // its only argument.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            // The aspect receives a closure holding this, v and joinPoint; if it proceeds, the
            // closure's run calls onClickBody.
            aspect.processJoinPoint(new SchoolInspectorDialog$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow passes any Throwable from the aspect on unchanged, checked ones included,
            // without wrapping or declaring them.
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown from a method that declares none.
     * The RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
