/*
 * ButterKnife binding for SchoolInspectorMainActivity. The constructor finds five views in the
 * source view and stores them in the activity's fields. It also attaches a debouncing listener
 * that calls onClickView on button_school clicks. unbind clears all of this and can run only once.
 */
package com.pelrelor.mine.schoolInspector;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.mine.R;

public class SchoolInspectorMainActivity_ViewBinding implements Unbinder {
  private SchoolInspectorMainActivity target;

  private View buttonSchoolView;

  @UiThread
  public SchoolInspectorMainActivity_ViewBinding(SchoolInspectorMainActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolInspectorMainActivity_ViewBinding(final SchoolInspectorMainActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or has the wrong type; the text names the field in that error.
    target.schoolImage = Utils.findRequiredViewAsType(source, R.id.school_image, "field 'schoolImage'", ImageView.class);
    target.schoolText = Utils.findRequiredViewAsType(source, R.id.school_text, "field 'schoolText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_school, "field 'buttonSchool' and method 'onClickView'");
    target.buttonSchool = Utils.castView(view, R.id.button_school, "field 'buttonSchool'", LinearLayout.class);
    buttonSchoolView = view;
    // The debouncing listener drops clicks that follow too quickly after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView();
      }
    });
    target.scoolPreserve = Utils.findRequiredViewAsType(source, R.id.scool_preserve, "field 'scoolPreserve'", LinearLayout.class);
    target.reOut = Utils.findRequiredViewAsType(source, R.id.reOut, "field 'reOut'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolInspectorMainActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.schoolImage = null;
    target.schoolText = null;
    target.buttonSchool = null;
    target.scoolPreserve = null;
    target.reOut = null;

    // Removes the listener, which holds a reference to the activity.
    buttonSchoolView.setOnClickListener(null);
    buttonSchoolView = null;
  }
}
