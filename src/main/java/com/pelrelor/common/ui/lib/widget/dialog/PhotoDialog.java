/*
 * Shows a centered dialog with photo, camera and cancel buttons and reports the pressed one to an
 * OnItemClickListener. onClick wraps each press in an AspectJ join point and a
 * PhotoDialogClickClosure and hands both to ClickLimitAspect. When the aspect proceeds, the
 * closure calls handleClick, which calls the matching listener method and then dismisses the
 * dialog. The listener must be set before the dialog is first shown, because onCreate attaches the
 * button handlers only when a listener is already present.
 */
package com.pelrelor.common.ui.lib.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.pelrelor.common.ui.lib.R;
import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PhotoDialog extends Dialog implements View.OnClickListener {
    private Button btnPhoto;
    private Button btnCamera;
    private Button btnCancle;
    private Context context;

    /**
     * One of these is called for each handled button press, just before the dialog is dismissed.
     */
    public static interface OnItemClickListener {
        void photo();

        void camera();

        void cancle();
    }

    private String itemStr[] = null;
    private OnItemClickListener listener;

    public PhotoDialog(Context context) {
        super(context, R.style.PhotoDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.bottom_menu_animation);
        setContentView(R.layout.dialog_photo);
        btnPhoto = (Button) findViewById(R.id.btnPhoto);
        btnCamera = (Button) findViewById(R.id.btnCamera);
        btnCancle = (Button) findViewById(R.id.btnCancle);

        // Handlers are attached only here, so a listener set after the first show leaves the
        // buttons inert; handleClick relies on listener being non-null.
        if (listener != null) {
            btnPhoto.setOnClickListener(this);
            btnCamera.setOnClickListener(this);
            btnCancle.setOnClickListener(this);
        }
        // An outside touch closes the dialog without calling any listener method.
        setCanceledOnTouchOutside(true);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Clicks are routed through the click-limit aspect, which runs handleClick when it proceeds.
     */
    @Override
    public void onClick(View v) {
        try {
            // Builds the runtime join point from the static part prepared in initJoinPoints, with
            // this dialog as both this and target and the clicked view as the argument.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            ClickLimitAspect.aspectOf().processJoinPoint(new PhotoDialogClickClosure(new Object[]{
                    this, v, joinPoint
            }).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Built once when the class loads and shared by every instance.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PhotoDialog.java", PhotoDialog.class);
        // The "1" is the public modifier bit of the onClick(View) signature being described.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrelor.common.ui.lib.widget.dialog.PhotoDialog", "android.view.View", "v", "", "void"), 68);
    }

    /**
     * Package-private and static so PhotoDialogClickClosure can call it with the dialog passed
     * explicitly; the joinPoint argument is not read.
     */
    static final void handleClick(PhotoDialog photoDialog, View v, JoinPoint joinPoint){
        int id = v.getId();
        if (id == R.id.btnPhoto) {
            photoDialog.listener.photo();
        } else if (id == R.id.btnCamera) {
            photoDialog.listener.camera();
        } else if (id == R.id.btnCancle) {
            photoDialog.listener.cancle();
        }
        // Runs for every id, including an id that matches none of the three buttons.
        photoDialog.dismiss();
    }

    /**
     * Rethrows any throwable without wrapping it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // T is inferred as RuntimeException at the call site, so a checked throwable passes
        // through without a throws clause; the return type only lets callers write throw
        // rethrow(...).
        throw (T) throwable;
    }

}
