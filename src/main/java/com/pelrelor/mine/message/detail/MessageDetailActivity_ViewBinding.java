/*
 * Binds MessageDetailActivity's five view fields by id from a root view and routes taps on tvToQa
 * to onClickToQa; unbind clears those fields and detaches the click listener, and may run only
 * once.
 */
package com.pelrelor.mine.message.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.common.ui.lib.widget.RichTextView;
import com.pelrelor.mine.R;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  /**
   * Keeps the tvToQa view so unbind can remove its click listener after the target field is
   * cleared.
   */
  private View view2131428119;

  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MessageDetailActivity_ViewBinding(final MessageDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvReference = Utils.findRequiredViewAsType(source, R.id.tvReference, "field 'tvReference'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", RichTextView.class);
    view = Utils.findRequiredView(source, R.id.tvToQa, "field 'tvToQa' and method 'onClickToQa'");
    target.tvToQa = Utils.castView(view, R.id.tvToQa, "field 'tvToQa'", TextView.class);
    view2131428119 = view;
    // The debouncing listener filters out rapid repeated taps before calling onClickToQa.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToQa();
      }
    });
  }

  @Override
  public void unbind() {
    MessageDetailActivity target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvReference = null;
    target.tvContent = null;
    target.tvToQa = null;

    view2131428119.setOnClickListener(null);
    view2131428119 = null;
  }
}
