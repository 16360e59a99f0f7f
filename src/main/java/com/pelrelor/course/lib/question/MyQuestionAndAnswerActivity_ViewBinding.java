/*
 * Binds the activity's recyclerview field to the view with id recyclerview, failing if that view
 * is missing, and clears the field on unbind.
 */
package com.pelrelor.course.lib.question;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelor.course.lib.R;

public class MyQuestionAndAnswerActivity_ViewBinding implements Unbinder {
    private MyQuestionAndAnswerActivity target;

    @UiThread
    public MyQuestionAndAnswerActivity_ViewBinding(MyQuestionAndAnswerActivity target) {
        // Searches the window's decor view, so the layout must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyQuestionAndAnswerActivity_ViewBinding(MyQuestionAndAnswerActivity target, View source) {
        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyQuestionAndAnswerActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
    }
}
