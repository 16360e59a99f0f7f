package testsupport;

import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

import org.robolectric.Shadows;

/**
 * What a user can reach on the 360x640 dp screen (robolectric.properties): a view is tapped or typed
 * into only when it is shown and lies within its window, after scrolling to it in the scroll view
 * that holds it, as a finger would.
 */
public final class Screen {

    private Screen() {
    }

    /** Scrolls the enclosing scroll view to view, then checks a user sees it. */
    public static void reach(View view) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        layOut(view);
        for (ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof ScrollView || p instanceof NestedScrollView || p instanceof HorizontalScrollView) {
                ((ViewParent) p).requestChildRectangleOnScreen(childOf((View) p, view), offsetIn((View) p, view), true);
                layOut(view);
            }
        }
        assertTrue("not shown: " + name(view), view.isShown());
        Rect visible = new Rect();
        assertTrue("off screen or 0x0: " + name(view), view.getGlobalVisibleRect(visible) && !visible.isEmpty());
        View root = view.getRootView();
        assertTrue("outside its window: " + name(view) + " at " + visible,
                Rect.intersects(visible, new Rect(0, 0, root.getWidth(), root.getHeight())));
    }

    /** A tap on view as a finger would give it; the looper turn lets ButterKnife take the next one. */
    public static void tap(View view) {
        reach(view);
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types text into a field a user can reach. */
    public static void type(EditText field, CharSequence text) {
        reach(field);
        assertTrue("takes no text: " + name(field), field.isEnabled() && field.getInputType() != 0);
        field.setText(text);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static View childOf(View scroll, View view) {
        View child = view;
        while (child.getParent() != scroll) {
            child = (View) child.getParent();
        }
        return child;
    }

    private static Rect offsetIn(View scroll, View view) {
        int top = 0, left = 0;
        View v = view;
        while (v.getParent() != scroll) {
            top += v.getTop();
            left += v.getLeft();
            v = (View) v.getParent();
        }
        return new Rect(left, top, left + view.getWidth(), top + view.getHeight());
    }

    /** Lays the window out when a change asked for it, as the next frame would. */
    private static void layOut(View view) {
        View root = view.getRootView();
        if (root.isLayoutRequested() || root.getWidth() == 0) {
            int w = root.getResources().getDisplayMetrics().widthPixels;
            int h = root.getResources().getDisplayMetrics().heightPixels;
            if (root.getLayoutParams() != null && root.getWidth() > 0) {
                w = root.getWidth();
                h = root.getHeight();
            }
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
        }
    }

    private static String name(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return view.toString();
        }
    }
}
