/*
 * A TextView that renders an HTML string with the RichText library and also serves as that
 * library's image-size callback. setRichText strips the paragraph tags from single-paragraph
 * input, then binds the HTML with this view passed to fix, so the image callbacks below size each
 * image as it loads. Link taps open a routed web page carrying the URL, and image taps are only
 * logged.
 */
package com.pelrelor.common.ui.lib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.ScreenUtils;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.ImageFixCallback;

public class RichTextView extends AppCompatTextView implements ImageFixCallback {

    public RichTextView(Context context) {
        this(context, null);
    }

    public RichTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RichTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setRichText(String content) {
        // Null or empty input clears the view and skips the RichText setup entirely.
        if (content == null || content.equals("")) {
            this.setText("");
            return;
        }
        // 只有一个段落时去掉<p>标签
        if (content.contains("<p>") && content.contains("</p>")) {
            String[] pq = content.split("<p>");
            String[] eq = content.split("</");
            // Two pieces from each split mean exactly one "<p>" and one closing tag of any kind.
            // For example, "<p>hi</p>" becomes "hi", but "<p>a<b>b</b></p>" has two closing tags
            // and is left unchanged.
            if (pq.length == 2 && pq.length == eq.length) {
                content = content.replace("<p>", "");
                content = content.replace("</p>", "");
            }
        }
        // The same check repeated for upper-case tags, which the lower-case check above does not
        // match.
        if (content.contains("<P>") && content.contains("</P>")) {
            String[] pq = content.split("<P>");
            String[] eq = content.split("</");
            if (pq.length == 2 && pq.length == eq.length) {
                content = content.replace("<P>", "");
                content = content.replace("</P>", "");
            }
        }
        // The cache directory is initialised on every call, before the HTML is bound.
        RichText.initCacheDir(getContext());
        RichText.fromHtml(content).bind(getContext()).fix(this)
                .urlClick(url -> {
                    ARouter.getInstance().build("/base/web").withString("url", url).navigation();
                    return false;
                }).clickable(true).imageClick((imageUrls, position) -> {
            LogUtils.e("===imageClicked===");
        }).cache(0).into(this);
    }

    @Override
    public void onInit(ImageHolder holder) {
        LogUtils.d("init");
    }

    @Override
    public void onLoading(ImageHolder holder) {
        // Gives the image a 10x10 box until its real size is known.
        holder.setWidth(10);
        holder.setHeight(10);
        LogUtils.e("RichTextView", com.pelrelor.common.ui.lib.util.ScreenUtils.getScreenHeightDp() + "===onLoading==" + ScreenUtils.getScreenWidthPixels());
    }

    @Override
    public void onSizeReady(ImageHolder holder, int imageWidth, int imageHeight, ImageHolder.SizeHolder sizeHolder) {
        // Images may be as wide as the screen width less 69 dp. Wider images are scaled down
        // keeping their aspect ratio, and narrower ones keep their own size.
        int w = ScreenUtils.getScreenWidthPixels();
        w = w - ScreenUtils.dp2px(69);
        // 按比例设置宽度
        int newWidth;
        int newHeight;
        if (imageWidth > w) {
            newWidth = w;
            // Multiplying before dividing keeps integer precision. With 900 px available, an
            // 1800x1200 image becomes 900x600.
            newHeight = imageHeight * w / imageWidth;
        } else {
            newWidth = imageWidth;
            newHeight = imageHeight;
        }
        holder.setWidth(newWidth);
        holder.setHeight(newHeight);
        LogUtils.e("RichTextView", newWidth + "===onSizeReady==" + newHeight);
    }

    @Override
    public void onImageReady(ImageHolder holder, int width, int height) {
        int newWidth;
        int newHeight;
        int w = ScreenUtils.getScreenWidthPixels();
        w = w - ScreenUtils.dp2px(69);
        // The same fit-to-width rule as onSizeReady, applied to the loaded size, with the result
        // written to the log.
        if (width > w) {
            newWidth = w;
            newHeight = height * w / width;
        } else {
            newWidth = width;
            newHeight = height;
        }
        LogUtils.e("RichTextView", newWidth + "===onImageReady==" + newHeight);
    }

    @Override
    public void onFailure(ImageHolder holder, Exception e) {
        // A failed image collapses to zero size so it takes no space in the text.
        holder.setWidth(0);
        holder.setHeight(0);
        LogUtils.e("RichTextView", "===onFailure==" + e);
    }
}
