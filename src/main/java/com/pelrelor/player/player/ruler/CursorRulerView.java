/*
 * Draws a horizontal ruler of dots along the view's vertical centre, with an optional dark bubble
 * and a down-pointing arrow above a cursor. Callers supply marks through setTickBeans, the played
 * mark through setPlayedTick and the cursor mark through setCursor. Each mark's tick is multiplied
 * by tickInterval and offset by xLeftDiff to get its x. tickInterval depends on the view width, so
 * onSizeChanged recomputes it and then rebuilds the dot and cursor positions. Dots at or before
 * the played mark are drawn opaque, and later ones half-transparent.
 */
package com.pelrelor.player.player.ruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.pelrelor.common.ui.lib.util.LogUtils;

import java.util.List;

public class CursorRulerView extends View {

    private Paint paint;
    private Paint textPaint;  // 用于绘制文字的 Paint
    private List<? extends TickBean> tickBeans;
    /**
     * Stored without xLeftDiff; the drawing methods add it when they compute pixel positions.
     */
    private float cursorPosition; // 游标位置
    private float rulerHeight; // 尺子的高度
    private float cursorWidth; // 游标的宽度
    private float tickLength; // 刻度线的长度
    private float tickInterval; // 刻度之间的间隔

    private int tickColor; // 刻度颜色
    private int bubbleColor; // 浮层颜色
    private float bubbleWidth; // 浮层宽度
    private float bubbleHeight; // 浮层高度
    private float arrowHeight; // 箭头高度
    private float arrowWidth; // 箭头宽度
    private String cursorText; // 游标上方的文字

    private int totalTicks; // 总刻度数

    private float dotRadius; // 刻度点的半径
    private int dotColor; // 刻度点的颜色

    /**
     * Only its tick is read, in drawTicks, to decide which dots count as played.
     */
    TickBean playedTick;
    TickBean cursorTickBean;

    /**
     * Absolute x of each dot in pixels, already including xLeftDiff; drawTicks draws these values
     * as they are.
     */
    private float[] tickPositions;
    /**
     * Left and right margins in pixels; the dots span getWidth() minus both, e.g. 1060 - 160 - 200
     * = 700 px.
     */
    private float xLeftDiff = 160.0F;
    private float xRightDiff = 200.0F;

    public CursorRulerView(Context context) {
        super(context);
        init();
    }

    public CursorRulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CursorRulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * getWidth() is still 0 here, so the interval and positions computed at the end are
     * provisional until onSizeChanged supplies the real width.
     */
    private void init() {
        paint = new Paint();
        textPaint = new Paint(); // 初始化文字的 Paint
        cursorPosition = 0;
        rulerHeight = 50;
        cursorWidth = 10;
        tickLength = 15;
        tickInterval = 10;

        tickColor = Color.GRAY;
        bubbleColor = Color.argb(204, 0, 0, 0); // 半透明黑色背景
        bubbleWidth = 200;
        bubbleHeight = 40;
        arrowHeight = 10;
        arrowWidth = 10;
        cursorText = null;

        totalTicks = 10; // 默认总刻度数

        dotRadius = dpToPx(3);
        dotColor = Color.argb(128, 255, 255, 255); // 半透明白色
        paint.setAntiAlias(true);
        textPaint.setAntiAlias(true); // 设置抗锯齿
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(20);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // 计算刻度位置
        tickPositions=new float[]{};
        updateTickPositions();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Bubble and text are drawn only while cursorText is non-null; setCursor(null) clears it.
        drawTicks(canvas);
        if(cursorText!=null) {
            drawCursorBubble(canvas);
            drawCursorText(canvas);
        }
        LogUtils.e("====onDraw==="+cursorText);
    }

    private void drawRuler(Canvas canvas) {
        paint.setColor(tickColor);
        paint.setStrokeWidth(2);
        canvas.drawLine(xLeftDiff, getHeight() / 2, getWidth()-xRightDiff, getHeight() / 2, paint);
    }

