/*
 * Wraps HTML fragments in whole pages for a WebView, with CSS for line height, size, colour and
 * images, or strips tags with a regular expression to get text for a TextView.
 */
package com.pelrelor.common.ui.lib.util;

import android.text.Html;
import android.text.TextUtils;

/**
 * 富文本工具类：给 WebView 包一层带样式的 HTML，或从 HTML 里取出文字给 TextView。
 */
public class HtmlUtils {

    private HtmlUtils() {
    }

    /**
     * 包成完整页面：正文行高、字号（px，页面按默认 980px 视口缩放显示）、文字颜色，图片不超出屏宽。
     */
    public static String formatHtml(String content, String lineHeight, String fontSize, String color) {
        // The values go into the CSS without escaping; fontSize is a bare number that gets px
        // added, so "16" gives 16px.
        return "<html><head><style>body{line-height:" + lineHeight + ";font-size:" + fontSize + "px;color:" + color
                + ";word-wrap:break-word;} img{max-width:100%;height:auto;}</style></head><body>"
                + (content == null ? "" : content) + "</body></html>";
    }

    /**
     * 给移动端页面加上视口与 1.5 倍行高，图片按屏宽缩放。
     */
    public static String addLineHeight(String html) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0\">"
                + "<style>body{line-height:1.5;word-wrap:break-word;} img{max-width:100%;height:auto;}</style></head><body>"
                + (html == null ? "" : html) + "</body></html>";
    }

    /**
     * 去掉所有标签（图片、段落等），只留文字与实体，交给 Html.fromHtml 显示。
     */
    public static String getTextFromHtml(String html) {
        if (TextUtils.isEmpty(html)) {
            return "";
        }
        // The pattern removes everything from a < to the next >, so entities such as &amp; stay
        // for htmlDecode to resolve; a stray < with no > after it is kept.
        return html.replaceAll("<[^>]*>", "").trim();
    }

    /**
     * 去掉标签并把 &amp;nbsp;、&amp;lt; 等实体还原成字符。
     */
    public static String htmlDecode(String html) {
        return Html.fromHtml(getTextFromHtml(html)).toString().trim();
    }
}
