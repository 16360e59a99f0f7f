package com.pelrelor.course.lib.study;

import android.app.Activity;
import android.os.Looper;

import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.http.http.RetrofitHelper;
import com.pelrelor.course.lib.CourseBiz;
import com.pelrelor.mine.MineScreens;
import com.pelrelor.player.player.IPlayerBiz;

import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import stubserver.Store;
import testsupport.AppRule;

/**
 * The study centre's starting point in tests: the seed user signed in, holding a product through an
 * order the test paid itself, and the player's study records as it posts them.
 */
public final class Study {

    public static final String MOBILE = "13800138000";
    /** 全程班: packages K…201 (基础知识) and K…202 (初级技能). */
    public static final String FULL = "P175b16b49b80101";
    /** 自选一科: one course of 全程班 and 技能单科. */
    public static final String SELF_SELECTED = "P175b16b49b80103";

    private Study() {
    }

    /** Signs the seed user in and pays an order of productCode; the order carries the right. */
    public static Store.Order paidRight(AppRule app, String productCode) {
        MineScreens.signIn(app, MOBILE);
        Store.Order order = app.store().createOrder(app.store().userByMobile(MOBILE), productCode);
        app.store().markPaid(order.orderCode);
        return order;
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

    public static CourseBiz biz() {
        return RetrofitHelper.getRetrofitInstance().create(CourseBiz.class);
    }

    /** Parameters of a call by the signed-in user. */
    public static TreeMap<String, Object> params(AppRule app, Object... pairs) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("userToken", app.store().issueToken(app.store().userByMobile(MOBILE)));
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** The VOD player's report that the user heard seconds [from, to) of a lesson's resource. */
    public static void heard(AppRule app, String packageCode, String directoryCode, String resourceCode, int from, int to) {
        TreeMap<String, Object> track = new TreeMap<>();
        track.put("startSecond", from);
        track.put("endSecond", to);
        List<TreeMap<String, Object>> tracks = new ArrayList<>();
        tracks.add(track);
        TreeMap<String, Object> record = new TreeMap<>();
        record.put("courseCode", packageCode);
        record.put("packageCode", packageCode);
        record.put("directoryCode", directoryCode);
        record.put("resourceCode", resourceCode);
        // as the VOD player reports: its player type and the playhead second
        record.put("resourceType", 6);
        record.put("process", to);
        record.put("watchDuration", to - from);
        record.put("watchTrackList", tracks);
        List<TreeMap<String, Object>> list = new ArrayList<>();
        list.add(record);
        BaseAck ack = RetrofitHelper.getRetrofitInstance().create(IPlayerBiz.class)
                .batchStudyRecord(params(app, "recordList", list)).blockingFirst();
        if (ack.getCode() != 1) {
            throw new AssertionError(ack.getMessage());
        }
    }
}
