package com.pelrelor.course.lib.study.extension;

import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.bean.StaffTeacherBean;
import com.pelrelor.course.lib.study.Study;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import stubserver.Store;
import testsupport.AppRule;

/**
 * CRS-23: applying to go on studying a bought product: the report card must be uploaded first; an
 * application with its card goes to the project's study supervisor, once.
 */
@RunWith(RobolectricTestRunner.class)
public class ExtensionReadTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void renewalNeedsTheReportCardAndReachesTheSupervisorOnce() {
        Store.Order order = Study.paidRight(app, Study.FULL);
        ARouter.getInstance().build("/curse/extension_red").withInt("userProductRightId", order.rightId).navigation();
        ExtensionReadActivity renew = next(ExtensionReadActivity.class);
        tap(renew, R.id.tvSubmit);
        waitToast("请先上传成绩单");

        // as the report-card step sends it once the photo is uploaded
        BaseAck<StaffTeacherBean> ack = Study.biz().applyProceedReading(Study.params(app, "userProductRightId", order.rightId,
                "certificateUrls", Collections.singletonList("https://app-upload.example/card.jpg"))).blockingFirst();
        assertEquals("督学王老师", ack.getData().getStaffName());
        JsonObject kept = app.store().records(app.store().userByMobile(Study.MOBILE), "renewals").get(0);
        assertEquals("https://app-upload.example/card.jpg", kept.getAsJsonArray("certificateUrls").get(0).getAsString());
        BaseAck<?> again = Study.biz().applyProceedReading(Study.params(app, "userProductRightId", order.rightId,
                "certificateUrls", Collections.singletonList("https://app-upload.example/card2.jpg"))).blockingFirst();
        assertEquals("续读申请已提交，请等待审核", again.getMessage());
    }

    @Test
    public void aRightTheUserDoesNotHoldIsRefused() {
        Study.paidRight(app, Study.FULL);
        BaseAck<?> ack = Study.biz().applyProceedReading(Study.params(app, "userProductRightId", 999,
                "certificateUrls", Collections.singletonList("https://app-upload.example/card.jpg"))).blockingFirst();
        assertEquals(0, ack.getCode());
        assertEquals("您尚未购买该课程", ack.getMessage());
    }
}
