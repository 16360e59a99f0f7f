// Stand-in for RichText (com.zzhoujay.richtext), which the Maven registry doesn't serve.
package com.zzhoujay.richtext;

import android.widget.TextView;

import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.callback.OnImageClickListener;
import com.zzhoujay.richtext.callback.OnUrlClickListener;

/** Settings for showing one HTML text, made by {@link RichTextConfigBuild}. */
public class RichTextConfig {
    final String source;
    final Object tag;
    final ImageFixCallback imageFixCallback;
    final OnUrlClickListener onUrlClickListener;
    final OnImageClickListener onImageClickListener;
    final boolean clickable;

    private RichTextConfig(RichTextConfigBuild build) {
        source = build.source;
        tag = build.tag;
        imageFixCallback = build.imageFixCallback;
        onUrlClickListener = build.onUrlClickListener;
        onImageClickListener = build.onImageClickListener;
        clickable = build.clickable;
    }

    public static class RichTextConfigBuild {
        private final String source;
        private Object tag;
        private ImageFixCallback imageFixCallback;
        private OnUrlClickListener onUrlClickListener;
        private OnImageClickListener onImageClickListener;
        private boolean clickable;

        RichTextConfigBuild(String source) {
            this.source = source;
        }

        /** Ties the text to tag (e.g. the Activity) so that RichText.clear(tag) releases it. */
        public RichTextConfigBuild bind(Object tag) {
            this.tag = tag;
            return this;
        }

        public RichTextConfigBuild fix(ImageFixCallback callback) {
            imageFixCallback = callback;
            return this;
        }

        public RichTextConfigBuild urlClick(OnUrlClickListener listener) {
            onUrlClickListener = listener;
            return this;
        }

        public RichTextConfigBuild imageClick(OnImageClickListener listener) {
            onImageClickListener = listener;
            return this;
        }

        /** Whether links and images react to taps. */
        public RichTextConfigBuild clickable(boolean clickable) {
            this.clickable = clickable;
            return this;
        }

        /** Cache mode; this stand-in keeps no cache, so every mode shows the same. */
        public RichTextConfigBuild cache(int cacheType) {
            return this;
        }

        /** Renders the text into textView now. */
        public RichText into(TextView textView) {
            RichText richText = new RichText(new RichTextConfig(this), textView);
            richText.show();
            return richText;
        }
    }
}
