package com.pelrelor.course.lib.study;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.LineChart;
import com.pelrelor.course.lib.study.open.OpenCoursesActivity;
import com.pelrelor.mine.MineScreens;
import com.pelrelor.player.Players;
import com.pelrelor.player.player.vod.Vod;
import com.pelrelor.player.player.vod.VodPlayerActivity;

import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.Store;
import testsupport.AppRule;
import testsupport.Purchase;
import testsupport.Screen;

/**
 * The study centre's starting point in tests: the seed user signed in, holding a product through an
 * order the test paid itself, and a lesson studied in the player.
 */
public final class Study {

    public static final String MOBILE = "13800138000";
    /** 全程班: packages K…201 (基础知识) and K…202 (初级技能). */
    public static final String FULL = "P175b16b49b80101";
    /** 自选一科: one course of 全程班 and 技能单科. */
    public static final String SELF_SELECTED = "P175b16b49b80103";

    private Study() {
    }

    /** Signs the seed user in, who buys productCode through the app; the paid order carries the right. */
    public static Store.Order paidRight(AppRule app, String productCode) {
        Players.signIn(app);
        return Purchase.buy(app, SELF_SELECTED.equals(productCode) ? "G175b16b49b80c02" : "G175b16b49b80c01", productCode);
    }

    /**
     * Builds the next started screen and lays it out before the server answers its first calls, as
     * a device draws a frame before the network replies (the study areas answer under the store's
     * lock).
     */
    public static <T extends Activity> T drawnBeforeReplies(AppRule app, Class<T> cls) {
        synchronized (app.store()) {
            T activity = MineScreens.next(cls);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            return activity;
        }
    }

    /** The step of the course-opening screen shown now, once it is a type's. */
    public static View step(OpenCoursesActivity open, Class<? extends Fragment> type) {
        AppRule.waitUntil(() -> open.getSupportFragmentManager().getFragments().stream().anyMatch(f -> type.isInstance(f) && f.isVisible()));
        return open.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().getView();
    }

    /**
     * The user studies 基础知识精讲's first lesson (21 minutes) as they do: its course tapped in the
     * study centre's 视频课 list plays it in the VOD player to its end, which uploads its record, then
     * the player is closed before the next lesson it goes on to is loaded (one played a few seconds
     * is recorded too): the server answers under the store's lock, held here, so that lesson's
     * reply waits.
     */
    public static void studied(AppRule app, Store.Order order) {
        Players.fromVideos(app, order, 0, 0);
        ActivityController<VodPlayerActivity> player = Vod.playing();
        Players.play(1250);
        synchronized (app.store()) {
            Players.play(15);
            player.pause().stop().destroy();
        }
        // frames run at once again, the one still due included
        ShadowChoreographer.setPaused(false);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // its record uploaded
        Players.loaded();
    }

    /**
     * Once a study-time chart shows its first 21 days, drags it to the right as a finger does until
     * it reaches its left end and loads earlier days; returns its day labels then, oldest first.
     */
    public static List<String> earlierDays(LineChart chart) {
        AppRule.waitUntil(() -> days(chart).size() == 21);
        Screen.reach(chart);
        for (int i = 0; i < 6 && days(chart).size() == 21; i++) {
            float y = chart.getHeight() / 2f;
            long t = SystemClock.uptimeMillis();
            int[][] moves = {{MotionEvent.ACTION_DOWN, 60}, {MotionEvent.ACTION_MOVE, 160}, {MotionEvent.ACTION_MOVE, chart.getWidth() - 20},
                    {MotionEvent.ACTION_UP, chart.getWidth() - 20}};
            for (int[] m : moves) {
                chart.dispatchTouchEvent(MotionEvent.obtain(t, t += 50, m[0], m[1], y, 0));
            }
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        AppRule.waitUntil(() -> days(chart).size() > 21);
        return days(chart);
    }

    /** The chart's day labels ("yyyy-\nMM-dd"), one a point. */
    private static List<String> days(LineChart chart) {
        List<String> days = new ArrayList<>();
        for (String label; (label = chart.getXAxis().getValueFormatter().getFormattedValue(days.size())).contains("-\n"); ) {
            days.add(label);
        }
        return days;
    }
}
