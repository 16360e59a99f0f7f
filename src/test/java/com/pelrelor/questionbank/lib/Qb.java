package com.pelrelor.questionbank.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.pelrelor.common.ui.lib.http.http.RetrofitHelper;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.provide.interceptor.LoginNavigationCallbackImpl;
import com.pelrelor.questionbank.lib.error_book.QB_ErrorBookHomeActivity;
import com.pelrelor.questionbank.lib.questions.QB_DoQuestionActivity;
import com.pelrelor.questionbank.lib.report.QB_QuestionReportActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import stubserver.Store;
import testsupport.AppRule;
import testsupport.Purchase;
import testsupport.Screen;

/**
 * What the question-bank tests share: the seed's project and codes, and a user's hands (open the
 * screen an app navigation started, tap, pick options, read what shows).
 */
final class Qb {

    static final String MOBILE = "13800138000";
    static final String PROJECT = "T175b16b49b800c6";
    static final String SUBJECT = "S175b16b49b801a1";
    /** 第一章第一节 (free), as the pager shows them: 701 单选 A, 704 单选 A, 702 多选 ABC, 703 判断 0 (正确, shown A) */
    static final String FREE_SECTION = "C175b16b49b80611";
    /** 第二章第一节 (paid chapter): 705 单选 C, 706 多选 ABC */
    static final String PAID_SECTION = "C175b16b49b80621";
    static final String PRODUCT = "P175b16b49b80101";
    static final String PACKAGE = "K175b16b49b80201";
    static final String GROUP = "G175b16b49b80c01";

    /** Screens built in a test; closed after it, so none stays subscribed to the app's event bus. */
    private static final List<ActivityController<?>> SCREENS = new ArrayList<>();

    private Qb() {
    }

    /** The backend replacement and the app, leaving no screen open behind the test. */
    static final class App extends AppRule {
        @Override
        protected void after() {
            for (int i = SCREENS.size() - 1; i >= 0; i--) {
                if (!SCREENS.get(i).get().isDestroyed()) {
                    SCREENS.get(i).pause().stop().destroy();
                }
            }
            SCREENS.clear();
            super.after();
        }
    }

    static <T extends Activity> T build(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        SCREENS.add(controller);
        return controller.get();
    }

    /** The error book's screen, opened as its home entry opens it. */
    static QB_ErrorBookHomeActivity errorBook() {
        ARouter.getInstance().build("/qb/error_book").withString("subjectCode", SUBJECT)
                .navigation(RuntimeEnvironment.getApplication(), new LoginNavigationCallbackImpl());
        return started(QB_ErrorBookHomeActivity.class);
    }

    /** Logs the seed user in and keeps the seed project as the project chooser keeps it. */
    static void loginWithProject(AppRule app) {
        app.login(MOBILE);
        for (JsonElement category : app.store().list("categories")) {
            for (JsonElement project : category.getAsJsonObject().getAsJsonArray("childCategoryList")) {
                if (PROJECT.equals(project.getAsJsonObject().get("code").getAsString())) {
                    SPUtils.getInstance().putString("key_category_code", category.getAsJsonObject().get("code").getAsString());
                    SPUtils.getInstance().putString("key_project_code", PROJECT);
                    SPUtils.getInstance().putString("key_project_bean", project.toString());
                }
            }
        }
    }

    /** Buys a product of the seed's group through the screens; only the test's markPaid pays. */
    static Store.Order buy(AppRule app, String productCode) {
        return Purchase.buy(app, GROUP, productCode);
    }

    /** The activity an app navigation started, built and shown. */
    static <T extends Activity> T started(Class<T> type) {
        AppRule.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = build(type, intent);
        settle(activity);
        return activity;
    }

