// Stand-in for CC's livemodule demo module, which can't be had here.
package com.bokecc.livemodule.live.chat.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.EditText;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Emoji as text codes "[faceNN]" (NN = index in imgs, two digits) shown as images. The pictures are
 * framework drawables, as the module's own art can't be had; the last entry is the delete key.
 */
public class EmojiUtil {
    public static int[] imgs = {
            android.R.drawable.star_big_on, android.R.drawable.star_big_off,
            android.R.drawable.ic_dialog_info, android.R.drawable.ic_dialog_alert,
            android.R.drawable.ic_menu_help, android.R.drawable.ic_media_play,
            android.R.drawable.ic_lock_idle_alarm, android.R.drawable.ic_input_delete};

    private static final Pattern CODE = Pattern.compile("\\[face(\\d{2})]");

    /** Inserts emoji number index at the cursor, replacing any selection. */
    public static void addEmoji(Context context, EditText editText, int index) {
        if (index < 0 || index >= imgs.length - 1) {
            return;
        }
        String code = String.format(Locale.US, "[face%02d]", index);
        SpannableString span = new SpannableString(code);
        span.setSpan(imageSpan(context, index, (int) editText.getTextSize()), 0, code.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Editable text = editText.getText();
        int start = Math.min(editText.getSelectionStart(), editText.getSelectionEnd());
        int end = Math.max(editText.getSelectionStart(), editText.getSelectionEnd());
        if (start < 0) {
            start = end = text.length();
        }
        text.replace(start, end, span);
    }

    /** Deletes the emoji or the character before the cursor. */
    public static void deleteInputOne(EditText editText) {
        Editable text = editText.getText();
        int end = editText.getSelectionEnd();
        if (end <= 0) {
            return;
        }
        int start = Character.offsetByCodePoints(text, end, -1);
        Matcher m = CODE.matcher(text.subSequence(0, end));
        while (m.find()) {
            if (m.end() == end && Integer.parseInt(m.group(1)) < imgs.length - 1) {
                start = m.start();
            }
        }
        text.delete(start, end);
    }

    /** Shows each emoji code of msg as its image. */
    public static SpannableString parseFaceMsg(Context context, SpannableString msg) {
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        Matcher m = CODE.matcher(msg);
        while (m.find()) {
            int index = Integer.parseInt(m.group(1));
            if (index < imgs.length - 1) {
                msg.setSpan(imageSpan(context, index, size), m.start(), m.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return msg;
    }

    private static ImageSpan imageSpan(Context context, int index, int size) {
        Drawable drawable = context.getResources().getDrawable(imgs[index]);
        drawable.setBounds(0, 0, size, size);
        return new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
    }
}
