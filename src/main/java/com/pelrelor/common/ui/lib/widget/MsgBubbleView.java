package com.pelrelor.common.ui.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.pelrelor.common.ui.lib.R;

/**
 * Count badge whose width and background depend on how many digits the count has; heights are
 * shared by all three sizes.
 */
public class MsgBubbleView extends AppCompatTextView {
    /**
     * 一位数（1~9）
     */
    private int bubble_bg_first;
    /**
     * 两位数（10~99）
     */
    private int bubble_bg_second;
    /**
     * 三位数以上(100及以上)
     */
    private int bubble_bg_third;
    /**
     * 三个长度
     */
    private float[] bubble_withs = {18, 24.5f, 32};
    /**
     * 高
     */
    private float bubble_height = 18;
    /**
     * 消息条数
     */
    private int msg_num = 0;

    public MsgBubbleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    public MsgBubbleView(Context context) {
        this(context, null);
    }

    public MsgBubbleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initAttributes(AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.msgBubbleView);
        if (array == null) {
            return;
        }
        String withStringArray = array.getString(R.styleable.msgBubbleView_bubble_withs);
        if (!TextUtils.isEmpty(withStringArray)) {
            String[] split = withStringArray.split(",");
            for (int i = 0; i < split.length; i++) {
                // Entries map in order to the one-, two- and three-digit widths, so at most three
                // are allowed; missing ones keep their defaults.
                bubble_withs[i] = Float.valueOf(split[i]);
            }
        }
        bubble_height = array.getFloat(R.styleable.msgBubbleView_bubble_height, 18);
        msg_num = array.getInt(R.styleable.msgBubbleView_msg_num, 0);
        bubble_bg_first = array.getResourceId(R.styleable.msgBubbleView_bubble_bg_first, R.drawable.background_msg_num_1_9);
        bubble_bg_second = array.getResourceId(R.styleable.msgBubbleView_bubble_bg_second, R.drawable.background_msg_num_more_than_9);
        bubble_bg_third = array.getResourceId(R.styleable.msgBubbleView_bubble_bg_third, R.drawable.background_msg_num_more_than_9);
        // Applies the XML count once so visibility, background and text match it from the start.
        setMsgNum(msg_num);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A zero or negative count measures as 0x0 so the view takes no space, matching the GONE
        // set in setMsgNum.
        if (msg_num <= 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        // These thresholds must stay in step with the ones in setMsgNum.
        if (msg_num < 10) {
            setMeasuredDimension(dip2px(bubble_withs[0]), dip2px(bubble_height));
        } else if (msg_num < 100) {
            setMeasuredDimension(dip2px(bubble_withs[1]), dip2px(bubble_height));
        } else {
            setMeasuredDimension(dip2px(bubble_withs[2]), dip2px(bubble_height));
        }
    }

    public int dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel, e.g. 18dp at density 2.75 gives 49.5 + 0.5 =
        // 50px.
        return (int) (dpValue * scale + 0.5f);
    }

    public void setMsgNum(int msg_num) {
        this.msg_num = msg_num;
        if (msg_num <= 0) {
            setVisibility(View.GONE);
        } else if (msg_num < 10) {
            setVisibility(View.VISIBLE);
            setBackground(getResources().getDrawable(bubble_bg_first));
            setText(msg_num + "");
        } else if (msg_num < 100) {
            setVisibility(View.VISIBLE);
            setBackground(getResources().getDrawable(bubble_bg_second));
            setText(msg_num + "");
        } else {
            setVisibility(View.VISIBLE);
            setBackground(getResources().getDrawable(bubble_bg_third));
            // Counts of 100 and more always show the fixed label, so the third width only has to
            // fit three characters.
            setText("99+");
        }
    }

    public int getMsg_num() {
        return msg_num;
    }

    public void setMsg_num(int msg_num) {
        setMsgNum(msg_num);
    }

    public float[] getBubble_withs() {
        return bubble_withs;
    }

    public void setBubble_withs(float[] bubble_withs) {
        this.bubble_withs = bubble_withs;
    }

    public float getBubble_height() {
        return bubble_height;
    }

    public void setBubble_height(float bubble_height) {
        this.bubble_height = bubble_height;
    }

    public int getBubble_bg_first() {
        return bubble_bg_first;
    }

    public void setBubble_bg_first(int bubble_bg_first) {
        this.bubble_bg_first = bubble_bg_first;
    }

    public int getBubble_bg_second() {
        return bubble_bg_second;
    }

    public void setBubble_bg_second(int bubble_bg_second) {
        this.bubble_bg_second = bubble_bg_second;
    }

    public int getBubble_bg_third() {
        return bubble_bg_third;
    }

    public void setBubble_bg_third(int bubble_bg_third) {
        this.bubble_bg_third = bubble_bg_third;
    }
}
