/*
 * Compound view that shows a 0–5 star rating with the small star icons. It sets the rating only
 * from code and has no click handling. Each of the four constructors inflates the same layout and
 * looks up the five star images. setStarValue updates the icons and the stored value together, and
 * getStarValue returns that value.
 */
package com.pelrelor.player.player.tabs.answering.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelrelor.player.R;

public class CommentStarView extends LinearLayout {

  private ImageView star1;
  private ImageView star2;
  private ImageView star3;
  private ImageView star4;
  private ImageView star5;

  /**
   * Java default 0 until setStarValue is called.
   */
  private int starValue;

  public CommentStarView(Context context) {
    super(context);
    initLayout();
  }

  public CommentStarView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initLayout();
  }

  public CommentStarView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initLayout();
  }

  public CommentStarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initLayout();
  }

  /**
   * Inflating with this as parent attaches the children to the view. The layout must contain star1
   * to star5, or the lookups return null and setStarValue fails.
   */
  private void initLayout() {
    LayoutInflater.from(getContext()).inflate(R.layout.comment_star, this);

    star1 = (ImageView) findViewById(R.id.star1);
    star2 = (ImageView) findViewById(R.id.star2);
    star3 = (ImageView) findViewById(R.id.star3);
    star4 = (ImageView) findViewById(R.id.star4);
    star5 = (ImageView) findViewById(R.id.star5);
  }

  /**
   * Value n fills the first n stars and empties the rest. Any value outside 0 to 5 is treated as
   * 5: setStarValue(7) or setStarValue(-1) shows five full stars, and getStarValue then returns 5,
   * not the value passed in.
   */
  public void setStarValue(int value) {
    switch (value) {
      case 0:
        starValue = 0;
        star1.setImageResource(R.drawable.xt_class_nostar_s);
        star2.setImageResource(R.drawable.xt_class_nostar_s);
        star3.setImageResource(R.drawable.xt_class_nostar_s);
        star4.setImageResource(R.drawable.xt_class_nostar_s);
        star5.setImageResource(R.drawable.xt_class_nostar_s);
        break;
      case 1:
        starValue = 1;
        star1.setImageResource(R.drawable.xt_class_star_s);
        star2.setImageResource(R.drawable.xt_class_nostar_s);
        star3.setImageResource(R.drawable.xt_class_nostar_s);
        star4.setImageResource(R.drawable.xt_class_nostar_s);
        star5.setImageResource(R.drawable.xt_class_nostar_s);
        break;
      case 2:
        starValue = 2;
        star1.setImageResource(R.drawable.xt_class_star_s);
        star2.setImageResource(R.drawable.xt_class_star_s);
        star3.setImageResource(R.drawable.xt_class_nostar_s);
        star4.setImageResource(R.drawable.xt_class_nostar_s);
        star5.setImageResource(R.drawable.xt_class_nostar_s);
        break;
      case 3:
        starValue = 3;
        star1.setImageResource(R.drawable.xt_class_star_s);
        star2.setImageResource(R.drawable.xt_class_star_s);
        star3.setImageResource(R.drawable.xt_class_star_s);
        star4.setImageResource(R.drawable.xt_class_nostar_s);
        star5.setImageResource(R.drawable.xt_class_nostar_s);
        break;
      case 4:
        starValue = 4;
        star1.setImageResource(R.drawable.xt_class_star_s);
        star2.setImageResource(R.drawable.xt_class_star_s);
        star3.setImageResource(R.drawable.xt_class_star_s);
        star4.setImageResource(R.drawable.xt_class_star_s);
        star5.setImageResource(R.drawable.xt_class_nostar_s);
        break;
      case 5:
        starValue = 5;
        star1.setImageResource(R.drawable.xt_class_star_s);
        star2.setImageResource(R.drawable.xt_class_star_s);
        star3.setImageResource(R.drawable.xt_class_star_s);
        star4.setImageResource(R.drawable.xt_class_star_s);
        star5.setImageResource(R.drawable.xt_class_star_s);
        break;
      default:
        starValue = 5;
        star1.setImageResource(R.drawable.xt_class_star_s);
        star2.setImageResource(R.drawable.xt_class_star_s);
        star3.setImageResource(R.drawable.xt_class_star_s);
        star4.setImageResource(R.drawable.xt_class_star_s);
        star5.setImageResource(R.drawable.xt_class_star_s);
        break;
    }
  }

  /**
   * Returns the value after clamping, which is always between 0 and 5.
   */
  public int getStarValue() {
    return starValue;
  }
}
