/*
 * Binds the fragment's recyclerview field to R.id.recyclerview on construction, failing if that
 * view is missing or of the wrong type, and clears the field on unbind.
 */
package com.pelrelor.course.lib.audio.note;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelor.course.lib.R;

public class AudioNoteFragment_ViewBinding implements Unbinder {
    private AudioNoteFragment target;

    public AudioNoteFragment_ViewBinding(AudioNoteFragment target, View source) {
        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AudioNoteFragment target = this.target;
        // unbind works only once; a second call throws because the target has already been
        // dropped.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
    }
}
