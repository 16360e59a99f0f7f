/*
 * Binds the certification fragment's views by resource id into its fields and routes clicks on
 * five of them to the fragment's single onViewClicked handler, using Butterknife helpers. The
 * constructor does all lookups at once against the given root view, and unbind later drops those
 * references and detaches the listeners. The two must be paired: unbind works once per binding,
 * and the fragment fields stay null after it until a new binding is made.
 */
package com.pelrelor.mine.certification.esign.phone;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.common.ui.lib.widget.ClearableEditText;
import com.pelrelor.mine.R;

public class CertificationFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the bound fields; unbind sets this to null, which is how a second
     * unbind call is detected.
     */
    private CertificationFragment target;

    /**
     * Views that carry click listeners, kept here so unbind can detach them even after the
     * fragment's own fields are cleared.
     */
    private View tvGetSmsCodeView;
    private View tvCommitApplyView;
    private View tvSwitchFaceView;
    private View tvFaceCertificationApplyView;
    private View tvSwitchPhoneView;

    /**
     * Each required lookup throws with a message naming the field if the id is missing from source
     * or the view is not of the requested class, so the layout must contain every id used below.
     */
    public CertificationFragment_ViewBinding(final CertificationFragment target, View source) {
        this.target = target;

        // Reused holder for views that need both a field and a click listener.
        View view;
        target.tvCertificationType = Utils.findRequiredViewAsType(source, R.id.tvCertificationType, "field 'tvCertificationType'", TextView.class);
        target.tvNameTip = Utils.findRequiredViewAsType(source, R.id.tvNameTip, "field 'tvNameTip'", AppCompatTextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", ClearableEditText.class);
        target.etCardNo = Utils.findRequiredViewAsType(source, R.id.etCardNo, "field 'etCardNo'", ClearableEditText.class);
        target.tvPhoneTip = Utils.findRequiredViewAsType(source, R.id.tvPhoneTip, "field 'tvPhoneTip'", AppCompatTextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", ClearableEditText.class);
        target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rlPhone, "field 'rlPhone'", LinearLayout.class);
        target.tvSmsCodeTip = Utils.findRequiredViewAsType(source, R.id.tvSmsCodeTip, "field 'tvSmsCodeTip'", AppCompatTextView.class);
        target.llSmsCodeTip = Utils.findRequiredViewAsType(source, R.id.llSmsCodeTip, "field 'llSmsCodeTip'", LinearLayout.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", ClearableEditText.class);
        // Lookup and cast are split so the same view object can also be stored for unbind and
        // given a listener; the description string names both the field and the handler for error
        // messages.
        view = Utils.findRequiredView(source, R.id.tvGetSmsCode, "field 'tvGetSmsCode' and method 'onViewClicked'");
        target.tvGetSmsCode = Utils.castView(view, R.id.tvGetSmsCode, "field 'tvGetSmsCode'", AppCompatTextView.class);
        tvGetSmsCodeView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap triggers one call;
        // every clickable view calls the same onViewClicked, which must tell them apart by the
        // view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field is typed as plain View, so no cast is requested.
        target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
        target.rlSmsCode = Utils.findRequiredViewAsType(source, R.id.rlSmsCode, "field 'rlSmsCode'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tvCommitApply, "field 'tvCommitApply' and method 'onViewClicked'");
        target.tvCommitApply = Utils.castView(view, R.id.tvCommitApply, "field 'tvCommitApply'", AppCompatTextView.class);
        tvCommitApplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSwitchFace, "field 'tvSwitchFace' and method 'onViewClicked'");
        target.tvSwitchFace = Utils.castView(view, R.id.tvSwitchFace, "field 'tvSwitchFace'", TextView.class);
        tvSwitchFaceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llPhoneCertification = Utils.findRequiredViewAsType(source, R.id.llPhoneCertification, "field 'llPhoneCertification'", LinearLayout.class);
        target.etFaceName = Utils.findRequiredViewAsType(source, R.id.etFaceName, "field 'etFaceName'", ClearableEditText.class);
        target.etFaceCardNo = Utils.findRequiredViewAsType(source, R.id.etFaceCardNo, "field 'etFaceCardNo'", ClearableEditText.class);
        view = Utils.findRequiredView(source, R.id.tvFaceCertificationApply, "field 'tvFaceCertificationApply' and method 'onViewClicked'");
        target.tvFaceCertificationApply = Utils.castView(view, R.id.tvFaceCertificationApply, "field 'tvFaceCertificationApply'", AppCompatTextView.class);
        tvFaceCertificationApplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSwitchPhone, "field 'tvSwitchPhone' and method 'onViewClicked'");
        target.tvSwitchPhone = Utils.castView(view, R.id.tvSwitchPhone, "field 'tvSwitchPhone'", TextView.class);
        tvSwitchPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llFaceCertification = Utils.findRequiredViewAsType(source, R.id.llFaceCertification, "field 'llFaceCertification'", LinearLayout.class);
    }

    /**
     * The target is read and nulled first, so a repeated call finds null and throws instead of
     * clearing fields twice.
     */
    @Override
    public void unbind() {
        CertificationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields lets it drop its view references once its view hierarchy
        // is gone.
        target.tvCertificationType = null;
        target.tvNameTip = null;
        target.etName = null;
        target.etCardNo = null;
        target.tvPhoneTip = null;
        target.etPhone = null;
        target.rlPhone = null;
        target.tvSmsCodeTip = null;
        target.llSmsCodeTip = null;
        target.etCode = null;
        target.tvGetSmsCode = null;
        target.vLine = null;
        target.rlSmsCode = null;
        target.tvCommitApply = null;
        target.tvSwitchFace = null;
        target.llPhoneCertification = null;
        target.etFaceName = null;
        target.etFaceCardNo = null;
        target.tvFaceCertificationApply = null;
        target.tvSwitchPhone = null;
        target.llFaceCertification = null;

        // Listeners are removed because each anonymous listener captures the fragment, which would
        // otherwise stay reachable through these views.
        tvGetSmsCodeView.setOnClickListener(null);
        tvGetSmsCodeView = null;
        tvCommitApplyView.setOnClickListener(null);
        tvCommitApplyView = null;
        tvSwitchFaceView.setOnClickListener(null);
        tvSwitchFaceView = null;
        tvFaceCertificationApplyView.setOnClickListener(null);
        tvFaceCertificationApplyView = null;
        tvSwitchPhoneView.setOnClickListener(null);
        tvSwitchPhoneView = null;
    }
}
