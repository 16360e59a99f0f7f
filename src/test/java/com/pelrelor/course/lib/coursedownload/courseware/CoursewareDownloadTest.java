/*
 * Robolectric tests of a recorded course's courseware list, opened from the detail's toolbar
 * button. A buyer's tap on a ware starts the download service with the video's id.
 * runDownloadService then runs that service, after which the ware's icon, the detail's lesson
 * label and the empty downloading list all show the finished download. Without a purchase, the
 * list says so in a toast and shows its empty view. Write-storage permission is granted before
 * each test.
 */
package com.pelrelor.course.lib.coursedownload.courseware;

import static com.pelrelor.course.lib.detail.CourseScreens.GROUP;
import static com.pelrelor.course.lib.detail.CourseScreens.openRecorded;
import static com.pelrelor.course.lib.detail.CourseScreens.runDownloadService;
import static com.pelrelor.course.lib.detail.CourseScreens.shown;
import static com.pelrelor.course.lib.detail.CourseScreens.row;
import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.coursedownload.downloading.CoursewareDownloadingListActivity;
import com.pelrelor.course.lib.open.record.detail.RecordedOpenCourseDetailActivity;
import com.pelrelor.player.PlayBackDownLoadManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import testsupport.AppRule;
import testsupport.Purchase;

/**
 * CRS-26: the courseware list of a recorded course (/coursedowanload/courseware, from the detail's
 * download button) and the download of one video through the CC downloader: it finishes, shown on
 * both screens, and leaves the downloading list.
 */
@RunWith(RobolectricTestRunner.class)
public class CoursewareDownloadTest {

    @Rule
    public AppRule app = new AppRule();

    @Before
    public void storageAllowed() {
        // Granted up front so the download path is not held up by a permission request.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private CoursewareListActivity openWares(RecordedOpenCourseDetailActivity detail) {
        tap(detail.findViewById(R.id.re_toolbar_right));
        return shown(app, CoursewareListActivity.class);
    }

    /**
     * Compares drawables by the resource id they were created from, since the icon is only an
     * ImageView drawable.
     */
    private static int icon(View row) {
        return Shadows.shadowOf(((ImageView) row.findViewById(R.id.ivError)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aBuyerDownloadsAVideo() {
        signIn(app, "13800138000");
        Purchase.buy(app, GROUP, "P175b16b49b80101");
        RecordedOpenCourseDetailActivity detail = openRecorded(app, "K175b16b49b80201");
        CoursewareListActivity wares = openWares(detail);
        RecyclerView list = wares.findViewById(R.id.rvWares);
        // The wares load after the list opens. Row 1 is the second of the two wares.
        AppRule.waitUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2);
        assertEquals("火灾的分类", ((TextView) row(list, 1).findViewById(R.id.tvVideoTitle)).getText().toString());

        tap(row(list, 1));
        // peekNextStartedService leaves the intent queued, so runDownloadService can still take it
        // with getNextStartedService.
        assertEquals("9C1F3A5B7D2E4F61", Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService()
                .getStringExtra(PlayBackDownLoadManager.LOAD_URL));
        runDownloadService();

        assertEquals(R.drawable.xt_downloaded, icon(row(list, 1)));
        // Lesson row 1 of the first category in the detail is the same video as ware row 1, so
        // both screens must show it as downloaded.
        TextView lesson = row(row(detail.findViewById(R.id.rvCategory), 0).findViewById(R.id.rvLevel), 1).findViewById(R.id.tvDownLoad);
        assertEquals("已下载", lesson.getText().toString());

        tap(wares.findViewById(R.id.tvToDownloading));
        CoursewareDownloadingListActivity downloading = shown(app, CoursewareDownloadingListActivity.class);
        // A visible empty view means the finished download has left the downloading list.
        assertEquals(View.VISIBLE, downloading.findViewById(R.id.ll_nodata).getVisibility());
    }

    @Test
    public void withoutBuyingThereIsNoCoursewareToDownload() {
        signIn(app, "13800138000");
        CoursewareListActivity wares = openWares(openRecorded(app, "K175b16b49b80201"));

        // Without a purchase the courseware request is refused with a toast, and the list stays
        // empty.
        waitToast("购买课程后可下载");
        assertEquals(View.VISIBLE, wares.findViewById(R.id.ll_nodata).getVisibility());
    }
}
