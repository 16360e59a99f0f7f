package com.taltatra.jiaoyubd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelrelor.common.ui.lib.base.WebActivity;
import com.pelrelor.common.ui.lib.http.http.RetrofitHelper;
import com.pelrelor.common.ui.lib.util.FileUtils;
import com.pelrelor.mine.MineScreens;
import com.pelrelor.mine.qa.Asa.AsaQuestionActivity;
import com.taltatra.jiaoyubd.learning.LearningCourseFragment;
import com.taltatra.jiaoyubd.mine.MineFragment;
import com.taltatra.jiaoyubd.operation.OperationFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import testsupport.AppRule;
import testsupport.Purchase;
import testsupport.Screen;

import static com.taltatra.jiaoyubd.AppScreens.*;

/**
 * APP-03: the main screen opens on Learning, switches tabs, goes back to Learning when the H5 page
 * asks for it, and stays alive in the background on Back; the Operation tab shows only for a user
 * the server grants authority (a paid order), checked again on login and logout, and offers to
 * install the companion exam app until it is there: its package, as the server names it, is
 * downloaded and handed to the installer; an upload field on its page gets the file the user picks.
 */
@RunWith(RobolectricTestRunner.class)
public class AppMainShellTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void tabsSwitchAndBackMovesTheAppToTheBackground() throws Exception {
        MainActivity main = main();
        assertTrue(shownTab(main) instanceof LearningCourseFragment);
        assertFalse(operationTabShown(main));
        assertFalse(main.getBottomNav().getMenu().findItem(R.id.navigation_exam).isVisible());

        Screen.tap(main.findViewById(R.id.navigation_mine));
        ShadowLooper.idleMainLooper();
        assertTrue(shownTab(main) instanceof MineFragment);

        // the guidance page the Mine tab opens asks for the Learning tab through the H5 bridge
        Screen.tap(shownTab(main).getView().findViewById(R.id.tvConsulation));
        pageCalls(MineScreens.next(WebActivity.class).findViewById(R.id.webView), "{\"methodName\":\"jumpStudyActivityCourse\",\"callbackId\":1}");
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);
        assertTrue(shownTab(main) instanceof LearningCourseFragment);

        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(main.isFinishing());
    }

    @Test
    public void aMainScreenOpenedForTheMineTabShowsIt() {
        // 去选课 of a user with nothing to ask about, the main screen not running
        MineScreens.signIn(app, "13800138000");
        AsaQuestionActivity ask = MineScreens.open("/mine/Question", AsaQuestionActivity.class);
        AppRule.waitUntil(() -> ask.findViewById(R.id.llQaNodata).isShown());
        Screen.tap(ask.findViewById(R.id.btnQaSelectCourse));
        MainActivity main = MineScreens.next(MainActivity.class);
        ShadowLooper.idleMainLooper();
        assertTrue(shownTab(main) instanceof MineFragment);
        assertEquals(R.id.navigation_mine, main.getBottomNav().getSelectedItemId());
    }

    @Test
    public void operationTabNeedsAPaidOrder() {
        MineScreens.signIn(app, "13800138000");
        MainActivity main = main();
        assertFalse(operationTabShown(main));
        assertEquals(View.GONE, main.getLlOperation().getVisibility());

        Purchase.buy(app, "G175b16b49b80c01", "P175b16b49b80102");
        // signing in again checks the authority again
        MineScreens.signIn(app, "13800138000");
        AppRule.waitUntil(() -> operationTabShown(main));
        Screen.tap(main.findViewById(R.id.navigation_operation));
        ShadowLooper.idleMainLooper();
        assertTrue(shownTab(main) instanceof OperationFragment);
        View tab = shownTab(main).getView();
        assertFalse("no companion app to open", tab.findViewById(R.id.tvStartStudy).isShown());

        // the companion app's package, as the server names and serves it, downloaded and handed to
        // the installer; the tab's version request has answered, as it has long before a finger taps
        OkHttpClient client = (OkHttpClient) RetrofitHelper.getRetrofitInstance().callFactory();
        AppRule.waitUntil(() -> client.dispatcher().runningCallsCount() == 0);
        Screen.tap(tab.findViewById(R.id.tvInstall));
        AppRule.waitUntil(() -> Shadows.shadowOf(main.getApplication()).peekNextStartedActivity() != null);
        Intent install = Shadows.shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("机考APP下载中100%", ((TextView) tab.findViewById(R.id.tvProgress)).getText().toString());
        assertTrue(new File(FileUtils.publicApkDir, "xf_operation.apk").length() > 0);

        // and logging out on the Mine tab hides the tab again
        Screen.tap(main.findViewById(R.id.navigation_mine));
        ShadowLooper.idleMainLooper();
        Screen.tap(shownTab(main).getView().findViewById(R.id.tvLogout));
        ShadowLooper.idleMainLooper();
        assertFalse(operationTabShown(main));
    }

    @Test
    public void theOperationPagesUploadFieldGetsThePickedFile() {
        MineScreens.signIn(app, "13800138000");
        MainActivity main = main();
        Purchase.buy(app, "G175b16b49b80c01", "P175b16b49b80102");
        MineScreens.signIn(app, "13800138000");
        AppRule.waitUntil(() -> operationTabShown(main));
        Screen.tap(main.findViewById(R.id.navigation_operation));
        ShadowLooper.idleMainLooper();
        WebView page = shownTab(main).getView().findViewById(R.id.bridgeWebView);
        assertTrue(page.isShown());

        // the page's upload field asks for an image, and the user picks one in the chooser
        Uri[][] received = new Uri[1][];
        Shadows.shadowOf(page).getWebChromeClient().onShowFileChooser(page, uris -> received[0] = uris, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        });
        Intent chooser = Shadows.shadowOf(main).getNextStartedActivityForResult().intent;
        Uri photo = Uri.parse("content://media/external/images/media/7");
        Shadows.shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(photo));
        ShadowLooper.idleMainLooper();

        assertArrayEquals(new Uri[]{photo}, received[0]);
    }

    @Test
    public void aRotatedMainScreenShowsOneTabAndStillSwitches() {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        Screen.tap(screen.get().findViewById(R.id.navigation_mine));
        MainActivity main = screen.recreate().get();
        ShadowLooper.idleMainLooper();
        assertEquals(1, tabsShown(main));

        Screen.tap(main.findViewById(R.id.navigation_mine));
        assertTrue(shownTab(main) instanceof MineFragment);
        assertEquals(1, tabsShown(main));
    }

    private static int tabsShown(MainActivity main) {
        int shown = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            shown += f.isVisible() ? 1 : 0;
        }
        return shown;
    }
}
