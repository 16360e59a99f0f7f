/*
 * Loads the project list for the chooser and pushes it into the view's adapter. It seeds a list
 * with one null-code entry and requests the projects on an IO thread with an empty parameter map.
 * On the main thread it appends any returned projects after that entry and then replaces the
 * adapter data. Each callback ends by replacing the data, so the grid shows at least the seeded
 * entry even on failure.
 */
package com.pelrelor.course.lib.project;

import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.bean.ProjectBean;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.CourseBiz;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ChooseProjectPresenter extends BasePresenter<CourseBiz, ChooseProjectView> {
    public ChooseProjectPresenter(ChooseProjectView view) {
        super(view);
    }

    public void queryGroupActivityProjectCode() {
        // Created before the request and captured by both callbacks; the seeded entry stays first,
        // so it heads the grid.
        List<ProjectBean> projectBeans = new ArrayList<>();
        ProjectBean projectBean = new ProjectBean();
        projectBean.setProjectCode(null);
        projectBean.setProjectName("全部");

        projectBeans.add(projectBean);

        // Empty: this query sends no parameters.
        Map<String, Object> map = new TreeMap<>();

        biz.queryGroupActivityProjectCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<List<ProjectBean>>>(this) {
                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        // On failure only the seeded entry is shown.
                        view.getChooseProjectAdapter().replaceData(projectBeans);
                    }

                    @Override
                    public void onSuccess(BaseAck<List<ProjectBean>> baseAck) {
                        if (baseAck != null) {
                            // Only code 1 counts as success. Other codes show the server message
                            // and fall through to show just the seeded entry.
                            if (baseAck.getCode() == 1) {
                                List<ProjectBean> list = baseAck.getData();
                                if (list != null && list.size() > 0) {
                                    // A null or empty list leaves only the seeded entry; e.g.
                                    // three returned projects give four tiles.
                                    projectBeans.addAll(list);
                                }

                            } else {
                                Toasty.warning(BaseApplication.getInstance(), baseAck.getMessage()).show();
                            }
                        } else {
                            Toasty.warning(BaseApplication.getInstance(), "返回数据空").show();
                        }
                        view.getChooseProjectAdapter().replaceData(projectBeans);
                    }
                });
    }


}
