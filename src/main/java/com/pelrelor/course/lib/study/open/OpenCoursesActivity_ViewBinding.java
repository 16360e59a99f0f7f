/*
 * Binds the activity's header and content views by id and clears them again on unbind. The
 * one-argument constructor searches the window's decor view, so it must run after the layout has
 * been set. Each lookup throws if the id is missing or the view has the wrong type, naming the
 * quoted field in the message.
 */
package com.pelrelor.course.lib.study.open;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelor.course.lib.R;

public class OpenCoursesActivity_ViewBinding implements Unbinder {
    private OpenCoursesActivity target;

    @UiThread
    public OpenCoursesActivity_ViewBinding(OpenCoursesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OpenCoursesActivity_ViewBinding(OpenCoursesActivity target, View source) {
        this.target = target;

        target.tvNumOne = Utils.findRequiredViewAsType(source, R.id.tvNumOne, "field 'tvNumOne'", TextView.class);
        // The connector lines are bound as plain View, so no type check applies to them.
        target.vLine1 = Utils.findRequiredView(source, R.id.vLine1, "field 'vLine1'");
        target.tvNumTwo = Utils.findRequiredViewAsType(source, R.id.tvNumTwo, "field 'tvNumTwo'", TextView.class);
        target.vLine2 = Utils.findRequiredView(source, R.id.vLine2, "field 'vLine2'");
        target.tvNumThree = Utils.findRequiredViewAsType(source, R.id.tvNumThree, "field 'tvNumThree'", TextView.class);
        target.tvDescOne = Utils.findRequiredViewAsType(source, R.id.tvDescOne, "field 'tvDescOne'", TextView.class);
        target.tvDescTwo = Utils.findRequiredViewAsType(source, R.id.tvDescTwo, "field 'tvDescTwo'", TextView.class);
        target.tvDescThree = Utils.findRequiredViewAsType(source, R.id.tvDescThree, "field 'tvDescThree'", TextView.class);
        target.frameContent = Utils.findRequiredViewAsType(source, R.id.frameContent, "field 'frameContent'", FrameLayout.class);
        target.llNumTwo = Utils.findRequiredViewAsType(source, R.id.llNumTwo, "field 'llNumTwo'", LinearLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        OpenCoursesActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before nulling the fields makes the check above reject a second unbind
        // with IllegalStateException. The same ten fields that the constructor bound are then
        // released.
        this.target = null;

        target.tvNumOne = null;
        target.vLine1 = null;
        target.tvNumTwo = null;
        target.vLine2 = null;
        target.tvNumThree = null;
        target.tvDescOne = null;
        target.tvDescTwo = null;
        target.tvDescThree = null;
        target.frameContent = null;
        target.llNumTwo = null;
    }
}
