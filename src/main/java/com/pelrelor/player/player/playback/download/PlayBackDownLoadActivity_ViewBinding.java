/*
 * ButterKnife binder for PlayBackDownLoadActivity. The constructor finds tvLoad under the given
 * root view, or under the window's decor view, and assigns it to the activity; unbind clears it.
 */
package com.pelrelor.player.player.playback.download;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelor.player.R;

public class PlayBackDownLoadActivity_ViewBinding implements Unbinder {
    private PlayBackDownLoadActivity target;

    public PlayBackDownLoadActivity_ViewBinding(PlayBackDownLoadActivity target) {
        // When no root view is given, the views are looked up in the activity's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public PlayBackDownLoadActivity_ViewBinding(PlayBackDownLoadActivity target, View source) {
        this.target = target;
        target.tvLoad = Utils.findRequiredViewAsType(source, R.id.tvLoad, "field 'tvLoad'", TextView.class);
    }

    @Override public void unbind() {
        PlayBackDownLoadActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLoad = null;
    }
}
