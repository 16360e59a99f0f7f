/*
 * Wraps an Android PopupWindow behind a builder that collects content, size, touch, focus,
 * clipping, dimming, animation and dismiss options on one CommonPopup instance. create() then
 * builds the window in a fixed order: content and size, then touch and focus settings, then
 * outside-touch handling, then animation, then a final update(). The show methods display the
 * window and, if dimming is on, lower the host Activity window's alpha. Closing the window calls
 * back into dismiss(), which runs the caller's listener and restores the alpha to 1.
 */
package com.pelrelor.common.ui.lib.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class CommonPopup implements PopupWindow.OnDismissListener {
    /**
     * Used whenever darkValue is not strictly between 0 and 1, so the default darkValue of 0 dims
     * to 0.7.
     */
    private static final float DEFAULT_ALPHA = 0.7f;

    private Context mContext;
    private PopupWindow.OnDismissListener mOnDismissListener;
    private PopupWindow mPopupWindow;
    private Window mWindow;

    private View customerView;
    private int width;
    private int height;

    /**
     * -1 means no layout resource; the two setView overloads clear each other, so only one content
     * source is active. animationStyle uses -1 the same way, meaning the window's default
     * animation is kept.
     */
    private int resLayoutId = -1;
    private boolean focusable = true;
    private boolean touchable = true;

    private boolean clippingEnable = true;
    private boolean outsideTouchable = true;
    private boolean darkEnable = false;
    private float darkValue = 0.0f;
    private int animationStyle = -1;

    private CommonPopup(Context context) {
        this.mContext = context;
    }

    /**
     * Each setter writes straight into the CommonPopup it holds, and create() builds that same
     * instance.
     */
    public static class Builder {
        private CommonPopup commonPopup;

        public Builder(Context context) {
            commonPopup = new CommonPopup(context);
        }

        public Builder setView(int layoutRes) {
            commonPopup.resLayoutId = layoutRes;
            commonPopup.customerView = null;
            return this;
        }

        public Builder setView(View customerView) {
            commonPopup.customerView = customerView;
            commonPopup.resLayoutId = -1;
            return this;
        }

        public Builder setSize(int width, int height) {
            commonPopup.width = width;
            commonPopup.height = height;
            return this;
        }

        public Builder setFocusable(boolean focusable) {
            commonPopup.focusable = focusable;
            return this;
        }

        public Builder setTouchable(boolean touchable) {
            commonPopup.touchable = touchable;
            return this;
        }

        public Builder setClippingEnable(boolean clippingEnable) {
            commonPopup.clippingEnable = clippingEnable;
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            commonPopup.outsideTouchable = outsideTouchable;
            return this;
        }

        public Builder setDarkEnable(boolean darkEnable) {
            commonPopup.darkEnable = darkEnable;
            return this;
        }

        public Builder setDarkValue(float darkValue) {
            commonPopup.darkValue = darkValue;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            commonPopup.animationStyle = animationStyle;
            return this;
        }

        public Builder setOnDissmissListener(PopupWindow.OnDismissListener listener) {
            commonPopup.mOnDismissListener = listener;
            return this;
        }

        /**
         * Show methods check mPopupWindow for null, so if create() is never called, showing the
         * popup does nothing.
         */
        public CommonPopup create() {
            commonPopup.build();
            return commonPopup;
        }
    }

    private PopupWindow build() {
        setCustomerView();
        setConfig();
        setOutsideTouchable();
        setAnimationStyle();
        mPopupWindow.update();
        return mPopupWindow;
    }

    private void setCustomerView() {
        if (null == customerView) {
            customerView = LayoutInflater.from(mContext).inflate(resLayoutId, null);
        }

        // A zero in either dimension makes both dimensions wrap content. For example, setSize(300,
        // 0) gives a wrap-content window, and the 300 is then replaced by the measured width.
        if (0 == width || 0 == height) {
            mPopupWindow = new PopupWindow(customerView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams
                    .WRAP_CONTENT);
        } else {
            mPopupWindow = new PopupWindow(customerView, width, height);
        }

        // The measured size is stored back into width and height because the touch interceptor
        // below uses them as the content bounds.
        if (0 == width || 0 == height) {
            mPopupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            width = mPopupWindow.getContentView().getMeasuredWidth();
            height = mPopupWindow.getContentView().getMeasuredHeight();
        }
    }

    private void setConfig() {
        mPopupWindow.setTouchable(touchable);
        mPopupWindow.setFocusable(focusable);
        mPopupWindow.setClippingEnabled(clippingEnable);

        if (null != mOnDismissListener) {
            mPopupWindow.setOnDismissListener(mOnDismissListener);
        }

        // This runs after the optional registration above and replaces it, so the window always
        // reports to this object. The caller's listener is reached only through dismiss().
        mPopupWindow.setOnDismissListener(this);
    }

    /**
     * 设置点击范围是否默认在范围外消失
     */
    private void setOutsideTouchable() {
        // A non-null background, here a transparent ColorDrawable, together with
        // setOutsideTouchable lets a tap outside the content close the window.
        if (outsideTouchable) {
            mPopupWindow.setFocusable(focusable);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
            mPopupWindow.setOutsideTouchable(outsideTouchable);
        } else {
            // Focus is forced on and the background cleared so that outside taps do not close the
            // window. The content view takes focus so it can still receive the back key, which
            // closes the window by hand.
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(outsideTouchable);
            mPopupWindow.setBackgroundDrawable(null);
            mPopupWindow.getContentView().setFocusable(true);
            mPopupWindow.getContentView().setFocusableInTouchMode(true);
            mPopupWindow.getContentView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        mPopupWindow.dismiss();
                        return true;
                    }
                    return false;

                }
            });

            // Consumes ACTION_DOWN events outside the box 0..width by 0..height, and all
            // ACTION_OUTSIDE events, so they never close the window. With a width of 200, a press
            // at x = 250 is swallowed. Other events return false and are handled normally.
            mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    final int x = (int) event.getX();
                    final int y = (int) event.getY();
                    if ((event.getAction() == MotionEvent.ACTION_DOWN)
                            && ((x < 0) || (x >= width) || (y < 0) || (y >= height))) {
                        return true;
                    }
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * 设置是否对背景进行加暗
     */
    private void setDark() {
        if (mContext == null) {
            return;
        }
        if (darkEnable) {
            // A darkValue of 0.5 is used as given, while 0 or 1.0 falls back to DEFAULT_ALPHA.
            float darkness = (darkValue > 0.0f && darkValue < 1.0f)
                    ? darkValue
                    : DEFAULT_ALPHA;
            // Requires the context to be an Activity when dimming is on. The window is kept in
            // mWindow so dismiss() can undo the alpha change.
            mWindow = ((Activity) mContext).getWindow();
            WindowManager.LayoutParams params = mWindow.getAttributes();
            params.alpha = darkness;
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mWindow.setAttributes(params);
        }
    }

    /**
     * 设置默认揭开风格
     */
    private void setAnimationStyle() {
        if (animationStyle != -1) {
            mPopupWindow.setAnimationStyle(animationStyle);
        }
    }

    /**
     * Dimming is applied only after the window is shown, and the same order is used in every show
     * overload.
     */
    public CommonPopup showAsDropDown(View anchor) {
        if (null != mPopupWindow) {
            mPopupWindow.showAsDropDown(anchor);
            setDark();
        }
        return this;
    }

    public CommonPopup showAsDropDown(View anchor, int xOff, int yOff) {
        if (null != mPopupWindow) {
            mPopupWindow.showAsDropDown(anchor, xOff, yOff);
            setDark();
        }
        return this;
    }

    public CommonPopup showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        if (null != mPopupWindow) {
            mPopupWindow.showAsDropDown(anchor, xoff, yoff, gravity);
            setDark();
        }
        return this;
    }

    public CommonPopup showAtLocation(View parent, int gravity, int x, int y) {
        if (null != mPopupWindow) {
            mPopupWindow.showAtLocation(parent, gravity, x, y);
            setDark();
        }
        return this;
    }

    @Override
    public void onDismiss() {
        dismiss();
    }

    public void dismiss() {
        // While the popup is showing, dismissing it fires onDismiss(), which runs the rest of this
        // method once the popup is no longer showing.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            return;
        }
        // Reached after the window has closed, through onDismiss(), or directly when it is not
        // showing. In the second case the listener runs even though nothing was visible.
        if (null != mOnDismissListener) {
            mOnDismissListener.onDismiss();
        }
        // mWindow is set only when dimming ran, so popups that were never dimmed skip the alpha
        // reset.
        if (mWindow != null) {
            WindowManager.LayoutParams params = mWindow.getAttributes();
            params.alpha = 1.0f;
            mWindow.setAttributes(params);
        }
    }
}
