/*
 * Tests the exam room detail screen reached through the "/curse/exam_sign_up_detail" route. room()
 * opens the screen and waits for its room data. tab() finds a hosted fragment once it has a view,
 * so the product list and photo album tabs can be read. The tests check a favourite and an album
 * against the store's records and screen text, then a correction from a guest and from a user.
 * Images are taken as arrived once the ImageView holds a BitmapDrawable.
 */
package com.pelrelor.course.lib.exam;

import static com.pelrelor.course.lib.order.OrderScreens.*;
import static com.pelrelor.course.lib.detail.CourseScreens.row;
import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.exam.detail.ExamSignUpDetailActivity;
import com.pelrelor.course.lib.exam.detail.LiveShotDetailActivity;
import com.pelrelor.course.lib.exam.detail.LiveShotFragment;
import com.pelrelor.course.lib.list.group.ProductGroupListFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import testsupport.AppRule;
import testsupport.Screen;

/**
 * CRS-29 on /curse/exam_sign_up_detail: an exam room with its photo albums and the courses sold
 * for it, kept as a favourite, an album opened, and a correction sent about it; a guest asked to
 * correct is sent to log in.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamRoomTest {

    /**
     * The room id passed to the route. The stub server's data for this id drives every assert
     * below.
     */
    private static final String ROOM = "ER175b16b49b80d01";

    @Rule
    public AppRule app = new AppRule();

    private ExamSignUpDetailActivity room() {
        // Opens the screen through the router, as the app does, and not by building an Intent.
        ARouter.getInstance().build("/curse/exam_sign_up_detail").withString("examRoomId", ROOM).navigation();
        ExamSignUpDetailActivity activity = next(ExamSignUpDetailActivity.class);
        // The screen binds nothing until the room data arrives, so callers can read its views at
        // once.
        AppRule.waitUntil(() -> activity.getExamRoomBean() != null);
        return activity;
    }

    /** Waits for the image the server serves to arrive in image (it has no placeholder before). */
    private static void arrives(ImageView image) {
        AppRule.waitUntil(() -> image.getDrawable() instanceof BitmapDrawable);
    }

    /**
     * Returns the first fragment of the given class that has a view, or null while none has been
     * created. Callers poll it inside waitUntil and check for null first.
     */
    private static <T extends Fragment> T tab(ExamSignUpDetailActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.getView() != null) {
                return cls.cast(f);
            }
        }
        return null;
    }

    @Test
    public void roomIsKeptAsFavouriteAndItsAlbumOpened() {
        app.login(MOBILE);
        ExamSignUpDetailActivity activity = room();
        TextView collect = activity.findViewById(R.id.tvCollect);
        assertEquals("杭州市西湖区消防职业技能鉴定考点", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());
        arrives(activity.findViewById(R.id.iv));
        // The product list tab is polled twice: once for being created and once for its single
        // product group.
        AppRule.waitUntil(() -> tab(activity, ProductGroupListFragment.class) != null
                && tab(activity, ProductGroupListFragment.class).getCurrentList().size() == 1);
        assertEquals("G175b16b49b80c02", tab(activity, ProductGroupListFragment.class).getCurrentList().get(0).getProductGroupCode());

        // Tapping the favourite button toggles it. After success the label switches to "取消收藏" and
        // one favourite record is stored.
        tap(collect);
        waitToast("收藏成功");
        assertEquals("取消收藏", collect.getText().toString());
        assertEquals(1, app.store().records(user(app), "examRoomFavorites").size());

        RecyclerView albums = tab(activity, LiveShotFragment.class).getView().findViewById(R.id.rvLiveShot);
        // The album list loads on its own, so the wait is for both of its albums.
        AppRule.waitUntil(() -> albums.getAdapter().getItemCount() == 2);
        tap(row(albums, 0));
        LiveShotDetailActivity album = next(LiveShotDetailActivity.class);
        TextView index = album.findViewById(R.id.tvIndex);
        // The album viewer shows its position as "1/2": the first of two photos.
        AppRule.waitUntil(() -> "1/2".equals(index.getText().toString()));
        assertEquals("考点正门与候考区", ((TextView) album.findViewById(R.id.tvDesc)).getText().toString());
        arrives(album.findViewById(R.id.ivQaBig));
    }

    @Test
    public void correctionIsSentByAUserAndAGuestLogsInFirst() {
        // No login before this tap, so the correction button sends the guest to the login screen.
        tap(room(), R.id.tvError);
        assertEquals("com.pelrelor.mine.login.LoginActivity", nextStarted().getComponent().getClassName());

        app.login(MOBILE);
        ExamSignUpDetailActivity activity = room();
        tap(activity, R.id.tvError);
        // The correction dialog is kept by the activity and typed into through its content field.
        Screen.type(activity.getCommonErrorFeedBackDialog().findViewById(R.id.etContent), "候考区已搬到二楼");
        tap(activity.getCommonErrorFeedBackDialog().findViewById(R.id.tvSubmit));

        waitToast("反馈成功");
        // The stored feedback keeps the typed text unchanged.
        List<JsonObject> sent = app.store().records(user(app), "examRoomFeedback");
        assertEquals("候考区已搬到二楼", sent.get(0).get("content").getAsString());
    }
}
