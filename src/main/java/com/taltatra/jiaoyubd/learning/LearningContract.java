/*
 * Declares the view and presenter contract for a learning page. Presenter methods start work such
 * as product-category queries, pinning a product, QR code queries and confirmation, and
 * class-group service checks. Others load the live calendar, package lists and their progress, a
 * YunXin account and a keyword shield list. View methods receive results and expose a few views
 * and a dialog for the presenter side to use. Only signatures are declared here; implementing
 * classes decide which view callback answers which presenter call.
 */
package com.taltatra.jiaoyubd.learning;

import android.widget.RelativeLayout;

import com.pelrelor.common.ui.lib.base.ibase.IBaseNoRefreshFragment;
import com.pelrelor.common.ui.lib.bean.ProjectBean;
import com.pelrelor.course.lib.bean.MyPackageDataBean;
import com.pelrelor.course.lib.bean.MyPackageProcessBean;
import com.pelrelor.course.lib.calendar.CalendarDataBean;
import com.pelrelor.mine.schoolInspector.SchoolInspectorDialog;
import com.pelrelor.mine.schoolInspector.TeacherQrCodeBean;

import java.util.List;
import java.util.Map;

class LearningContract {

    /**
     * Extends IBaseNoRefreshFragment, so implementers also take on that base page interface.
     */
    interface View extends IBaseNoRefreshFragment {
        void onGetMyProduct(List<ProjectBean> dataList);

        void loginYunXinSuc(boolean sucTag);

        void queryQrCodeSuc(TeacherQrCodeBean data);

        void queryQrCodeDialogSuc(TeacherQrCodeBean data);

        void onChangeTopSuccess();

        void checkServiceSuc();

        /**
         * These getters give callers direct access to the view's layouts and dialog.
         */
        RelativeLayout getRlTeacher();

        RelativeLayout getRlClassGroup();

        SchoolInspectorDialog getSchoolInspectorDialog();

        /**
         * 展示今日主播公开课数据
         *
         * @param calendarDataBeans
         */
        void showTodayFreeLiveCourse(List<CalendarDataBean> calendarDataBeans);

        void showMyPackageList(List<MyPackageDataBean> myCoursePacketListBeans);

        /**
         * Progress arrives as a map keyed by string rather than as a list.
         */
        void showPackageListProcess(Map<String, MyPackageProcessBean> mapProcess);
    }

    interface Presenter {
        void queryUserProductCategory();

        void setTopProduct(int orderId, int top);

        void queryQrcode();

        void queryQrcodeDialog();

        void confirmQrcode(int isConfirm);

        void checkClassGroupService();


        void getCalendarLiveList();

        /**
         * The category number and top flag are passed as-is to whatever query the implementation
         * runs.
         */
        void queryMyPackageList(String categoryNo, int top);

        void getYunXinAccount();

        void getKeywordShieldList();

        /**
         * Takes the ids of the packages whose progress is wanted.
         */
        void queryMyPackageProcessList(List<String> packageIds);
    }
}
