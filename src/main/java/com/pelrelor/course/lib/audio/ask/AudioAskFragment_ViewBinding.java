/*
 * Binds the four views of AudioAskFragment from an inflated layout into the fragment's fields, and
 * clears them again on unbind. Each lookup throws if the id is missing or the view has another
 * type.
 */
package com.pelrelor.course.lib.audio.ask;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelor.course.lib.R;

public class AudioAskFragment_ViewBinding implements Unbinder {

    private AudioAskFragment target;

    public AudioAskFragment_ViewBinding(AudioAskFragment target, View source) {
        this.target = target;

        target.rbQuestions = Utils.findRequiredViewAsType(source, R.id.rbQuestions, "field 'rbQuestions'", RadioButton.class);
        target.rbComments = Utils.findRequiredViewAsType(source, R.id.rbComments, "field 'rbComments'", RadioButton.class);
        target.rgTab = Utils.findRequiredViewAsType(source, R.id.rgTab, "field 'rgTab'", RadioGroup.class);
        target.flFragment = Utils.findRequiredViewAsType(source, R.id.flFragment, "field 'flFragment'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        AudioAskFragment target = this.target;
        // The target is cleared before the fields are nulled, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rbQuestions = null;
        target.rbComments = null;
        target.rgTab = null;
        target.flFragment = null;
    }
}
