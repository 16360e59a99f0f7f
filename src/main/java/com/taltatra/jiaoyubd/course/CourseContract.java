/*
 * Links the course screen's presenter, which fetches top banner ads for a project code, to the
 * view that shows them.
 */
package com.taltatra.jiaoyubd.course;

import com.pelrelor.common.ui.lib.base.ibase.IBaseNoRefreshFragment;
import com.pelrelor.common.ui.lib.bean.AdBean;

import java.util.List;

public class CourseContract {

    interface Presenter{
        void getAdList(String projectCode);
    }

    interface View extends IBaseNoRefreshFragment {
        void showAdList(List<AdBean> list);
    }
}
