package com.pelrelor.player;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrelor.common.ui.lib.http.http.RetrofitHelper;
import com.pelrelor.course.lib.detail.CourseScreens;
import com.pelrelor.course.lib.live.NewCourseLivingDetailActivity;
import com.pelrelor.course.lib.study.detail.StudyDetailActivity;
import com.pelrelor.course.lib.study.detail.StudyDetailTest;
import com.pelrelor.course.lib.study.plan.PlanDialogUtils;
import com.pelrelor.mine.MineScreens;
import com.pelrelor.player.player.trajectory.StudyRecordTask;
import com.taltatra.jiaoyubd.learning.amycourse.APlanCourseActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import stubserver.Store;
import testsupport.AppRule;
import testsupport.Purchase;
import testsupport.Screen;

/**
 * The seed's full-course product paid, the screens a user opens the players from (the study
 * centre's 视频课 list, its plan, the live class list), screens the app starts, and the play clock. Frames come only as the clock moves on (Robolectric's choreographer
 * paused): the watermark a signed-in viewer sees animates for ever, and the default of running each
 * frame at once by moving the clock would never let the looper go idle.
 */
public final class Players {

    public static final String PRODUCT = "P175b16b49b80101";
    /** Recorded course (the package's own code): lesson 311 is its first. */
    public static final String RECORDED = "K175b16b49b80201";
    public static final String TRIAL_DIR = "D175b16b49b80311", TRIAL_RES = "R175b16b49b80401";
    /** The live course's lesson replayed. */
    public static final String REPLAY_DIR = "D175b16b49b80c45", REPLAY_RES = "R175b16b49b80c55";

    private Players() {
    }

    /** The seed user, signed in, buys the full-course product through the app; the order is paid. */
    public static Store.Order pay(AppRule app) {
        signIn(app);
        return Purchase.buy(app, "G175b16b49b80c01", PRODUCT);
    }

    /**
     * Signs the seed user in as the login screen leaves the session. The study-record timer task is
     * the process's one, made when its class loads: it is made again for this session, as a start
     * of the app with this user signed in would make it.
     */
    public static void signIn(AppRule app) {
        MineScreens.signIn(app, "13800138000");
        new StudyRecordTask();
    }

    /**
     * Taps the course at position in the order's 视频课 list of a subject (0 基础知识, 1 初级技能),
     * opened from the study centre's 自主学习 report as a user opens it; the course's screen starts.
     */
    public static void fromVideos(AppRule app, Store.Order order, int subject, int position) {
        StudyDetailActivity detail = StudyDetailTest.open(order);
        RecyclerView subjects = detail.findViewById(com.pelrelor.course.lib.R.id.rvSubjects);
        AppRule.waitUntil(() -> subjects.getAdapter().getItemCount() == 2);
        // the first subject's detail and report, asked for as the subjects came, come before the
        // tap: come after it, they would put back its stages, and 视频课 would list its courses
        loaded();
        Screen.tap(MineScreens.row(subjects, subject));
        // each subject's plan arriving picks the AI tab again
        loaded();
        Screen.tap(detail.findViewById(com.pelrelor.course.lib.R.id.rbSelf));
        View self = detail.findViewById(com.pelrelor.course.lib.R.id.fragmentContainer);
        Screen.tap(MineScreens.row(self.findViewById(com.pelrelor.course.lib.R.id.rvStudyReport), 0));
        APlanCourseActivity list = CourseScreens.shown(app, APlanCourseActivity.class);
        RecyclerView courses = list.getSupportFragmentManager().getFragments().get(0).getView().findViewById(com.pelrelor.course.lib.R.id.rvCourses);
        AppRule.waitUntil(() -> ((BaseQuickAdapter<?, ?>) courses.getAdapter()).getData().size() > position);
        Screen.tap(MineScreens.row(courses, position));
    }

    /**
     * Taps 试听 on the first lesson of the full-course product's outline (its free trial), in the
     * product group's detail as the H5 bridge opens it; the VOD player starts for ten minutes.
     */
    public static void trial(AppRule app) {
        RecyclerView lessons = CourseScreens.expandCourse(CourseScreens.openDetail(app), 0);
        RecyclerView sections = MineScreens.row(lessons, 0).findViewById(com.pelrelor.course.lib.R.id.rvDirSource);
        Screen.tap(MineScreens.row(sections, 0).findViewById(com.pelrelor.course.lib.R.id.tvListen));
    }

