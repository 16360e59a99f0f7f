/*
 * Binds the teacher-comment fragment's layout views into its fields and routes taps on the two
 * submit buttons to the fragment's commit and commit2 methods. The constructor looks up each view
 * by id in source; ButterKnife's required lookups throw if an id is absent or has the wrong type.
 * The two button views are kept in fields so that unbind can detach their listeners. unbind then
 * clears every field, and it may run only once per binding.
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

public class CommentTeacherFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private CommentTeacherFragment target;

  /**
   * Kept only so that unbind can remove the click listener from the btnCommit view.
   */
  private View view7f0b0079;

  private View view7f0b007a;

  public CommentTeacherFragment_ViewBinding(final CommentTeacherFragment target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.star1 = Utils.findRequiredViewAsType(source, R.id.star1, "field 'star1'", ImageView.class);
    target.star2 = Utils.findRequiredViewAsType(source, R.id.star2, "field 'star2'", ImageView.class);
    target.star3 = Utils.findRequiredViewAsType(source, R.id.star3, "field 'star3'", ImageView.class);
    target.star4 = Utils.findRequiredViewAsType(source, R.id.star4, "field 'star4'", ImageView.class);
    target.star5 = Utils.findRequiredViewAsType(source, R.id.star5, "field 'star5'", ImageView.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tvStar, "field 'tvStar'", TextView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
    // The view is looked up untyped first and then cast, so the same instance can be stored for
    // unbinding, typed into the field and given the listener.
    view = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'commit'");
    target.btnCommit = Utils.castView(view, R.id.btnCommit, "field 'btnCommit'", Button.class);
    view7f0b0079 = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the previous click is
    // re-enabled on the main thread, so a fast double tap calls commit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    target.rvComments = Utils.findRequiredViewAsType(source, R.id.rvComments, "field 'rvComments'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.llChat = Utils.findRequiredViewAsType(source, R.id.llChat, "field 'llChat'", LinearLayout.class);
    // The layout id differs from the field name: id_push_chat_layout fills layoutFloat.
    target.layoutFloat = Utils.findRequiredViewAsType(source, R.id.id_push_chat_layout, "field 'layoutFloat'", ShadowLayout.class);
    target.etCommentFloat = Utils.findRequiredViewAsType(source, R.id.etCommentFloat, "field 'etCommentFloat'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnCommitFloat, "field 'btnCommitFloat' and method 'commit2'");
    target.btnCommitFloat = Utils.castView(view, R.id.btnCommitFloat, "field 'btnCommitFloat'", Button.class);
    view7f0b007a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit2();
      }
    });
  }

  @Override
  public void unbind() {
    CommentTeacherFragment target = this.target;
    // Reading and nulling target first makes a repeated unbind fail fast instead of clearing
    // fields twice.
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

    // Removing the listeners drops the anonymous instances, which hold a reference to target.
    view7f0b0079.setOnClickListener(null);
    view7f0b0079 = null;
    view7f0b007a.setOnClickListener(null);
    view7f0b007a = null;
  }
}
