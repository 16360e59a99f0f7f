package testsupport;

import android.os.Looper;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.http.http.RetrofitHelper;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.util.FileUtils;
import com.pelrelor.player.player.playback.download.TasksManagerDBOpenHelper;
import com.pelrelor.player.player.vod.data.ObjectBox;
import com.pelrelor.player.player.vod.download.DownloadController;

import androidx.core.content.FileProvider;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import stubserver.Store;
import stubserver.StubServer;

/**
 * Runs a test against stubs/server on a free loopback port (the app's "local" environment, set by
 * surefire's app.env) as a user who accepted the protocol earlier.
 */
public class AppRule extends ExternalResource {

    public StubServer server;

    @Override
    protected void before() throws Throwable {
        restartRouter();
        freshDownloads();
        freshFiles();
        server = StubServer.start(0);
        System.setProperty("backend.url", "http://127.0.0.1:" + server.getPort() + "/");
        // A returning user: the protocol was accepted at an earlier start, so the SDKs it gates run.
        SPUtils.getInstance().putBoolean("sp_is_protocol_agreed_161", true, true);
        BaseApplication.getInstance().secretInit();
    }

    @Override
    protected void after() {
        // Calls the app still has under way are let finish before the server goes.
        OkHttpClient client = (OkHttpClient) RetrofitHelper.getRetrofitInstance().callFactory();
        waitUntil(() -> client.dispatcher().runningCallsCount() == 0);
        server.stop();
    }

    /**
     * ARouter and the default EventBus keep their first Application and subscribers in static
     * state; each test starts them afresh, as a new process would.
     */
    private static void restartRouter() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        LogisticsCenter.suspend();
        for (Class<?> c : new Class<?>[]{ARouter.class, Class.forName("com.alibaba.android.arouter.launcher._ARouter")}) {
            Field f = c.getDeclaredField("hasInit");
            f.setAccessible(true);
            f.set(null, false);
        }
        BaseApplication.getInstance().initARouter();
    }

    /** So do the CC downloads' stores and lists: each test opens its own, in its own app's files. */
    private static void freshDownloads() throws Exception {
        Field box = ObjectBox.class.getDeclaredField("helper");
        box.setAccessible(true);
        box.set(null, null);
        Field courses = TasksManagerDBOpenHelper.class.getDeclaredField("tasksManagerDBOpenHelper");
        courses.setAccessible(true);
        courses.set(null, null);
        ObjectBox.init(RuntimeEnvironment.getApplication());
        DownloadController.init(null);
    }

    /**
     * So do the app's file directories (FileUtils) and the file provider's roots: each test's are
     * its own app's, as a new process's would be.
     */
    private static void freshFiles() throws Exception {
        Method dirs = FileUtils.class.getDeclaredMethod("makeDirs");
        dirs.setAccessible(true);
        dirs.invoke(null);
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    public Store store() {
        return server.store();
    }

    /** Stores a session for the seed user as the login screen would, with a token the server issued. */
    public String login(String mobile) {
        Store.User user = store().userByMobile(mobile);
        String token = store().issueToken(user);
        SPUtils.getInstance().putString("userBean", "{\"userId\":" + user.userId + ",\"userToken\":\"" + token
                + "\",\"nickName\":\"" + user.nickName + "\",\"userIdentification\":\"" + user.userId + "\"}");
        SPUtils.getInstance().putBoolean("sp_is_login", true, true);
        return token;
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
