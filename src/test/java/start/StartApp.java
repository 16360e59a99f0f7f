/*
 * Starts the app and walks whatever screens it reaches, optionally opening one route afterwards.
 * StubServer is started first and backend.url is pointed at it before any activity runs. follow()
 * builds each started activity, lets queued main-thread work land with settle(), and has show()
 * print and save it. The shared screens counter numbers the files across both the launcher walk
 * and the route walk, and MAX_SCREENS caps their sum.
 */
package start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.pelrelor.common.ui.lib.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * The app's start on the Robolectric host: the manifest's Application, then its launcher activity
 * (found by the MAIN/LAUNCHER intent), against stubs/server on a free loopback port. Each screen the
 * app reaches is printed (activity and visible texts) and saved as target/start/NN-Activity.png.
 * With -Droute=/group/path (and -Dextras=key=value,...) that screen is opened after the start
 * through the app's own entry for server-sent routes (jumpNativePage, RouterMiddlewareUtils). Run: mvn -q test -Dtest=StartApp [-Droute=...] [-Dextras=...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Stops follow() on a chain of activities that keeps starting new ones, such as a screen that
     * relaunches itself.
     */
    private static final int MAX_SCREENS = 12;
    private final File out = new File("target/start");
    /**
     * Not reset between the launcher and route walks, so route screens continue the numbering and
     * the cap covers both together.
     */
    private int screens;

    @Test
    public void start() throws Exception {
        // Port 0 picks a free port; the URL is set before the launcher activity is built, so the
        // app's requests go to this server.
        StubServer server = StubServer.start(0);
        System.setProperty("backend.url", "http://127.0.0.1:" + server.getPort() + "/");
        try {
            out.mkdirs();
            Application app = RuntimeEnvironment.getApplication();
            System.out.println("== application: " + app.getClass().getName());
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
            // Even with no launcher activity the route, if given, is still opened.
            if (found.isEmpty()) {
                System.out.println("== no launcher activity in the manifest");
            } else {
                // Only the first matching activity is started.
                launcher.setClassName(app, found.get(0).activityInfo.name);
                follow(launcher);
            }
            String route = System.getProperty("route");
            if (route != null && !route.isEmpty()) {
                String url = "xt://app.jy.cn" + route + params(System.getProperty("extras", ""));
                System.out.println("== route: " + url);
                BaseApplication.getInstance().jumpNativePage(url);
                settle();
                // The route's start is recorded on the application, so the next started intent
                // there is the screen to follow.
                follow(Shadows.shadowOf(app).getNextStartedActivity());
            }
        } finally {
            server.stop();
        }
    }

    /** A server-sent route carries its extras as JSON in the "params" query value. */
    private static String params(String extras) throws Exception {
        // Extras arrive as comma-separated key=value pairs. A pair without '=' or with an empty
        // key (eq of 0) is skipped, so the default empty string yields an empty object and
        // "?params=%7B%7D".
        JSONObject json = new JSONObject();
        for (String pair : extras.split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                String value = pair.substring(eq + 1);
                // Up to nine digits with an optional minus become an Integer, always within int
                // range because 999999999 is below 2147483647; true or false becomes a Boolean;
                // anything else, such as 0123456789, stays a string.
                json.put(pair.substring(0, eq), value.matches("-?\\d{1,9}") ? (Object) Integer.valueOf(value)
                        : value.matches("true|false") ? (Object) Boolean.valueOf(value) : value);
            }
        }
        // The JSON is URL-encoded as UTF-8 so quotes and braces survive as a query value.
        return "?params=" + URLEncoder.encode(json.toJSONString(), "UTF-8");
    }

    /** Starts the activity of intent, shows it, and goes on with each activity it starts in turn. */
    private void follow(Intent intent) throws Exception {
        while (intent != null && screens < MAX_SCREENS) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            show(activity);
            // A new start may be recorded on the application or on the activity itself, so the
            // application is checked first and the activity as a fallback; null ends the walk.
            intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent == null) {
                intent = Shadows.shadowOf(activity).getNextStartedActivity();
            }
        }
    }

    /** Lets background work (replies from the server, ARouter's interceptors) land on the main thread. */
    private static void settle() throws InterruptedException {
        // Fifty turns of 20 ms give about a second of real time for replies from other threads,
        // idling the main looper after each so their callbacks run.
        for (int i = 0; i < 50; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private void show(Activity activity) throws Exception {
        // Incremented first, so the first screen is numbered 01.
        screens++;
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View dialogRoot = null;
        // Only the latest dialog is considered, and only when it is showing and belongs to this
        // activity, so a dialog left from an earlier screen is not reported again.
        if (dialog != null && dialog.isShowing() && ownerOf(dialog) == activity) {
            dialogRoot = dialog.getWindow().getDecorView();
            texts.add("[dialog]");
            collect(dialogRoot, texts);
        }
        System.out.println("== screen " + screens + ": " + activity.getClass().getName());
        System.out.println("   " + String.join(" | ", texts));
        save(root, dialogRoot, String.format("%02d-%s.png", screens, activity.getClass().getSimpleName()));
    }

    /**
     * Unwraps the ContextWrapper chain until it reaches an Activity; a chain ending in any other
     * context gives null.
     */
    private static Activity ownerOf(Dialog dialog) {
        Context context = dialog.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    private static void collect(View view, List<String> texts) {
        // Hidden subtrees are pruned before any child is visited.
        if (!view.isShown()) {
            return;
        }
        // A text view counts only if some of it is visible on screen; blank texts are dropped and
        // line breaks are flattened so each screen prints on one line.
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect())) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The screen as drawn, with a showing dialog drawn over it, centred on a dimmed screen. */
    private void save(View view, View dialog, String file) throws Exception {
        // A window that was never laid out has zero size, so a 1080 by 1920 canvas is used
        // instead.
        int width = view.getWidth() > 0 ? view.getWidth() : 1080;
        int height = view.getHeight() > 0 ? view.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        if (dialog != null) {
            // ARGB black at alpha 0x99 (153 of 255, about 60%) dims the screen beneath the dialog.
            canvas.drawColor(0x99000000);
            canvas.save();
            // Centres the dialog: a 1080-wide screen with an 800-wide dialog shifts it by 140;
            // save and restore keep this shift from affecting later drawing.
            canvas.translate((width - dialog.getWidth()) / 2f, (height - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream stream = new FileOutputStream(new File(out, file))) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("   saved target/start/" + file);
    }
}
