/*
 * Connects the fragment's annotated view fields and its two click methods to the inflated layout.
 * The constructor looks up each required view by id, assigns it into the fragment, and attaches
 * debounced click listeners that call commit and commit2. unbind reverses this by clearing the
 * fragment's view fields and removing both listeners. It may run only once per binding; a second
 * call throws.
 */
package com.pelrelor.player.player.tabs.answering.comment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.common.ui.lib.widget.ShadowLayout;
import com.pelrelor.player.R;

public class AudioCommentTeacherFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which lets a repeated unbind be detected.
   */
  private AudioCommentTeacherFragment target;

  /**
   * Both buttons are kept here so their listeners can still be removed after the fragment's button
   * fields are cleared.
   */
  private View btnCommitView;
  private View btnCommitFloatView;

  public AudioCommentTeacherFragment_ViewBinding(final AudioCommentTeacherFragment target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.star1 = Utils.findRequiredViewAsType(source, R.id.star1, "field 'star1'", ImageView.class);
    target.star2 = Utils.findRequiredViewAsType(source, R.id.star2, "field 'star2'", ImageView.class);
    target.star3 = Utils.findRequiredViewAsType(source, R.id.star3, "field 'star3'", ImageView.class);
    target.star4 = Utils.findRequiredViewAsType(source, R.id.star4, "field 'star4'", ImageView.class);
    target.star5 = Utils.findRequiredViewAsType(source, R.id.star5, "field 'star5'", ImageView.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tvStar, "field 'tvStar'", TextView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'commit'");
    target.btnCommit = Utils.castView(view, R.id.btnCommit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    // ButterKnife's debouncing listener ignores further clicks on any such listener until the
    // current click's frame has passed, so a quick double tap calls commit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    target.rvComments = Utils.findRequiredViewAsType(source, R.id.rvComments, "field 'rvComments'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'",
        NestedScrollView.class);
    target.llChat = Utils.findRequiredViewAsType(source, R.id.llChat, "field 'llChat'", LinearLayout.class);
    target.layoutFloat = Utils.findRequiredViewAsType(source, R.id.id_push_chat_layout, "field 'layoutFloat'",
        ShadowLayout.class);
    target.etCommentFloat = Utils.findRequiredViewAsType(source, R.id.etCommentFloat, "field 'etCommentFloat'",
        EditText.class);
    view = Utils.findRequiredView(source, R.id.btnCommitFloat, "field 'btnCommitFloat' and method 'commit2'");
    target.btnCommitFloat = Utils.castView(view, R.id.btnCommitFloat, "field 'btnCommitFloat'", Button.class);
    btnCommitFloatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit2();
      }
    });
  }

  @Override
  public void unbind() {
    AudioCommentTeacherFragment target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.star1 = null;
    target.star2 = null;
    target.star3 = null;
    target.star4 = null;
    target.star5 = null;
    target.tvStar = null;
    target.etComment = null;
    target.btnCommit = null;
    target.rvComments = null;
    target.scrollView = null;
    target.llChat = null;
    target.layoutFloat = null;
    target.etCommentFloat = null;
    target.btnCommitFloat = null;

    // Detaching the listeners stops the views from calling back into the fragment after unbinding.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    btnCommitFloatView.setOnClickListener(null);
    btnCommitFloatView = null;
  }
}
