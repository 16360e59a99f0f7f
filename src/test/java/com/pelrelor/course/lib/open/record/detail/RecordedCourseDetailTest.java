/*
 * Drives the recorded-course detail screen under Robolectric. A signed-in user opens the course
 * through openRecorded, and the lessons() and download() helpers read the lesson rows and their
 * download buttons out of nested RecyclerViews. The first test buys the group before opening the
 * course, then downloads lesson 0 and checks the button labels once the download service has run.
 * The second test skips the purchase, taps lesson 1 and expects a toast and no started service.
 * Before each test the application is granted write-storage permission.
 */
package com.pelrelor.course.lib.open.record.detail;

import static com.pelrelor.course.lib.detail.CourseScreens.GROUP;
import static com.pelrelor.course.lib.detail.CourseScreens.openRecorded;
import static com.pelrelor.course.lib.detail.CourseScreens.runDownloadService;
import static com.pelrelor.course.lib.detail.CourseScreens.row;
import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrelor.course.lib.R;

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
 * CRS-12: a recorded course's detail (/course/open_record_detail, opened by a server-sent route)
 * with its catalogue and download buttons; a download goes through the CC downloader and finishes,
 * leaving none under way.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordedCourseDetailTest {

    /**
     * Seed code of the course opened in both tests; the first test's title, "共2课时" and lesson-name
     * assertions depend on its seed data.
     */
    static final String COURSE = "K175b16b49b80201";

    @Rule
    public AppRule app = new AppRule();

    @Before
    public void storageAllowed() {
        // Set on the shadow application before each test, so the permission is already in place
        // when the activity is built.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The catalogue's sections (the first chapter's lessons). */
    static RecyclerView lessons(RecordedOpenCourseDetailActivity detail) {
        // Row 0 of rvCategory is the first chapter; the lessons sit in that row's own nested
        // rvLevel list.
        return row(detail.findViewById(R.id.rvCategory), 0).findViewById(R.id.rvLevel);
    }

    static TextView download(RecyclerView lessons, int position) {
        // The position counts lessons within the first chapter only, not across the whole
        // catalogue.
        return row(lessons, position).findViewById(R.id.tvDownLoad);
    }

    @Test
    public void aBuyerSeesTheCatalogueAndDownloadsALesson() {
        signIn(app, "13800138000");
        // The purchase gives the user the course; the second test leaves it out and sees the
        // unbought behaviour.
        Purchase.buy(app, GROUP, "P175b16b49b80101");
        RecordedOpenCourseDetailActivity detail = openRecorded(app, COURSE);
        assertEquals("基础知识精讲", ((TextView) detail.findViewById(R.id.tvCourseName)).getText().toString());
        assertEquals("共2课时", ((TextView) detail.findViewById(R.id.tvCourseCount)).getText().toString());
        RecyclerView lessons = lessons(detail);
        assertEquals("第二节 火灾的分类", ((TextView) row(lessons, 1).findViewById(R.id.tvSourceContent)).getText().toString());
        assertEquals("下载", download(lessons, 0).getText().toString());

        // The tap alone does not finish the download: runDownloadService runs the service before
        // the labels are read.
        tap(download(lessons, 0));
        runDownloadService();

        assertEquals("已下载", download(lessons, 0).getText().toString());
        // Only the tapped lesson changes; lesson 1 still reads 下载.
        assertEquals("下载", download(lessons, 1).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.tvToolbarMsgNum).getVisibility());
    }

    @Test
    public void aLessonBeyondTheTrialCannotBeDownloadedWithoutBuying() {
        signIn(app, "13800138000");
        RecyclerView lessons = lessons(openRecorded(app, COURSE));

        tap(download(lessons, 1));

        waitToast("暂无资源~");
        // A null here shows that the tap started no service at all, not just a download that
        // failed.
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }
}
