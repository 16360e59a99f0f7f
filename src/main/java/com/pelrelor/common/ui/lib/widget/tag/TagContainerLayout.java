/*
 * Places TagView children left to right, starting a new line when the next tag would pass the
 * right padding, unless line feed is turned off. onMeasure and onLayout run the same wrapping
 * walk, one to find the size and one to place children, so they must stay in step. setTags
 * rebuilds all children and wires tap and long press to the shared listener, reporting the child's
 * index and text.
 */
package com.pelrelor.common.ui.lib.widget.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Lays tags out left to right, wrapping onto new lines (or, with setIsNeedLineFeed(false), in one
 * line). A tap on a tag reports onTagClick, a long press onTagLongClick.
 */
public class TagContainerLayout extends ViewGroup {

    /**
     * Used both between tags on a line and between lines.
     */
    private final int gap;
    private boolean isNeedLineFeed = true;
    private TagView.OnTagClickListener onTagClickListener;

    public TagContainerLayout(Context context) {
        this(context, null);
    }

    public TagContainerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagContainerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // For example 30 px at density 3.
        gap = (int) (10 * getResources().getDisplayMetrics().density);
    }

    /**
     * Replaces all tags; tag i shows tags.get(i).
     */
    public void setTags(List<String> tags) {
        // Null tags leave the container empty.
        removeAllViews();
        if (tags == null) {
            return;
        }
        for (String tag : tags) {
            TagView tagView = new TagView(getContext(), tag);
            tagView.setOnClickListener(v -> {
                if (onTagClickListener != null) {
                    // The index is read at click time; it equals the list index because setTags
                    // adds tags in list order.
                    onTagClickListener.onTagClick(indexOfChild(v), ((TagView) v).getText());
                }
            });
            tagView.setOnLongClickListener(v -> {
                if (onTagClickListener != null) {
                    onTagClickListener.onTagLongClick(indexOfChild(v), ((TagView) v).getText());
                }
                // Returning true consumes the long press, so no click follows it.
                return true;
            });
            addView(tagView);
        }
    }

    public TagView getTagView(int position) {
        // Null when position is out of range.
        return (TagView) getChildAt(position);
    }

    /**
     * Marks the tag at position as the selected one (View selected state); the others are cleared.
     */
    public void selectTagView(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    public void setOnTagClickListener(TagView.OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setIsNeedLineFeed(boolean isNeedLineFeed) {
        this.isNeedLineFeed = isNeedLineFeed;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With an UNSPECIFIED width, such as inside a horizontal scroll, there is no right limit
        // and tags never wrap.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int maxRight = bounded ? widthSize - getPaddingRight() : Integer.MAX_VALUE;
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0, usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // AT_MOST the content width means a tag longer than the row is capped at the row
            // width.
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, widthSize - getPaddingLeft() - getPaddingRight()),
                    bounded ? MeasureSpec.AT_MOST : MeasureSpec.UNSPECIFIED), MeasureSpec.UNSPECIFIED);
            // x > paddingLeft keeps the first tag of a line from wrapping. Example, no padding,
            // maxRight 300, gap 10: tags 120 and 120 end at x 260; a third of 80 gives 340 > 300
            // and moves down by the line height plus gap.
            if (isNeedLineFeed && x > getPaddingLeft() && x + child.getMeasuredWidth() > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + gap;
                lineHeight = 0;
            }
            x += child.getMeasuredWidth() + gap;
            // The trailing gap after the last tag is not counted as used width.
            usedWidth = Math.max(usedWidth, x - gap);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        int height = y + lineHeight + getPaddingBottom();
        setMeasuredDimension(resolveSize(usedWidth + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The width here is final, so wrapping uses the laid-out right edge; tags within a line
        // are aligned at their top.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (isNeedLineFeed && x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + gap;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + gap;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