    /** Makes the plan the study centre's AI tab asks for first: half an hour a day of subject. */
    public static void plan(StudyDetailActivity detail, String subject) {
        PlanDialogUtils dialogs = PlanDialogUtils.getInstance(detail);
        AppRule.waitUntil(() -> dialogs.getCommonPlanDialog() != null && dialogs.getCommonPlanDialog().isShowing()
                && dialogs.getTimeSelectAdapter().getLastSelectBean() != null);
        Screen.tap(dialogs.getCommonPlanDialog().findViewById(com.pelrelor.course.lib.R.id.tvPositive));
        AppRule.waitUntil(() -> dialogs.getCommonSelectDialog() != null && dialogs.getCommonSelectDialog().isShowing());
        RecyclerView rows = dialogs.getCommonSelectDialog().findViewById(com.pelrelor.course.lib.R.id.rvSelect);
        AppRule.waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        Screen.reach(rows);
        MineScreens.tapText(rows, subject);
        Screen.tap(dialogs.getCommonSelectDialog().findViewById(com.pelrelor.course.lib.R.id.tvPositive));
        AppRule.waitUntil(() -> dialogs.getCommonProgressDialog() != null && dialogs.getCommonProgressDialog().isShowing());
        Screen.tap(dialogs.getCommonProgressDialog().findViewById(com.pelrelor.course.lib.R.id.tvPositive));
    }

    /** The live class list (初级技能直播答疑), from the 视频课 list of 初级技能, its lessons listed. */
    public static RecyclerView liveClasses(AppRule app, Store.Order order) {
        fromVideos(app, order, 1, 1);
        RecyclerView lessons = MineScreens.next(NewCourseLivingDetailActivity.class).findViewById(com.pelrelor.course.lib.R.id.rvCourse);
        loaded();
        AppRule.waitUntil(() -> lessons.getAdapter().getItemCount() == 4);
        return lessons;
    }

    /**
     * Waits, as a user does, until the screen's replies have come and been shown: no call under way
     * for 20 turns of the looper, the clock on by a frame each turn (a pending layout holds back
     * the replies until its frame).
     */
    public static void loaded() {
        OkHttpClient client = (OkHttpClient) RetrofitHelper.getRetrofitInstance().callFactory();
        for (int quiet = 0; quiet < 20; quiet = client.dispatcher().runningCallsCount() == 0 ? quiet + 1 : 0) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The next screen the app started, waiting for it. */
    public static Intent nextStarted() {
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        waitFor(() -> app.peekNextStartedActivity() != null);
        return app.getNextStartedActivity();
    }

    /** The next screen the app started, built as Android would; its controller ends it. */
    public static <T extends Activity> ActivityController<T> started(Class<T> cls) {
        Intent intent = nextStarted();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /**
     * Runs the main looper, with the clock on by a frame each turn, until the condition holds,
     * a frame at least (a screen is seen once drawn): replies arrive on other threads, and a pending
     * layout holds back the main thread's messages until its frame.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        ShadowChoreographer.setPaused(true);
        do {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (!condition.getAsBoolean());
    }

    /** The first view under root of type cls, or null. */
    public static <T extends View> T find(View root, Class<T> cls) {
        if (cls.isInstance(root)) {
            return cls.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Whether root, laid out at the screen's width, shows text somewhere (lists lay their rows out);
     * the window is laid out again before the next tap.
     */
    public static boolean shows(View root, String text) {
        int width = root.getResources().getDisplayMetrics().widthPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getResources().getDisplayMetrics().heightPixels, View.MeasureSpec.AT_MOST));
        root.layout(root.getLeft(), root.getTop(), root.getLeft() + width, root.getTop() + root.getMeasuredHeight());
        boolean shown = MineScreens.withText(root, text) != null;
        root.requestLayout();
        return shown;
    }

    /**
     * Taps a player's tab once the player's pages came, then waits for its pager to come to rest on
     * the page: the page scrolls in as frames are drawn, which the host doesn't do, so each frame
     * runs the pager's scroll step.
     */
    public static void tab(Activity screen, int tabId) {
        loaded();
        Screen.tap(screen.findViewById(tabId));
        ViewPager pager = screen.findViewById(R.id.live_portrait_container_viewpager);
        waitFor(() -> {
            pager.computeScroll();
            return pager.getScrollX() == pager.getCurrentItem() * pager.getWidth() && pager.isShown();
        });
    }

    public static void waitToast(String text) {
        waitFor(() -> ShadowToast.showedToast(text));
    }

    /**
     * Lets the play clock (and everything the main looper has scheduled) run on by seconds, a
     * second at a time, so the players' per-second progress runs each second.
     */
    public static void play(int seconds) {
        ShadowChoreographer.setPaused(true);
        for (int i = 0; i < seconds; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }
}
