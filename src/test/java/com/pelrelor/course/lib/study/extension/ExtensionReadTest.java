package com.pelrelor.course.lib.study.extension;

import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.course.lib.R;
import com.pelrelor.common.ui.lib.widget.dialog.LoadingDialog;
import com.pelrelor.course.lib.study.Study;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import stubserver.Store;
import testsupport.AppRule;

/**
 * CRS-23: applying to go on studying a bought product: the report card must be uploaded first; an
 * application with its card goes to the project's study supervisor, once.
 */
@RunWith(RobolectricTestRunner.class)
public class ExtensionReadTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void renewalNeedsTheReportCardAndReachesTheSupervisorOnce() throws Exception {
        Store.Order order = Study.paidRight(app, Study.FULL);
        ARouter.getInstance().build("/curse/extension_red").withInt("userProductRightId", order.rightId).navigation();
        ExtensionReadActivity renew = next(ExtensionReadActivity.class);
        tap(renew, R.id.tvSubmit);
        waitToast("请先上传成绩单");

        Shadows.shadowOf(renew.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(renew, R.id.llCardAdd);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnPhoto));
        Intent pick = nextStarted();
        File card = new File(renew.getCacheDir(), "card.jpg");
        Files.write(card.toPath(), "report card".getBytes(StandardCharsets.UTF_8));
        Shadows.shadowOf(renew).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(card)));
        AppRule.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof LoadingDialog && !ShadowDialog.getLatestDialog().isShowing());
        tap(renew, R.id.tvSubmit);

        List<JsonObject> renewals = app.store().records(app.store().userByMobile(Study.MOBILE), "renewals");
        AppRule.waitUntil(() -> !renewals.isEmpty());
        String url = renewals.get(0).getAsJsonArray("certificateUrls").get(0).getAsString();
        try (InputStream in = new URL(url).openStream()) {
            assertEquals("report card", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        BaseAck<?> again = Study.biz().applyProceedReading(Study.params(app, "userProductRightId", order.rightId,
                "certificateUrls", Collections.singletonList(url))).blockingFirst();
        assertEquals("续读申请已提交，请等待审核", again.getMessage());
    }

    @Test
    public void aRightTheUserDoesNotHoldIsRefused() {
        Study.paidRight(app, Study.FULL);
        BaseAck<?> ack = Study.biz().applyProceedReading(Study.params(app, "userProductRightId", 999,
                "certificateUrls", Collections.singletonList("https://app-upload.example/card.jpg"))).blockingFirst();
        assertEquals(0, ack.getCode());
        assertEquals("您尚未购买该课程", ack.getMessage());
    }
}
