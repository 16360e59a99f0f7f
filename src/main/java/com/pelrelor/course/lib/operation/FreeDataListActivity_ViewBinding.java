/*
 * Binds FreeDataListActivity's views and click handlers from a root view. Each field is found by
 * id and type-checked. The three clickable views get debounced listeners that forward to
 * onJoinedClick, onBackClick and onProjectClick. Those clickable views are also kept in fields so
 * unbind can detach their listeners. unbind clears the target and every bound field, and it throws
 * if called a second time.
 */
package com.pelrelor.course.lib.operation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.course.lib.R;

public class FreeDataListActivity_ViewBinding implements Unbinder {
  private FreeDataListActivity target;

  private View joinedView;

  private View backView;

  private View projectSwitchView;

  public FreeDataListActivity_ViewBinding(FreeDataListActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FreeDataListActivity_ViewBinding(final FreeDataListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.rvFreeDataList = Utils.findRequiredViewAsType(source, R.id.rvFreeDataList, "field 'rvFreeDataList'", RecyclerView.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tvProject, "field 'tvProject'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvJoined, "field 'tvJoined' and method 'onJoinedClick'");
    target.tvJoined = Utils.castView(view, R.id.tvJoined, "field 'tvJoined'", TextView.class);
    joinedView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables clicking,
    // which stops double taps from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onJoinedClick takes no argument, so the clicked view is not passed.
        target.onJoinedClick();
      }
    });
    target.llFreeData = Utils.findRequiredViewAsType(source, R.id.llFreeData, "field 'llFreeData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivFreeDataBack, "field 'ivFreeDataBack' and method 'onBackClick'");
    target.ivFreeDataBack = Utils.castView(view, R.id.ivFreeDataBack, "field 'ivFreeDataBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    target.tvFreeDataTitle = Utils.findRequiredViewAsType(source, R.id.tvFreeDataTitle, "field 'tvFreeDataTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tvFreeDataProjectSwitch, "field 'tvFreeDataProjectSwitch' and method 'onProjectClick'");
    target.tvFreeDataProjectSwitch = Utils.castView(view, R.id.tvFreeDataProjectSwitch, "field 'tvFreeDataProjectSwitch'", AppCompatTextView.class);
    projectSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProjectClick(p0);
      }
    });
    target.rlFreeDataTitle = Utils.findRequiredViewAsType(source, R.id.rlFreeDataTitle, "field 'rlFreeDataTitle'", RelativeLayout.class);
    target.rlFreeDataRight = Utils.findRequiredViewAsType(source, R.id.rlFreeDataRight, "field 'rlFreeDataRight'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FreeDataListActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFreeDataList = null;
    target.tvProject = null;
    target.tvJoined = null;
    target.llFreeData = null;
    target.ivFreeDataBack = null;
    target.tvFreeDataTitle = null;
    target.tvFreeDataProjectSwitch = null;
    target.rlFreeDataTitle = null;
    target.rlFreeDataRight = null;

    // Detaching the listeners stops these views from keeping a reference to the activity after
    // unbinding.
    joinedView.setOnClickListener(null);
    joinedView = null;
    backView.setOnClickListener(null);
    backView = null;
    projectSwitchView.setOnClickListener(null);
    projectSwitchView = null;
  }
}
