/*
 * Declares the view and presenter contract for the learning-course page. Presenter methods start
 * work such as category queries, pinning a product, QR code queries and confirmation, the live
 * calendar, the user's product list and resuming a course packet. View methods receive results and
 * expose views and dialogs, including a back-to-school date label and dialog. Other callbacks
 * deliver a logistics order count, update info and the course list as CourseStudyBean items, the
 * same type LearningCourseAdapter binds. Which callback answers which call is left to the
 * implementing classes.
 */
package com.taltatra.jiaoyubd.learning;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelrelor.common.ui.lib.base.ibase.IBaseNoRefreshFragment;
import com.pelrelor.common.ui.lib.bean.ProjectBean;
import com.pelrelor.common.ui.lib.util.update.UpdateBean;
import com.pelrelor.common.ui.lib.widget.dialog.CommonDialog;
import com.pelrelor.course.lib.bean.CourseStudyBean;
import com.pelrelor.course.lib.calendar.CalendarDataBean;
import com.pelrelor.mine.schoolInspector.SchoolInspectorDialog;
import com.pelrelor.mine.schoolInspector.TeacherQrCodeBean;

import java.util.List;

class LearningCourseContract {

    interface View extends IBaseNoRefreshFragment {
        void refreshUserProductList();

        void onGetMyProduct(List<ProjectBean> dataList);

        void queryQrCodeSuc(TeacherQrCodeBean data);

        void queryQrCodeDialogSuc(TeacherQrCodeBean data);

        void onChangeTopSuccess();

        void checkServiceSuc();

        RelativeLayout getRlTeacher();

        RelativeLayout getRlClassGroup();

        SchoolInspectorDialog getSchoolInspectorDialog();

        /**
         * 展示今日主播公开课数据
         *
         * @param calendarDataBeans
         */
        void showTodayFreeLiveCourse(List<CalendarDataBean> calendarDataBeans);

        TextView getTvBackSchoolDate();

        CommonDialog getBackSchoolDialog();

        /**
         * Receives the record count together with a string flag, both passed through unchanged.
         */
        void logisticsOrderRecordCountSucc(int logisticsOrderRecordCount, String getWhetherRemindFlag);

        void queryData();

        void showUpdateInfo(UpdateBean updateBean);

        /**
         * The list element type matches what LearningCourseAdapter binds, so the result can feed
         * that adapter.
         */
        void showMyPackageList(List<CourseStudyBean> courseStudyBeanList);
    }

    interface Presenter {
        void queryUserProductCategory();

        void setTopProduct(int orderId, int top);

        void queryQrcode();

        void queryQrcodeDialog();

        void confirmQrcode(int isConfirm);

        void getCalendarLiveList();

        /**
         * The category number and top flag are passed through to the product-list query.
         */
        void queryUserProductList(String categoryNo, int top);

        /**
         * The order and package are identified by string ids here, while setTopProduct takes an
         * int order id.
         */
        void resumeCoursePacket(String orderId, String packageId);
    }
}
