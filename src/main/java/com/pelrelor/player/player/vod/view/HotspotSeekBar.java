/*
 * A custom-drawn seek bar. Playback feeds it through setProgress, and touches move it directly.
 * Both paths write the shared percent field, which onDraw turns into the filled track and the
 * thumb. While a finger is down, isTracking blocks setProgress so the thumb follows the finger.
 * When the finger lifts or the gesture is cancelled, the final percent goes to the listener.
 */
package com.pelrelor.player.player.vod.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 播放进度条：画背景、已播放进度和拖动圆点，拖动结束时回调拖到的位置占总长的比例（0~1）
 */
public class HotspotSeekBar extends View {

    public interface OnSeekBarChangeListener {
        void onStartTrackingTouch(HotspotSeekBar seekBar);

        /**
         * @param percent 拖到的位置占总长的比例，0~1
         */
        void onStopTrackingTouch(HotspotSeekBar seekBar, float percent);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSeekBarChangeListener listener;
    /** 当前比例 0~1 */
    private float percent;
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL.
     */
    private boolean isTracking;

    public HotspotSeekBar(Context context) {
        this(context, null);
    }

    public HotspotSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    /**
     * 拖动中不跟随播放进度刷新；总长不大于 0 时进度为 0
     */
    public void setProgress(int progress, int max) {
        if (isTracking) {
            return;
        }
        // The ratio is clamped: progress 30 of max 120 gives 0.25, and 150 of 120 gives 1.
        percent = max > 0 ? Math.max(0f, Math.min(1f, progress * 1f / max)) : 0f;
        invalidate();
    }

    /** 高度为 wrap_content 时取 20dp */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize honours an exact or at-most height from the parent and uses 20dp only when
        // unconstrained.
        int height = (int) (20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The track is inset by the thumb radius so the thumb is never clipped at either end. At a
        // height of 40 px, radius is 10, centerY is 20 and the track is 5 px thick (never thinner
        // than 2 px).
        float radius = getHeight() / 4f;
        float left = radius;
        float right = getWidth() - radius;
        float centerY = getHeight() / 2f;
        float trackHalf = Math.max(1f, getHeight() / 16f);
        paint.setColor(SeekBarColorConfig.BACKGROUND_COLOR);
        canvas.drawRect(left, centerY - trackHalf, right, centerY + trackHalf, paint);
        // The thumb centre moves over the inset track: width 220 and height 40 give left 10 and
        // right 210, so percent 0.5 puts it at x 110.
        float x = left + (right - left) * percent;
        paint.setColor(SeekBarColorConfig.PLAY_PROGRESS_COLOR);
        canvas.drawRect(left, centerY - trackHalf, x, centerY + trackHalf, paint);
        paint.setColor(SeekBarColorConfig.THUMB_COLOR);
        canvas.drawCircle(x, centerY, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float radius = getHeight() / 4f;
        float width = getWidth() - 2 * radius;
        if (width > 0) {
            // This uses the same inset as onDraw: with width 220 and height 40, a touch at x 60
            // gives (60 - 10) / 200 = 0.25. If the view is too narrow, the old percent is kept.
            percent = Math.max(0f, Math.min(1f, (event.getX() - radius) / width));
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isTracking = true;
                if (getParent() != null) {
                    // This stops a scrolling parent from taking over the drag once it starts.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture still reports the last touched percent, just as a lift does.
                isTracking = false;
                if (listener != null) {
                    listener.onStopTrackingTouch(this, percent);
                }
                break;
            default:
                break;
        }
        invalidate();
        // Returning true on ACTION_DOWN is what makes the view receive the moves and the lift that
        // follow.
        return true;
    }
}
