/*
 * Draws a square ring-shaped progress indicator. It paints a full track circle in firstColor, then
 * a round-capped arc from the top whose sweep is currentValue/maxValue of 360 degrees. XML
 * attributes set the two colors and the stroke width once in the constructor, and setters change
 * them later and call invalidate so onDraw repaints. The arc uses a sweep gradient from colorArray
 * when that array holds exactly two colors, and the solid secondColor otherwise. The setProgress
 * overloads turn a percent into currentValue, either at once or through a ValueAnimator that
 * rewrites currentValue and invalidates on every frame.
 */
package com.pelrelor.common.ui.lib.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.pelrelor.common.ui.lib.R;

public class CircleProgressBar extends View {

    private int circleWidth;
    private int firstColor;
    private int secondColor;
    private int maxValue = 100;
    private int currentValue = 0;
    /**
     * The two entries are equal by default, so the gradient branch is taken and the arc looks
     * solid until setColorArray supplies other colors.
     */
    private int[] colorArray = new int[]{Color.parseColor("#3075FF"), Color.parseColor("#3075FF")};

    private Paint circlePaint;
    private Paint textPaint;
    RectF oval;
    /**
     * Built lazily in drawCircle from colorArray and the center of that draw; null means the next
     * draw builds a new one.
     */
    SweepGradient sweepGradient;
    /**
     * Sweep of the progress arc in degrees, recomputed on every draw.
     */
    private float alphaAngle;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // getIndexCount lists only attributes present in the set, so each branch runs only for an
        // attribute that was given; an absent one leaves its field at 0.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.circleProgressBar, defStyleAttr, 0);
        int count = typedArray.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = typedArray.getIndex(i);
            if (attr == R.styleable.circleProgressBar_firstColor) {
                firstColor = typedArray.getColor(attr, Color.LTGRAY);
            } else if (attr == R.styleable.circleProgressBar_secondColor) {
                secondColor = typedArray.getColor(attr, Color.BLUE);
            } else if (attr == R.styleable.circleProgressBar_circleWidth) {
                circleWidth = typedArray.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics()));
            }
        }
        typedArray.recycle();
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setDither(true);
        // The stroke width is copied into the paint here, and later changes go through
        // setCircleWidth, which updates the paint as well.
        circlePaint.setStrokeWidth(circleWidth);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Uses the spec sizes whatever the mode and keeps the view square at the smaller side, so
        // getWidth in onDraw also equals the height.
        int size = Math.min(width, height);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int center = getWidth() / 2;
        // Insets the radius by half the stroke so the stroke stays inside the view: a width of 200
        // and a circleWidth of 12 give center 100 and radius 94, which puts the outer edge at 100.
        int radius = center - circleWidth / 2;
        drawCircle(canvas, center, radius);
    }


    private void drawCircle(Canvas canvas, int center, int radius) {
        // Clears the shader left by the previous arc draw so the track is painted in plain
        // firstColor.
        circlePaint.setShader(null);
        circlePaint.setColor(firstColor);
        circlePaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(center, center, radius, circlePaint);
        // Bounds are refreshed on every draw, so size or width changes move the arc with the circle.
        if (oval == null) {
            oval = new RectF();
        }
        oval.set(center - radius, center - radius, center + radius, center + radius);

        circlePaint.setStrokeCap(Paint.Cap.ROUND);
        // The sweep is proportional: currentValue 25 of maxValue 100 gives 90 degrees.
        alphaAngle = 360.0f * currentValue / maxValue * 1.0f;
        if (colorArray != null && colorArray.length == 2) {
            // Cached after the first gradient draw; setColorArray clears it so that new colors
            // rebuild it.
            if (sweepGradient == null) {
                sweepGradient = new SweepGradient(center, center, colorArray[0], colorArray[1]);
                Matrix matrix = new Matrix();
                // A SweepGradient starts at the 3 o'clock position; rotating it by -90 about the
                // center moves that start to the top, where the arc begins.
                matrix.setRotate(-90, center, center);
                sweepGradient.setLocalMatrix(matrix);
            }

            circlePaint.setShader(sweepGradient);
            // Starts the arc 4 degrees clockwise of the top, unlike the -90 start of the solid
            // branch.
            canvas.drawArc(oval, -86, alphaAngle, false, circlePaint);
        } else {
            // A null colorArray, or one whose length is not two, falls back to a solid arc in
            // secondColor.
            circlePaint.setColor(secondColor);
            canvas.drawArc(oval, -90, alphaAngle, false, circlePaint);
        }

    }

    private void drawText(Canvas canvas, int center, int radius) {
        String progress = String.format("%.1f", 100 * currentValue * 1.0f / maxValue * 1.0f) + "%";
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(40);
        textPaint.setStrokeWidth(0);
        Rect bounds = new Rect();
        textPaint.getTextBounds(progress, 0, progress.length(), bounds);

        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
        canvas.drawText(progress, center, center + (fontMetricsInt.bottom - fontMetricsInt.top) / 2 - fontMetricsInt.bottom, textPaint);
    }


    public void setCircleWidth(int circleWidth) {
        // The argument is in dp and is converted to pixels here, while the XML attribute is read
        // as a pixel size already; the int cast truncates, so 3 dp at density 1.5 gives 4.
        this.circleWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, circleWidth, getResources().getDisplayMetrics());
        circlePaint.setStrokeWidth(this.circleWidth);
        invalidate();
    }

    public void setFirstColor(int firstColor) {
        this.firstColor = firstColor;
        // drawCircle resets the paint color on every pass, so the stored field is what takes
        // effect.
        circlePaint.setColor(this.firstColor);
        invalidate();
    }

    public void setSecondColor(int secondColor) {
        this.secondColor = secondColor;
        circlePaint.setColor(this.secondColor);
        invalidate();
    }

    public void setColorArray(int[] colorArray) {
        this.colorArray = colorArray;
        // Dropping the cached gradient makes drawCircle build a new one from the new colors.
        sweepGradient = null;
        invalidate();
    }

    public void setProgress(int percent) {
        // Scales percent to maxValue with integer math, then clamps the result to 0..100: percent
        // 50 with maxValue 100 gives 50, and percent 150 gives 100.
        int value = percent * maxValue / 100;
        if (value < 0) {
            value = 0;
        }
        if (value > 100) {
            value = 100;
        }
        currentValue = value;
        invalidate();
    }

    public void setProgress(int percent, boolean isAnimation) {
        int value = percent * maxValue / 100;
        if (value < 0) {
            value = 0;
        }
        if (value > 100) {
            value = 100;
        }
        if (isAnimation) {
            // Always animates from 0, not from the current value, over 1000 ms.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, value);
            valueAnimator.addUpdateListener(animation -> {
                currentValue = (Integer) animation.getAnimatedValue();
                invalidate();
            });
            // The overshoot interpolator runs past the target and then settles back, so
            // currentValue briefly exceeds the target near the end.
            valueAnimator.setInterpolator(new OvershootInterpolator());
            valueAnimator.setDuration(1000);
            valueAnimator.start();
        } else {
            setProgress(percent);
        }
    }

    public void setProgress(int percent, int duration, final AnimationListener animationListener) {
        int value = percent * maxValue / 100;
        if (value <= 0) {
            value = 0;
        }
        if (value >= 100) {
            value = 100;
        }
        // Without a listener, the duration is ignored and the progress is set at once.
        if (animationListener != null) {
            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, value);
            int finalPercent = value;
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                boolean isFinish = false;

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    currentValue = (Integer) animation.getAnimatedValue();
                    invalidate();

                    if (animationListener != null) {
                        // Overshoot frames above the target still redraw, but they are not
                        // forwarded to the listener.
                        if (currentValue <= finalPercent) {
                            animationListener.onAnimationUpdate(animation);
                        }

                        // Fires once, on the first frame whose value equals the clamped target.
                        // With the overshoot, that can happen on the way up, before the animation
                        // ends.
                        if (currentValue == finalPercent && !isFinish) {
                            isFinish = true;
                            animationListener.onAnimationFinish(animation);
                        }
                    }
                }
            });
            valueAnimator.setInterpolator(new OvershootInterpolator());
            valueAnimator.setDuration(duration);
            valueAnimator.start();
        } else {
            setProgress(percent);
        }
    }

    /**
     * Callbacks get the running animator; within one listener-based setProgress call,
     * onAnimationFinish fires at most once.
     */
    public interface AnimationListener {
        void onAnimationUpdate(ValueAnimator animation);

        void onAnimationFinish(ValueAnimator animation);
    }

}
