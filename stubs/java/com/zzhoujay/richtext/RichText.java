// Stand-in for RichText (com.zzhoujay.richtext), which the Maven registry doesn't serve.
// HTML is rendered by android.text.Html; images show as grey placeholders of the size the
// ImageFixCallback gives while loading (no image is fetched).
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** HTML shown in a TextView, with link and image taps reported to the configured listeners. */
public class RichText {
    private static final int PLACEHOLDER_COLOR = 0xFFDDDDDD;
    private static final Map<Object, List<RichText>> BOUND = new HashMap<>();

    private final RichTextConfig config;
    private final TextView textView;

    RichText(RichTextConfig config, TextView textView) {
        this.config = config;
        this.textView = textView;
    }

    /** Creates the image cache directory under the app's cache dir. */
    public static void initCacheDir(Context context) {
        new File(context.getCacheDir(), "richText").mkdirs();
    }

    public static RichTextConfig.RichTextConfigBuild fromHtml(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }

    /** Releases every text bound to tag. */
    public static synchronized void clear(Object tag) {
        // Only the list kept for tag is dropped. The library also stops that text's image loading
        // and frees its images, which this stub never loads.
        BOUND.remove(tag);
    }

    void show() {
        if (config.tag != null) {
            synchronized (RichText.class) {
                List<RichText> list = BOUND.get(config.tag);
                if (list == null) {
                    BOUND.put(config.tag, list = new ArrayList<>());
                }
                list.add(this);
            }
        }
        final List<String> imageUrls = new ArrayList<>();
        Spanned html = Html.fromHtml(config.source, Html.FROM_HTML_MODE_LEGACY, source -> {
            ImageHolder holder = new ImageHolder();
            // Only onInit and onLoading are called here. The library, which does load images, goes
            // on to onSizeReady and onImageReady, or onFailure. Sizes set in those later steps
            // therefore never reach the placeholder in this stub.
            if (config.imageFixCallback != null) {
                config.imageFixCallback.onInit(holder);
                config.imageFixCallback.onLoading(holder);
            }
            imageUrls.add(source);
            Drawable placeholder = new ColorDrawable(PLACEHOLDER_COLOR);
            placeholder.setBounds(0, 0, Math.max(holder.getWidth(), 0), Math.max(holder.getHeight(), 0));
            return placeholder;
        }, null);
        SpannableStringBuilder text = new SpannableStringBuilder(html);
        if (config.clickable) {
            for (final URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
                replace(text, span, new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (config.onUrlClickListener == null || !config.onUrlClickListener.urlClicked(span.getURL())) {
                            span.onClick(widget);
                        }
                    }
                });
            }
            ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
            for (int i = 0; i < images.length; i++) {
                final int position = i;
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (config.onImageClickListener != null) {
                            config.onImageClickListener.imageClicked(imageUrls, position);
                        }
                    }
                }, text.getSpanStart(images[i]), text.getSpanEnd(images[i]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(text);
    }

    private static void replace(SpannableStringBuilder text, Object old, Object span) {
        int start = text.getSpanStart(old);
        int end = text.getSpanEnd(old);
        text.removeSpan(old);
        text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
