package com.pelrelor.course.lib.detail;

import static com.pelrelor.mine.MineScreens.nextStarted;
import static com.pelrelor.mine.MineScreens.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.IBinder;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.widget.tab.SmartTabLayout;
import com.pelrelor.course.lib.R;
import com.pelrelor.mine.MineScreens;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.pelrelor.course.lib.detail.group.ProductGroupDetailActivity;
import com.pelrelor.course.lib.open.record.detail.RecordedOpenCourseDetailActivity;
import com.pelrelor.player.player.vod.download.CCDownloadService;
import com.taltatra.jiaoyubd.RouterMiddlewareUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import stubserver.Store;

import testsupport.AppRule;
import testsupport.Screen;

/**
 * Drives the course screens: the product group detail and its outline, the recorded-course detail,
 * the download service, and screens drawn before the server answers.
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
            Screen.reach(activity.getWindow().getDecorView());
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

    /** Opens a course's recorded-course detail with its download buttons as a server-sent route does. */
    public static RecordedOpenCourseDetailActivity openRecorded(AppRule app, String courseCode) {
        try {
            RouterMiddlewareUtils.processRoute("xt://app.jy.cn/course/open_detail?params=" + URLEncoder.encode("{\"courseCode\":\""
                    + courseCode + "\",\"packageCode\":\"" + courseCode + "\",\"isShowDownLoad\":true,\"effectiveEnd\":4102444800000}", "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        RecordedOpenCourseDetailActivity detail = shown(app, RecordedOpenCourseDetailActivity.class);
        TextView name = detail.findViewById(R.id.tvCourseName);
        AppRule.waitUntil(() -> name.getText().length() > 0);
        return detail;
    }

    /**
     * Runs the download service the app started, as Android would: created, bound to
     * FileDownloader's own service, given the command; its timer gets a few seconds.
     */
    public static void runDownloadService() {
        Application context = RuntimeEnvironment.getApplication();
        Intent command = Shadows.shadowOf(context).getNextStartedService();
        assertEquals(CCDownloadService.class.getName(), command.getComponent().getClassName());
        ComponentName files = new ComponentName(context, FileDownloadService.SeparateProcessService.class);
        IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get()
                .onBind(new Intent().setComponent(files));
        Shadows.shadowOf(context).setComponentNameAndServiceForBindService(files, binder);
        Robolectric.buildService(CCDownloadService.class, command).create().startCommand(0, 1);
        long end = System.currentTimeMillis() + 2500;
        AppRule.waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** The row at position of a list as the screen lays it out, scrolled to. */
    public static View row(RecyclerView list, int position) {
        return MineScreens.row(list, position);
    }

    /** Taps a tab and lets its page slide in, drawing the frames a phone would. */
    public static void tab(SmartTabLayout tabs, int index) {
        tap(tabs.getTabAt(index));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View root = tabs.getRootView();
        Canvas frame = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        root.draw(frame);
        root.draw(frame);
    }

    /** Opens the outline tab and expands the row of a course of the group; its lessons list. */
    public static RecyclerView expandCourse(ProductGroupDetailActivity detail, int position) {
        tab(detail.findViewById(R.id.smartTab), 1);
        RecyclerView courses = detail.getOutLineFragment().getView().findViewById(R.id.rvDirectory);
        View course = row(courses, position);
        tap(course.findViewById(R.id.llItemRoot));
        RecyclerView lessons = course.findViewById(R.id.rvCourseDetail);
        AppRule.waitUntil(() -> lessons.getAdapter() != null);
        return lessons;
    }
}
