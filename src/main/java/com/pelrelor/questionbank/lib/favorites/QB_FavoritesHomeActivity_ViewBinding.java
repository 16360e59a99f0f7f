/*
 * Connects the activity's two RecyclerViews and its empty-state layout to their fields by view id,
 * and clears those fields on unbind. The one-argument constructor searches the window's decor
 * view. findRequiredViewAsType throws if an id is missing or belongs to a view of another type.
 */
package com.pelrelor.questionbank.lib.favorites;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelor.questionbank.lib.R;

public class QB_FavoritesHomeActivity_ViewBinding implements Unbinder {
  private QB_FavoritesHomeActivity target;

  public QB_FavoritesHomeActivity_ViewBinding(QB_FavoritesHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QB_FavoritesHomeActivity_ViewBinding(QB_FavoritesHomeActivity target, View source) {
    this.target = target;

    target.rvQuestionType = Utils.findRequiredViewAsType(source, R.id.rvQuestionType, "field 'rvQuestionType'", RecyclerView.class);
    target.rvFavorites = Utils.findRequiredViewAsType(source, R.id.rvFavorites, "field 'rvFavorites'", RecyclerView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    QB_FavoritesHomeActivity target = this.target;
    // unbind can succeed only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvQuestionType = null;
    target.rvFavorites = null;
    target.rlEmpty = null;
  }
}
