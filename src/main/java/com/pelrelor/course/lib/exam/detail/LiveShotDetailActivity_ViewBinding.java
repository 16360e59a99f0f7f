/*
 * Binds the views of LiveShotDetailActivity to its fields and sends clicks on five views to its
 * onViewClicked. The constructor looks up each id under the given root, stores typed views in the
 * activity and keeps its own references to the clickable views. unbind uses those references to
 * detach the listeners and null every field.
 */
package com.pelrelor.course.lib.exam.detail;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.course.lib.R;

public class LiveShotDetailActivity_ViewBinding implements Unbinder {
  private LiveShotDetailActivity target;

  private View tvSignUpView;
  private View tvNavigationView;
  private View tvShareView;
  private View llCollectView;
  private View tvErrorFeedBackView;

  public LiveShotDetailActivity_ViewBinding(LiveShotDetailActivity target) {
    // The window's decor view is the search root, so every id bound below must be inside the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public LiveShotDetailActivity_ViewBinding(final LiveShotDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error message.
    target.vpShowBig = Utils.findRequiredViewAsType(source, R.id.vpShowBig, "field 'vpShowBig'", ViewPager.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tvIndex, "field 'tvIndex'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSignUp, "field 'tvSignUp' and method 'onViewClicked'");
    target.tvSignUp = Utils.castView(view, R.id.tvSignUp, "field 'tvSignUp'", TextView.class);
    tvSignUpView = view;
    // Every clickable view sends its click to the same onViewClicked. The activity tells them
    // apart by the view passed as p0, and DebouncingOnClickListener drops clicks that come too
    // close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNavigation, "field 'tvNavigation' and method 'onViewClicked'");
    target.tvNavigation = Utils.castView(view, R.id.tvNavigation, "field 'tvNavigation'", TextView.class);
    tvNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShare, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tvShare, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvIndex = Utils.findRequiredViewAsType(source, R.id.rvIndex, "field 'rvIndex'", RecyclerView.class);
    target.cbCollect = Utils.findRequiredViewAsType(source, R.id.cbCollect, "field 'cbCollect'", CheckBox.class);
    // llCollect and tvErrorFeedBack get only a click handler and no activity field, so for them
    // unbind clears just the listener.
    view = Utils.findRequiredView(source, R.id.llCollect, "method 'onViewClicked'");
    llCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvErrorFeedBack, "method 'onViewClicked'");
    tvErrorFeedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveShotDetailActivity target = this.target;
    // target is cleared before anything else, so a second unbind throws here instead of working on
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpShowBig = null;
    target.tvIndex = null;
    target.tvDesc = null;
    target.tvSignUp = null;
    target.tvNavigation = null;
    target.tvShare = null;
    target.rvIndex = null;
    target.cbCollect = null;

    // Each listener removed here holds a reference to target, so detaching them stops the views
    // from reaching the activity through their listeners.
    tvSignUpView.setOnClickListener(null);
    tvSignUpView = null;
    tvNavigationView.setOnClickListener(null);
    tvNavigationView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    tvErrorFeedBackView.setOnClickListener(null);
    tvErrorFeedBackView = null;
  }
}
