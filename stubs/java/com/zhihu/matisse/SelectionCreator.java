// Stand-in for Matisse (com.zhihu.matisse), which the Maven registry doesn't serve.
package com.zhihu.matisse;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.Set;

/**
 * Picker options. Only the media types and maxSelectable reach the system picker; the options
 * of the gallery screen (count badges, orientation, thumbnails, preview, camera tile) have
 * nothing to act on here.
 */
public final class SelectionCreator {
    private final Matisse matisse;
    private final Set<MimeType> mimeTypes;
    private int maxSelectable = 1;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        this.mimeTypes = mimeTypes;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        return this;
    }

    public SelectionCreator showPreview(boolean showPreview) {
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        return this;
    }

    /** Opens the system picker; its answer comes to onActivityResult with requestCode. */
    public void forResult(int requestCode) {
        String[] types = new String[mimeTypes.size()];
        int i = 0;
        for (MimeType type : mimeTypes) {
            types[i++] = type.mimeType;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("image/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, types)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        try {
            if (matisse.fragment != null) {
                matisse.fragment.startActivityForResult(intent, requestCode);
            } else {
                matisse.activity.startActivityForResult(intent, requestCode);
            }
        } catch (ActivityNotFoundException e) {
            // No picker on the device: nothing is chosen.
        }
    }
}
