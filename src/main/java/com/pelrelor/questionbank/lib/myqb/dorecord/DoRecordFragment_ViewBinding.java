/*
 * Connects DoRecordFragment's three view fields to the views with matching ids in the inflated
 * layout, and sets them back to null when unbind is called.
 */
package com.pelrelor.questionbank.lib.myqb.dorecord;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelor.questionbank.lib.R;

public class DoRecordFragment_ViewBinding implements Unbinder {
    private DoRecordFragment target;

    @UiThread
    public DoRecordFragment_ViewBinding(DoRecordFragment target, View source) {
        this.target = target;

        target.rvQuestionType = Utils.findRequiredViewAsType(source, R.id.rvQuestionType, "field 'rvQuestionType'", RecyclerView.class);
        target.rvDoRecord = Utils.findRequiredViewAsType(source, R.id.rvDoRecord, "field 'rvDoRecord'", RecyclerView.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DoRecordFragment target = this.target;
        // A second unbind throws because target is cleared on the first one; nulling the fields
        // drops the fragment's references to the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvQuestionType = null;
        target.rvDoRecord = null;
        target.rlEmpty = null;
    }
}
