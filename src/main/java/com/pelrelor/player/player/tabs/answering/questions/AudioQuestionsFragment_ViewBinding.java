/*
 * Binds the views of an AudioQuestionsFragment to its fields and wires two click handlers, then
 * undoes all of it in unbind. The constructor looks up five views in source by id and keeps the
 * emoji button and the send button in fields, so unbind can later detach their listeners. unbind
 * may run only once, because a second call finds target null and throws.
 */
package com.pelrelor.player.player.tabs.answering.questions;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.common.ui.lib.widget.ShadowLayout;
import com.pelrelor.player.R;

public class AudioQuestionsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value here is what marks the bindings as already cleared.
   */
  private AudioQuestionsFragment target;

  private View view2131361940;

  private View view2131361896;

  /**
   * Each required lookup throws if source lacks the id, so every bound view must exist in source
   * before this runs.
   */
  public AudioQuestionsFragment_ViewBinding(final AudioQuestionsFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.etQuestion = Utils.findRequiredViewAsType(source, R.id.etQuestion, "field 'etQuestion'", EditText.class);
    target.mChatLayout = Utils.findRequiredViewAsType(source, R.id.id_push_chat_layout, "field 'mChatLayout'", ShadowLayout.class);
    // A single lookup serves both the mEmoji field and the click target, and the debouncing
    // listener forwards taps to onImgExpressionClicked.
    view = Utils.findRequiredView(source, R.id.imgExpression, "field 'mEmoji' and method 'onImgExpressionClicked'");
    target.mEmoji = Utils.castView(view, R.id.imgExpression, "field 'mEmoji'", ImageView.class);
    view2131361940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgExpressionClicked();
      }
    });
    target.mEmojiGrid = Utils.findRequiredViewAsType(source, R.id.id_push_emoji_grid, "field 'mEmojiGrid'", GridView.class);
    view = Utils.findRequiredView(source, R.id.btnSend, "method 'onBtnSendClicked'");
    view2131361896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSendClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AudioQuestionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any repeated call hits the check above.
    this.target = null;

    target.recyclerView = null;
    target.etQuestion = null;
    target.mChatLayout = null;
    target.mEmoji = null;
    target.mEmojiGrid = null;

    // Removing the listeners stops the kept views from calling into the fragment after unbinding.
    view2131361940.setOnClickListener(null);
    view2131361940 = null;
    view2131361896.setOnClickListener(null);
    view2131361896 = null;
  }
}
