package com.pelrelor.course.lib.study.extension;

import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.Store;
import testsupport.AppRule;

/**
 * CRS-23: applying to go on studying a bought product: the report card must be uploaded first, and
 * only a right whose chosen exam has passed may be renewed (a new right's exam is still to come).
 */
@RunWith(RobolectricTestRunner.class)
public class ExtensionReadTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void renewalNeedsTheReportCardAndARenewableRight() throws Exception {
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

        // a right just bought, its exam still to come (no area chosen yet), is not renewable
        waitToast("所选考区考试结束后才可申请续读");
        assertEquals(0, app.store().records(app.store().userByMobile(Study.MOBILE), "renewals").size());
    }
}