    private void drawTicks(Canvas canvas) {
        paint.setStrokeWidth(2);
        for (int i = 0; i < tickPositions.length; i++) {
            float x = tickPositions[i];
            // Indices beyond tickBeans come from the evenly spaced defaults of updateTickPositions
            // and always stay half-transparent.
            if(playedTick==null||tickBeans==null||i>=tickBeans.size()){
                dotColor = Color.argb(128, 255, 255, 255); // 半透明白色
            }else{
                if(playedTick.getTick()>=tickBeans.get(i).getTick()){
                    dotColor = Color.argb(255, 255, 255, 255); // 不透明白色
                }else{
                    dotColor = Color.argb(128, 255, 255, 255); // 半透明白色
                }
            }
            paint.setColor(dotColor);
            canvas.drawCircle(x, getHeight() / 2, dotRadius, paint);
        }
    }

    private void drawCursorBubble(Canvas canvas) {
        paint.setColor(bubbleColor);
        paint.setStyle(Paint.Style.FILL);

        // Centred on the cursor: with cursorPosition 300, xLeftDiff 160 and width 200, it spans x
        // 360 to 560.
        float bubbleLeft = cursorPosition - bubbleWidth / 2 + xLeftDiff;
        // The bubble's bottom sits rulerHeight/2 above the centre line; with a view height of 200
        // the bubble spans y 35 to 75, the arrow tip reaches 85 and the dots sit at 100.
        float bubbleTop = getHeight() / 2 - rulerHeight / 2 - bubbleHeight;
        RectF bubbleRect = new RectF(bubbleLeft, bubbleTop, bubbleLeft + bubbleWidth, bubbleTop + bubbleHeight);
        canvas.drawRoundRect(bubbleRect, 10, 10, paint); // 圆角矩形

        // 绘制三角形箭头
        Path arrowPath = new Path();
        arrowPath.moveTo(cursorPosition - arrowWidth / 2 + xLeftDiff, bubbleTop + bubbleHeight); // 从浮层底部左侧开始
        arrowPath.lineTo(cursorPosition + xLeftDiff, bubbleTop + bubbleHeight + arrowHeight); // 向下画到三角形底部
        arrowPath.lineTo(cursorPosition + arrowWidth / 2 + xLeftDiff, bubbleTop + bubbleHeight); // 向右画到三角形右侧
        arrowPath.close(); // 闭合路径

        canvas.drawPath(arrowPath, paint); // 绘制箭头
    }

    private void drawCursorText(Canvas canvas) {
        // 设置文字样式
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(20);
        textPaint.setTextAlign(Paint.Align.CENTER); // 确保文本水平居中

        // 计算浮层的中心点
        float bubbleCenterX = cursorPosition + xLeftDiff; // 浮层的中心X坐标
        // Same formula as in drawCursorBubble; the two must change together to keep the text
        // inside the bubble.
        float bubbleTop = getHeight() / 2 - rulerHeight / 2 - bubbleHeight; // 浮层的顶部Y坐标

        // 计算文本的 Y 坐标，使其在浮层的竖直中点
        float textY = bubbleTop + bubbleHeight / 2 + textPaint.getTextSize() / 2 - 4; // 调整 4 为微小的偏移，以确保文本在中点

        // 绘制文本
        if(cursorText!=null&&cursorText.length()>8){
            // Shortens the stored cursorText itself to 8 characters plus "...", so later redraws
            // reuse the short string; "Chapter 12 intro" becomes "Chapter ...".
            cursorText=cursorText.substring(0,8)+"...";
        }
        canvas.drawText(cursorText, bubbleCenterX, textY, textPaint);
    }

    // 设置新的刻度位置
    private void setTickPositions(float[] tickPositions) {
        // Input is in tick units. Null or empty input is stored unchanged; otherwise each value
        // becomes tick*tickInterval+xLeftDiff, e.g. tick 3 with interval 100 gives 460.
        this.tickPositions = tickPositions;
        if(tickPositions!=null&&tickPositions.length>0){
            this.tickPositions=new float[tickPositions.length];
            for (int i = 0; i < tickPositions.length; i++) {
                this.tickPositions[i]=tickPositions[i]*tickInterval+xLeftDiff;
            }
        }
        invalidate(); // 刷新视图
    }

