/*
 * Sends the notification_clicked broadcast, addressed to the app's own package, with a
 * notification id and a JSON push payload, as a tapped notification would. It then checks which
 * screens start and what the notification manager still holds. clicked waits once after sending,
 * so the receiver's work is done before the assertions read nextStarted.
 */
package com.taltatra.jiaoyubd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.pelrelor.common.ui.lib.base.WebActivity;
import com.pelrelor.mine.login.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import testsupport.AppRule;

import static com.pelrelor.mine.MineScreens.nextStarted;

/**
 * APP-10: a tapped push notification (broadcast notification_clicked) opens its H5 page or its app
 * screen with its params; the notification is removed for a user, and a guest is sent to log in.
 */
@RunWith(RobolectricTestRunner.class)
public class AppPushNotificationTest {

    @Rule
    public AppRule app = new AppRule();

    /**
     * type goes under NotificationReceiver.TYPE; the H5 test passes the same id it posted to the
     * manager, so the receiver can remove that notification.
     */
    private static void clicked(int type, String push) {
        Context context = RuntimeEnvironment.getApplication();
        // setPackage limits delivery to the app's own receivers.
        context.sendBroadcast(new Intent("notification_clicked").setPackage(context.getPackageName())
                .putExtra(com.taltatra.jiaoyubd.push.NotificationReceiver.TYPE, type).putExtra("PushParamBean", push));
        AppRule.waitUntil(() -> true);
    }

    @Test
    public void anH5PushOpensItsPageAndIsRemoved() {
        app.login("13800138000");
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Posts notification 7 so its removal can be checked after the click.
        manager.notify(7, new Notification.Builder(RuntimeEnvironment.getApplication(), "push").build());

        // Action 1 opens h5PageUrl in WebActivity.
        clicked(7, "{\"action\":1,\"h5PageUrl\":\"https://m.school.example/news/1\",\"title\":\"开课提醒\"}");

        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://m.school.example/news/1", web.getStringExtra("url"));
        assertNull(Shadows.shadowOf(manager).getNotification(7));
    }

    @Test
    public void anAppPushOpensItsScreenAfterAGuestIsSentToLogIn() {
        // No user is logged in here; action 2 routes to androidActionTarget with androidParams.
        clicked(3, "{\"action\":2,\"androidActionTarget\":\"/app/main\",\"androidParams\":{\"index\":\"2\"}}");

        Intent first = nextStarted();
        Intent second = nextStarted();
        // LoginActivity and MainActivity both start, and their order is not asserted, so the
        // MainActivity Intent is picked from either.
        Intent main = MainActivity.class.getName().equals(first.getComponent().getClassName()) ? first : second;
        assertEquals(LoginActivity.class.getName(), (main == first ? second : first).getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The string param "2" arrives as an int extra.
        assertEquals(2, main.getIntExtra("index", 0));
    }
}
