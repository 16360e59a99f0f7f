/*
 * Binds the fragment's rvDirectory field to the view with that id through ButterKnife and clears
 * it again on unbind.
 */
package com.pelrelor.course.lib.audio.directory;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelor.course.lib.R;

public class AudioDirectoryFragment_ViewBinding implements Unbinder {
    private AudioDirectoryFragment target;

    public AudioDirectoryFragment_ViewBinding(AudioDirectoryFragment target, View source) {
        this.target = target;

        // Fails at once if the layout lacks this id or the view is not a RecyclerView.
        target.rvDirectory = Utils.findRequiredViewAsType(source, R.id.rvDirectory, "field 'rvDirectory'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AudioDirectoryFragment target = this.target;
        // A second unbind throws because target is set to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvDirectory = null;
    }
}