    /**
     * Nothing is recomputed here; the new margin takes effect at the next interval or position
     * calculation, such as a size change.
     */
    public void setxLeftDiff(float xLeftDiff) {
        this.xLeftDiff = xLeftDiff;
    }
    public void setxRightDiff(float xRightDiff) {
        this.xRightDiff = xRightDiff;
    }

    /**
     * Spaces totalTicks dots evenly from xLeftDiff to getWidth()-xRightDiff; Math.max stops a
     * single tick from causing a division by zero.
     */
    private void updateTickPositions() {
        if (totalTicks <= 0) {
            tickPositions = new float[]{};
            tickInterval=0;
            return;
        }

        tickPositions = new float[totalTicks];
        // E.g. 700 px of usable width and 8 ticks give 700/7 = 100 px per interval, putting the
        // last dot at 160 + 700 = 860.
        tickInterval = (getWidth() - xLeftDiff-xRightDiff) / Math.max(1, totalTicks - 1);

        for (int i = 0; i < totalTicks; i++) {
            tickPositions[i] = i * tickInterval + xLeftDiff;
        }
    }

    /**
     * Like updateTickPositions, but for positive counts it leaves tickPositions untouched, so
     * callers must rebuild the positions afterwards.
     */
    private void updateTickInterval() {
        if (totalTicks <= 0) {
            tickPositions = new float[]{};
            tickInterval = 0;
            return;
        }

        tickInterval = (getWidth() - xLeftDiff-xRightDiff) / Math.max(1, totalTicks - 1);
        LogUtils.e("====updateTickInterval==="+tickInterval);
    }

    /**
     * tick is in interval units; xLeftDiff is added at draw time, not here.
     */
    private void setCursorPosition(float tick) {
        cursorPosition = tick*tickInterval;
        invalidate(); // 刷新视图
    }

    /**
     * Only the interval changes; existing dot x values stay until setTickBeans or a size change
     * rebuilds them.
     */
    public void setTotalTicks(int totalTicks) {
        this.totalTicks = totalTicks;
        updateTickInterval(); // 重新计算刻度间隔
        invalidate(); // 刷新视图
    }

    public void setCursorText(String text) {
        this.cursorText = text;
        invalidate();
    }

    public void setCursor(TickBean tickBean) {
        // Returns early when the same mark is passed again; a null mark hides the bubble.
        if(tickBean!=null&&tickBean.equals(this.cursorTickBean)){
            return;
        }
        this.cursorTickBean = tickBean;
        if(tickBean==null) {
            this.cursorText=null;
            invalidate();
            return;
        }
        this.cursorText=tickBean.getCursorMark();
        setCursorPosition(tickBean.getTick());
    }

    public void setPlayedTick(TickBean playedTick) {
        // Compares references, so a different object with the same tick still triggers a redraw.
        if(playedTick==this.playedTick){
            return;
        }
        invalidate();
        this.playedTick=playedTick;
    }
    public void setTickBeans(List<? extends TickBean> tickBeans) {
        // A null or empty list keeps the previous dot positions but is still stored, which makes
        // every dot draw half-transparent.
        if(tickBeans!=null&&tickBeans.size()>0){
            float[] tickPositions = new float[tickBeans.size()];
            for (int i = 0; i < tickBeans.size(); i++) {
                tickPositions[i]=tickBeans.get(i).getTick();
            }
            setTickPositions(tickPositions);
        }
        this.tickBeans=tickBeans;
    }

    public List<? extends TickBean> getTickBeans() {
        return tickBeans;
    }

    private float dpToPx(float dp) {
        float scale = this.getContext().getResources().getDisplayMetrics().density;
        // Adds 0.5 as a rounding offset but keeps the float, e.g. 3 dp at density 2 gives 6.5 px.
        return dp * scale + 0.5f;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 当尺子的宽度变化时，更新刻度位置
        updateTickInterval();
        if(tickBeans==null||tickBeans.isEmpty()){
            updateTickPositions();
        }
        setTickBeans(tickBeans);
        if(cursorTickBean!=null){
            setCursorPosition(cursorTickBean.getTick());
        }
    }
}
