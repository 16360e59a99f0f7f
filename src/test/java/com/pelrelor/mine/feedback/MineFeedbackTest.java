/*
 * Sends feedback text with a photo from /mine/feedback. The image picker's result is delivered
 * back to the screen by hand, and the test waits for the thank-you dialog. It then checks that the
 * server kept the text and that the stored image URL serves the file's bytes.
 */
package com.pelrelor.mine.feedback;

import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.pelrelor.mine.R;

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

import stubserver.Store;
import testsupport.AppRule;

/**
 * MINE-11: feedback sent from /mine/feedback with a photo is kept by the server, photo uploaded, and thanked for.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFeedbackTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void feedbackWithItsPhotoIsStored() throws Exception {
        signIn(app, "13800138000");
        FeedBackActivity feedback = open("/mine/feedback", FeedBackActivity.class);
        type(feedback.findViewById(R.id.etContent), "视频播放时偶尔卡顿");
        // Camera and storage permissions are granted before tapping add, so the picker can start.
        Shadows.shadowOf(feedback.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(feedback, R.id.ivAdd);
        // The picker intent is captured so that its result can be sent back to the same request.
        Intent pick = nextStarted();
        File photo = new File(feedback.getCacheDir(), "stall.png");
        // The file holds known bytes so that the uploaded image can be compared exactly.
        Files.write(photo.toPath(), "screenshot".getBytes(StandardCharsets.UTF_8));
        // Delivers RESULT_OK with the file's Uri as if the picker had returned it.
        Shadows.shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        tap(feedback, R.id.tvSubmit);

        // Waits for a dialog whose view shows 确定, which is the thank-you that follows a successful
        // submit.
        AppRule.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定") != null);
        Store.User user = app.store().userByMobile("13800138000");
        JsonObject kept = app.store().records(user, "feedback").get(0);
        assertEquals("视频播放时偶尔卡顿", kept.get("content").getAsString());
        // Fetches the stored imageUrl to confirm that the upload carried the file's bytes.
        try (InputStream in = new URL(kept.get("imageUrl").getAsString()).openStream()) {
            assertEquals("screenshot", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
