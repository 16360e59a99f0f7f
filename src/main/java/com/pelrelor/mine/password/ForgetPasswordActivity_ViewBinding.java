/*
 * Fills the password screen's seven view fields from a source view and wires the four clickable
 * ones to their handlers. Each clickable view is kept in its own field so unbind can remove its
 * listener; unbind also nulls every view field on the activity.
 */
package com.pelrelor.mine.password;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.common.ui.lib.widget.LollipopFixedWebView;
import com.pelrelor.mine.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    private ForgetPasswordActivity target;

    private View view2131427439;
    private View view2131427434;
    private View view2131427568;
    private View view2131427563;

    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
        // The decor view is the search root, so the layout must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
        this.target = target;

        View view;
        // A missing view or a wrong type throws at binding time instead of leaving a null field.
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
        // Send button: stored, and its taps go to onViewClicked, which starts the token and SMS
        // flow.
        view = Utils.findRequiredView(source, R.id.btnSendCode, "field 'btnSendCode' and method 'onViewClicked'");
        target.btnSendCode = Utils.castView(view, R.id.btnSendCode, "field 'btnSendCode'", Button.class);
        view2131427439 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Next button: its taps go to onNextClicked for validation and code verification.
        view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onNextClicked'");
        target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
        view2131427434 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextClicked(p0);
            }
        });
        // Delete icon: its taps clear the phone number without passing the view.
        view = Utils.findRequiredView(source, R.id.imgDelete, "field 'imgDelete' and method 'onImgDeleteClicked'");
        target.imgDelete = Utils.castView(view, R.id.imgDelete, "field 'imgDelete'", ImageView.class);
        view2131427568 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImgDeleteClicked();
            }
        });
        // Clear icon: its taps empty the code field.
        view = Utils.findRequiredView(source, R.id.imgClearCode, "field 'imgClearCode' and method 'onImgClearCodeClicked'");
        target.imgClearCode = Utils.castView(view, R.id.imgClearCode, "field 'imgClearCode'", ImageView.class);
        view2131427563 = view;
        // Debouncing drops rapid repeat taps on each of the four views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImgClearCodeClicked();
            }
        });
        // The web view is only assigned; it gets no click handler.
        target.bridgeWebView = Utils.findRequiredViewAsType(source, R.id.bridgeWebView, "field 'bridgeWebView'", LollipopFixedWebView.class);
    }

    @Override
    public void unbind() {
        ForgetPasswordActivity target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etMobile = null;
        target.etCode = null;
        target.btnSendCode = null;
        target.btnNext = null;
        target.imgDelete = null;
        target.imgClearCode = null;
        target.bridgeWebView = null;

        // Each kept view loses its listener so it no longer references the activity.
        view2131427439.setOnClickListener(null);
        view2131427439 = null;
        view2131427434.setOnClickListener(null);
        view2131427434 = null;
        view2131427568.setOnClickListener(null);
        view2131427568 = null;
        view2131427563.setOnClickListener(null);
        view2131427563 = null;
    }
}
