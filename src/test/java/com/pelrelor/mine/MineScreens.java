package com.pelrelor.mine;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.mine.login.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.Store;
import testsupport.AppRule;
import testsupport.Screen;

/**
 * Drives the mine screens as a user would: signing in on the login screen, screens opened
 * by route and built as Android would, taps, and the H5 check page's answers.
 */
public final class MineScreens {

    private static final Map<Store, Map<String, Integer>> READ = new WeakHashMap<>();

    private MineScreens() {
    }

    /**
     * Signs in on the login screen with the SMS code the server logged for mobile, as a user does;
     * a number new to the server is registered so, and its set-password page is the next screen.
     */
    public static void signIn(AppRule app, String mobile) {
        LoginActivity login = open("/mine/login", LoginActivity.class);
        type(login.findViewById(R.id.etMobile), mobile);
        tap(login, R.id.btnSendCode);
        type(login.findViewById(R.id.etCode), smsCode(app, mobile));
        tap(login, R.id.cbAgreement);
        tap(login, R.id.btnLogin);
        AppRule.waitUntil(login::isFinishing);
    }

    /** The next screen the app started, waiting for it. */
    public static Intent nextStarted() {
        AppRule.waitUntil(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Builds the next started screen, which must be a cls. */
    public static <T extends Activity> T next(Class<T> cls) {
        Intent intent = nextStarted();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    public static <T extends Activity> T open(String path, Class<T> cls) {
        ARouter.getInstance().build(path).navigation();
        return next(cls);
    }

    /** A tap; the looper turn lets ButterKnife take the next one. */
    public static void tap(View view) {
        Screen.tap(view);
    }

    /** Types into a field a user can reach. */
    public static void type(EditText field, CharSequence text) {
        Screen.type(field, text);
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Scrolls a list to position as a finger would and returns that row, laid out in its window. */
    public static View row(RecyclerView list, int position) {
        Screen.reach(list);
        list.scrollToPosition(position);
        Screen.reach(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps what shows text under root as a finger would: the nearest clickable view holding it. */
    public static void tapText(View root, String text) {
        View view = withText(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** The view under root showing text, or null. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The hidden H5 check page answering the app's last call to it (getNVCVal) with a check value,
     * through the "xtapp" bridge the page talks to.
     */
    public static void pageAnswers(WebView page) {
        Matcher m = Pattern.compile("\"callbackId\":(\\d+)").matcher(Shadows.shadowOf(page).getLastEvaluatedJavascript());
        if (!m.find()) {
            throw new AssertionError("the app asked the page nothing");
        }
        try {
            Object bridge = Shadows.shadowOf(page).getJavascriptInterface("xtapp");
            Method answer = bridge.getClass().getMethod("handleNativeCallback", String.class);
            answer.setAccessible(true);
            answer.invoke(bridge, "{\"callbackId\":" + m.group(1) + ",\"data\":\"nvc-passed\"}");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for an SMS to mobile not read yet in the server's log and reads its code, as the SMS. */
    public static String smsCode(AppRule app, String mobile) {
        Map<String, Integer> read = READ.computeIfAbsent(app.store(), s -> new HashMap<>());
        List<String> codes = new ArrayList<>();
        AppRule.waitUntil(() -> {
            codes.clear();
            for (String line : app.store().log()) {
                if (line.startsWith("SMS code for " + mobile + ": ")) {
                    codes.add(line.substring(line.lastIndexOf(' ') + 1));
                }
            }
            return codes.size() > read.getOrDefault(mobile, 0);
        });
        read.put(mobile, codes.size());
        return codes.get(codes.size() - 1);
    }

    public static void waitToast(String text) {
        AppRule.waitUntil(() -> ShadowToast.showedToast(text));
    }
}
