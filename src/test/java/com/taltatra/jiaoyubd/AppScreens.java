package com.taltatra.jiaoyubd;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.pelrelor.common.ui.lib.widget.dialog.LoadingDialog;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

import testsupport.AppRule;

/**
 * The main screen as the app shows it after start, what it shows, and the H5 pages it opens.
 */
final class AppScreens {

    private AppScreens() {
    }

    /** MainActivity started and settled: its tab is up and the authority check answered. */
    static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRule.waitUntil(() -> main.getReMain().getVisibility() == View.VISIBLE && !loading());
        return main;
    }

    static boolean loading() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof LoadingDialog && dialog.isShowing();
    }

    /** The tab's fragment the main screen shows. */
    static Fragment shownTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    /** An H5 page in the app calls it through its bridge, as the page's script does. */
    static void pageCalls(WebView page, String msg) throws Exception {
        Object bridge = Shadows.shadowOf(page).getJavascriptInterface("xtapp");
        Method call = bridge.getClass().getMethod("h5CallNative", String.class);
        call.setAccessible(true);
        call.invoke(bridge, msg);
        AppRule.waitUntil(() -> true);
    }

    static boolean operationTabShown(MainActivity main) {
        return main.getBottomNav().getMenu().findItem(R.id.navigation_operation).isVisible();
    }
}