    /**
     * Lets replies arrive (until no call of the app's HTTP client has run for a while) and lays
     * the screen out as a phone would; the clock moves on half a second at least.
     */
    static void settle(Activity activity) {
        OkHttpClient client = (OkHttpClient) RetrofitHelper.getRetrofitInstance().callFactory();
        for (int quiet = 0, turns = 0; quiet < 5 && turns < 500; turns++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View decor = activity.getWindow().getDecorView();
            int w = decor.getResources().getDisplayMetrics().widthPixels;
            int h = decor.getResources().getDisplayMetrics().heightPixels;
            decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, w, h);
            scroll(decor);
            quiet = client.dispatcher().runningCallsCount() == 0 ? quiet + 1 : 0;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Runs scrolls on (a pager's page change, as drawing frames would). */
    private static void scroll(View view) {
        view.computeScroll();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scroll(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    static void tap(Activity activity, View view) {
        Screen.tap(view);
        settle(activity);
    }

    /** A tap on view, in the screen that shows it. */
    static void tap(View view) {
        Context context = view.getContext();
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        tap((Activity) context, view);
    }

    static void tap(Activity activity, int id) {
        tap(activity, activity.findViewById(id));
    }

    /** The first view showing text, under root. */
    static TextView text(View root, String text) {
        List<TextView> found = new ArrayList<>();
        find(root, text, found);
        return found.isEmpty() ? null : found.get(0);
    }

    private static void find(View view, String text, List<TextView> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    static String textOf(Activity activity, int id) {
        return textOf(activity.getWindow().getDecorView(), id);
    }

    static String textOf(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Row position of a list as the screen shows it, the list scrolled to it as a finger would. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        Screen.reach(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not shown", holder);
        return holder.itemView;
    }

    /** The page the question pager shows. */
    static View page(QB_DoQuestionActivity activity) {
        ViewPager pager = activity.findViewById(R.id.vp);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() == pager.getScrollX()) {
                return child;
            }
        }
        throw new AssertionError("no page shown");
    }

    /** Picks options by their marks on the page shown, in the order given, as a finger would. */
    static void choose(QB_DoQuestionActivity activity, String... marks) {
        ViewGroup options = page(activity).findViewById(R.id.ovQuestionOptions);
        for (String mark : marks) {
            for (int i = 0; i < options.getChildCount(); i++) {
                View row = options.getChildAt(i);
                if (mark.contentEquals(((CheckBox) row.findViewById(R.id.cbOptionIndex)).getHint())) {
                    tap(activity, row.findViewById(R.id.reOption));
                }
            }
        }
    }

    /** Answers the question shown and moves on, but from the last (single choices move on by themselves). */
    static void answer(QB_DoQuestionActivity activity, String... marks) {
        ViewPager pager = activity.findViewById(R.id.vp);
        int before = pager.getCurrentItem();
        choose(activity, marks);
        if (pager.getCurrentItem() == before && before < pager.getAdapter().getCount() - 1) {
            tap(activity, R.id.llNextQuestion);
        }
    }

    /** Chapter practice of a section, opened as the chapter list's "做题" opens it. */
    static QB_DoQuestionActivity chapterQuestions(String sectionCode) {
        ARouter.getInstance().build("/qb/do_question").withString("chapterCode", sectionCode)
                .withInt("questionBankConst", 11).withInt("questionOperationConst", 1)
                .withString("doQuestionTitle", "章节练习").withInt("batchId", 0).navigation();
        return started(QB_DoQuestionActivity.class);
    }

    /** Goes to the last question, taps 完成, confirms, and returns the report that opens. */
    static QB_QuestionReportActivity finish(QB_DoQuestionActivity questions) {
        ViewPager pager = questions.findViewById(R.id.vp);
        while (pager.getCurrentItem() < pager.getAdapter().getCount() - 1) {
            tap(questions, R.id.llNextQuestion);
        }
        tap(questions, R.id.llSubmitChpterPaper);
        confirm(questions, "确定");
        return started(QB_QuestionReportActivity.class);
    }

    /** Answers the free section's first question (701, answer A) with mark and submits. */
    static QB_QuestionReportActivity practise(String mark) {
        QB_DoQuestionActivity questions = chapterQuestions(FREE_SECTION);
        choose(questions, mark);
        return finish(questions);
    }

    /** Taps the button of the dialog showing now that reads label. */
    static void confirm(Activity activity, String label) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(activity, text(dialog.getWindow().getDecorView(), label));
    }

    /** Taps the dialog's positive button. */
    static void confirm(Activity activity) {
        tap(activity, ShadowDialog.getLatestDialog().findViewById(com.pelrelor.common.ui.lib.R.id.tvPositive));
    }

    static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? ((TextView) dialog.findViewById(
                com.pelrelor.common.ui.lib.R.id.tvMessage)).getText().toString() : null;
    }
}
