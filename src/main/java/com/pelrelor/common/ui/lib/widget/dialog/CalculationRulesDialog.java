/*
 * Dialog in the CommonDialog style that shows the calculation rules layout and closes from its
 * close icon. Layout and views are set up in onCreate, so the close handler exists only once the
 * dialog has first been shown.
 */
package com.pelrelor.common.ui.lib.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.pelrelor.common.ui.lib.R;

/**
 * @Description:评测计算规则
 */
public class CalculationRulesDialog extends Dialog {
    private ImageView ivClose;
    public CalculationRulesDialog(@NonNull Context context) {
        super(context,R.style.CommonDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_calculation_rules);
        initView();
    }

    private void initView() {
        ivClose = findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new CalculationRulesDialogCloseListener(this));

    }
}
