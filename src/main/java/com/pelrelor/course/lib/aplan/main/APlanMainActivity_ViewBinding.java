/*
 * Binds the views of an APlanMainActivity layout into the activity's fields and wires eight of
 * them to the activity's shared onViewClicked handler. The constructor looks up each id under a
 * root view, casts it to the field's declared type and stores it on the target. The eight
 * clickable views are also kept in this object's own fields so their listeners can be detached
 * later. unbind reverses all of this once: it clears the target's fields, removes each click
 * listener and drops the held views, and a second call throws.
 */
package com.pelrelor.course.lib.aplan.main;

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

import com.pelrelor.common.ui.lib.widget.AutoScrollview;
import com.pelrelor.course.lib.R;

public class APlanMainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private APlanMainActivity target;

  /**
   * Each of the eight View fields holds one clickable view only so that unbind can clear its
   * listener; they stay null until the binding constructor has run.
   */
  private View view7f0b068b;

  private View view7f0b0296;

  private View view7f0b029a;

  private View view7f0b0293;

  private View view7f0b02bc;

  private View view7f0b02bb;

  private View view7f0b049a;

  private View view7f0b04a2;

  /**
   * Uses the window's decor view as the search root, so every bound id must already be in the
   * window's view tree when this runs, or the required lookups fail.
   */
  public APlanMainActivity_ViewBinding(APlanMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * For a clickable view the order is fixed: find the raw view, cast it for the field, remember
   * it, then attach its listener. The string arguments feed the helpers' error messages when an id
   * is missing or its view has the wrong type.
   */
  public APlanMainActivity_ViewBinding(final APlanMainActivity target, View source) {
    this.target = target;

    View view;
    target.tvTotalProgress = Utils.findRequiredViewAsType(source, R.id.tvTotalProgress, "field 'tvTotalProgress'", AppCompatTextView.class);
    target.tvARank = Utils.findRequiredViewAsType(source, R.id.tvARank, "field 'tvARank'", AppCompatTextView.class);
    // The description names both the field and onViewClicked because this one view serves both
    // purposes.
    view = Utils.findRequiredView(source, R.id.tvLookARank, "field 'tvLookARank' and method 'onViewClicked'");
    target.tvLookARank = Utils.castView(view, R.id.tvLookARank, "field 'tvLookARank'", AppCompatTextView.class);
    view7f0b068b = view;
    // The debouncing listener collapses taps arriving in quick succession into one call. Every
    // clickable view forwards itself to the same target.onViewClicked, so that method has to tell
    // the views apart by the argument it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvStudyReport = Utils.findRequiredViewAsType(source, R.id.rvStudyReport, "field 'rvStudyReport'", RecyclerView.class);
    target.llStudyReport = Utils.findRequiredViewAsType(source, R.id.llStudyReport, "field 'llStudyReport'", LinearLayout.class);
    target.tvErrorBookNum = Utils.findRequiredViewAsType(source, R.id.tvErrorBookNum, "field 'tvErrorBookNum'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.llErrorBook, "field 'llErrorBook' and method 'onViewClicked'");
    target.llErrorBook = Utils.castView(view, R.id.llErrorBook, "field 'llErrorBook'", LinearLayout.class);
    view7f0b0296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFavoriteNum = Utils.findRequiredViewAsType(source, R.id.tvFavoriteNum, "field 'tvFavoriteNum'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.llFavorite, "field 'llFavorite' and method 'onViewClicked'");
    target.llFavorite = Utils.castView(view, R.id.llFavorite, "field 'llFavorite'", LinearLayout.class);
    view7f0b029a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDoRecordNum = Utils.findRequiredViewAsType(source, R.id.tvDoRecordNum, "field 'tvDoRecordNum'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.llDoRecord, "field 'llDoRecord' and method 'onViewClicked'");
    target.llDoRecord = Utils.castView(view, R.id.llDoRecord, "field 'llDoRecord'", LinearLayout.class);
    view7f0b0293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDataNum = Utils.findRequiredViewAsType(source, R.id.tvDataNum, "field 'tvDataNum'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.llMyData, "field 'llMyData' and method 'onViewClicked'");
    target.llMyData = Utils.castView(view, R.id.llMyData, "field 'llMyData'", LinearLayout.class);
    view7f0b02bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBookNum = Utils.findRequiredViewAsType(source, R.id.tvBookNum, "field 'tvBookNum'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.llMyBook, "field 'llMyBook' and method 'onViewClicked'");
    target.llMyBook = Utils.castView(view, R.id.llMyBook, "field 'llMyBook'", LinearLayout.class);
    view7f0b02bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use the one-step findRequiredViewAsType, because no raw
    // reference needs to be kept for them.
    target.llMyEmpty = Utils.findRequiredViewAsType(source, R.id.llMyEmpty, "field 'llMyEmpty'", LinearLayout.class);
    target.llStudyData = Utils.findRequiredViewAsType(source, R.id.llStudyData, "field 'llStudyData'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", AutoScrollview.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlLeft, "field 'rlLeft' and method 'onViewClicked'");
    target.rlLeft = Utils.castView(view, R.id.rlLeft, "field 'rlLeft'", RelativeLayout.class);
    view7f0b049a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlMiddle = Utils.findRequiredViewAsType(source, R.id.rlMiddle, "field 'rlMiddle'", RelativeLayout.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tvRule, "field 'tvRule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlRight, "field 'rlRight' and method 'onViewClicked'");
    target.rlRight = Utils.castView(view, R.id.rlRight, "field 'rlRight'", RelativeLayout.class);
    view7f0b04a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    APlanMainActivity target = this.target;
    // The first unbind nulled target, so a second call fails at once instead of touching a cleared
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding stops referencing the activity even if a later
    // step throws.
    this.target = null;

    // Nulls every field set in the constructor, so the activity no longer holds views after
    // unbinding; from then on any access to these fields from the activity yields null.
    target.tvTotalProgress = null;
    target.tvARank = null;
    target.tvLookARank = null;
    target.rvStudyReport = null;
    target.llStudyReport = null;
    target.tvErrorBookNum = null;
    target.llErrorBook = null;
    target.tvFavoriteNum = null;
    target.llFavorite = null;
    target.tvDoRecordNum = null;
    target.llDoRecord = null;
    target.tvDataNum = null;
    target.llMyData = null;
    target.tvBookNum = null;
    target.llMyBook = null;
    target.llMyEmpty = null;
    target.llStudyData = null;
    target.scrollView = null;
    target.ivLeft = null;
    target.rlLeft = null;
    target.tvTitle = null;
    target.rlMiddle = null;
    target.tvRule = null;
    target.rlRight = null;
    target.rlTitle = null;

    // Removing the listener breaks the link from view to anonymous listener to target, and nulling
    // the field drops this object's own reference. These lines assume the constructor completed,
    // since each of the eight fields is dereferenced.
    view7f0b068b.setOnClickListener(null);
    view7f0b068b = null;
    view7f0b0296.setOnClickListener(null);
    view7f0b0296 = null;
    view7f0b029a.setOnClickListener(null);
    view7f0b029a = null;
    view7f0b0293.setOnClickListener(null);
    view7f0b0293 = null;
    view7f0b02bc.setOnClickListener(null);
    view7f0b02bc = null;
    view7f0b02bb.setOnClickListener(null);
    view7f0b02bb = null;
    view7f0b049a.setOnClickListener(null);
    view7f0b049a = null;
    view7f0b04a2.setOnClickListener(null);
    view7f0b04a2 = null;
  }
}
