/*
 * Loads the material list for a package. It builds a sorted parameter map with the package code
 * and, when a user is known, the user's token and identification, then runs the request on an IO
 * thread and delivers the result on the main thread. A response code of 1 hides the no-network
 * page and hands the list to the view; any other code, and any failure, shows that page instead.
 */
package com.pelrelor.questionbank.lib.myqb.docs;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.bean.CourseDataBean;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.questionbank.lib.QuestionBiz;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.TreeMap;

public class DocsPresenter extends BasePresenter<QuestionBiz, DocsView> {

	public DocsPresenter(DocsView view) {
		super(view);
	}
	//查询套餐资料
	public void queryDataList(String packageCode) {
		TreeMap<String, Object> treeMap = new TreeMap<>();
		treeMap.put("packageCode", packageCode);
		// The user fields are only added when userBean is present.
		if (userBean != null) {
			treeMap.put("userToken", userBean.getUserToken());
			treeMap.put("userIdentification", userBean.getUserIdentification());
		}
		treeMap.put("productType", 8);
		biz.queryDataList(treeMap)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new CustomObserver<BaseAck<List<CourseDataBean>>>(this) {
					@Override
					public void onFailure(int code, String msg) {
						view.showNoNetwork();
					}

					@Override
					public void onSuccess(BaseAck<List<CourseDataBean>> response) {
						// Only code 1 counts as success, so a completed request with another code
						// still shows the no-network page.
						if(response.getCode()==1) {
							view.hiddenNoNetwork();
							view.onGetDocsSuccess(response.getData());
						}else{
							view.showNoNetwork();
						}
					}
				});
	}





}
