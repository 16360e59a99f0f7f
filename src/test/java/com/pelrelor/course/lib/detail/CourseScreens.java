package com.pelrelor.course.lib.detail;

import static com.pelrelor.mine.MineScreens.nextStarted;
import static com.pelrelor.mine.MineScreens.row;
import static com.pelrelor.mine.MineScreens.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.detail.group.ProductGroupDetailActivity;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import stubserver.Store;
import testsupport.AppRule;

/**
 * Drives the course screens: the product group detail and its outline, and screens drawn before
 * the server answers.
 */
public final class CourseScreens {

    public static final String GROUP = "G175b16b49b80c01";

    private CourseScreens() {
    }

    /**
     * Builds the next started screen, which must be a cls, and lays it out while the server waits,
     * as a phone draws its first frame before a reply comes (its tab pages exist by then).
     */
    public static <T extends Activity> T shown(AppRule app, Class<T> cls) {
        Intent intent = nextStarted();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        Store store = app.store();
        synchronized (store) {
            T activity = Robolectric.buildActivity(cls, intent).setup().get();
            View root = activity.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            return activity;
        }
    }

    /** Opens the group's detail as JsBridgeNative.jumpActivityCourseDetail does and waits for it. */
    public static ProductGroupDetailActivity openDetail(AppRule app) {
        ARouter.getInstance().build("/course/system_detail").withString("collectionCode", GROUP).withInt("stageType", 2).navigation();
        ProductGroupDetailActivity detail = shown(app, ProductGroupDetailActivity.class);
        TextView name = detail.findViewById(R.id.tvCourseDetailName);
        AppRule.waitUntil(() -> name.getText().length() > 0);
        return detail;
    }

    /** Expands the outline row of a course of the group; its lessons list. */
    public static RecyclerView expandCourse(ProductGroupDetailActivity detail, int position) {
        RecyclerView courses = detail.getOutLineFragment().getView().findViewById(R.id.rvDirectory);
        View course = row(courses, position);
        tap(course.findViewById(R.id.llItemRoot));
        RecyclerView lessons = course.findViewById(R.id.rvCourseDetail);
        AppRule.waitUntil(() -> lessons.getAdapter() != null);
        return lessons;
    }
}
