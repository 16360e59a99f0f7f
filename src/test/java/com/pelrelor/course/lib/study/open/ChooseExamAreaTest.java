/*
 * Drives the exam-area screen of a bought full product, opened through the router with the order's
 * right. It tries a province whose exam day has passed, then an open one. It then checks that the
 * choice is stored for that right in the stub store. The store is read only after the success
 * toast and the screen finishing, once the submit has gone through.
 */
package com.pelrelor.course.lib.study.open;

import static com.pelrelor.course.lib.detail.CourseScreens.row;
import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.study.Study;
import com.pelrelor.course.lib.study.open.area.ChooseExamAreaActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;
import testsupport.AppRule;

/**
 * CRS-21: choosing the exam area of a bought product on its own screen; a province whose exam day
 * has passed cannot be chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseExamAreaTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void anAvailableAreaIsKeptForTheRight() {
        // The order supplies rightId, which is both passed to the route and expected on the stored
        // record.
        Store.Order order = Study.paidRight(app, Study.FULL);
        ARouter.getInstance().build("/curse/choose_exam_area")
                .withString("productCode", Study.FULL)
                .withInt("productVersion", 1)
                .withInt("userProductRightId", order.rightId)
                .navigation();
        ChooseExamAreaActivity choose = next(ChooseExamAreaActivity.class);
        RecyclerView provinces = choose.findViewById(R.id.rvProvince);
        // Provinces load after the screen opens; tapping a row before both are in would find no
        // view.
        AppRule.waitUntil(() -> provinces.getAdapter().getItemCount() == 2);

        // 浙江省's exam day has passed
        tapText(row(provinces, 1), "浙江省");
        // The passed province is not taken as a choice, so 下一步 answers as if none was picked and
        // nothing is submitted.
        tap(choose, R.id.tvNext);
        waitToast("未选考试地区");

        tapText(row(provinces, 0), "北京市");
        tap(choose, R.id.tvNext);
        // 下一步 on an open province only asks for confirmation; the dialog's positive key is what
        // submits.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvPositive));
        waitToast("提交成功");
        assertTrue(choose.isFinishing());
        JsonObject area = app.store().records(app.store().userByMobile(Study.MOBILE), "examAreas").get(0);
        assertEquals(order.rightId, area.get("userProductRightId").getAsInt());
        // The city is stored along with the province, although only the province row was tapped.
        assertEquals(110000, area.get("provinceId").getAsInt());
        assertEquals(110100, area.get("cityId").getAsInt());
    }
}
