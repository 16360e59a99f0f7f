/*
 * Shows a fixed-size dialog that offers two choices, listening to the class or doing the exercise,
 * and forwards the choice to the ExeOperation it was given. onCreate builds the layout and
 * attaches one click listener to each button. Each listener dismisses the dialog and then calls
 * listenClass or doExe through the exeOperation field.
 */
package com.pelrelor.player.player.vod.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.pelrelor.player.R;
import com.pelrelor.player.player.vod.inter.ExeOperation;
import com.pelrelor.player.player.vod.utils.MultiUtils;

public class ShowExeDialog extends Dialog {
    private Context context;
    /**
     * Package-private so that the two click listeners can call it.
     */
    ExeOperation exeOperation;

    public ShowExeDialog(Context context, ExeOperation exeOperation) {
        super(context, R.style.DeleteFileDialog);
        this.context = context;
        this.exeOperation = exeOperation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content and listeners are built when Dialog calls onCreate, which happens when the
        // dialog is first shown, not in the constructor.
        init();

    }

    private void init() {
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.dialog_exe, null);
        setContentView(contentView);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The size is given as 285 by 185 dp and converted with MultiUtils.dipToPx before it is
        // applied to the window.
        params.width = MultiUtils.dipToPx(context, 285);
        params.height = MultiUtils.dipToPx(context, 185);
        window.setAttributes(params);
        // Touching outside the dialog does not close it.
        setCanceledOnTouchOutside(false);

        Button btnListenClass = (Button) contentView.findViewById(R.id.btn_listen_class);

        Button btnDoExe = (Button) contentView.findViewById(R.id.btn_do_exe);

        btnListenClass.setOnClickListener(new ListenClassClickListener(this));
        btnDoExe.setOnClickListener(new DoExeClickListener(this));

    }


}
