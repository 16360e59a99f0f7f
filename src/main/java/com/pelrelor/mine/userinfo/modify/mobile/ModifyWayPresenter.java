/*
 * Starts face verification for changing the bound phone number. faceIdentityChangeBind checks for
 * a logged-in user and shows the loading dialog. It then builds a sorted parameter map with the
 * user token, a redirect address that carries a JSON state, a business type and an app code, and
 * sends it on an IO thread. The reply is handled on the main thread: a code of 1 with data opens
 * the web screen at the returned address, with face verification flagged.
 */
package com.pelrelor.mine.userinfo.modify.mobile;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.http.util.JsonUtil;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.mine.MineBiz;
import com.pelrelor.mine.certification.esign.phone.FaceIdentityBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class ModifyWayPresenter extends BasePresenter<MineBiz, IModifyWayView> {

	public ModifyWayPresenter(IModifyWayView view) {
		super(view);
	}

	public void faceIdentityChangeBind() {
		initUser();
		// userBean is read after initUser(); with no user the method shows a toast and sends
		// nothing, and otherwise the view is cast to BaseActivity to show loading, so the view
		// must be a BaseActivity.
		if (userBean == null) {
			Toasty.warning(BaseApplication.getInstance(), "未登录").show();
			return;
		}
		((BaseActivity) view).showLoadingDialog();

		String redirectUrl = "https://app.host.example" + "/mine/modify_mobile";
		redirectUrl += "?params=";
		Map<String, Object> paramsMap = new HashMap<>();
		paramsMap.put("state", 1);
		String params = JsonUtil.objToJson(paramsMap);
		// The JSON is appended as it is, so {"state":1} gives an address ending in
		// ?params={"state":1}.
		redirectUrl += params;

		// TreeMap keeps its keys in sorted order, so the four entries added below sit among the
		// base parameters by key.
		TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
		paramsTreeMap.put("userToken", userBean.getUserToken());
		paramsTreeMap.put("redirectUrl", redirectUrl);
		paramsTreeMap.put("bizType", "1008");
		paramsTreeMap.put("appCode", "YOUR_APP_CODE");

		// The request runs on the IO scheduler and the result is observed on the main thread,
		// where the dialog and navigation calls have to run.
		biz.faceIdentityChangeBind(paramsTreeMap).
			subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new CustomObserver<BaseAck<FaceIdentityBean>>(this) {

				@Override public void onSuccess(BaseAck<FaceIdentityBean> baseAck) {
					((BaseActivity) ModifyWayPresenter.this.view).dismissLoadingDialog();
					// Any code other than 1 shows the server's message; a code of 1 with null data
					// dismisses the dialog and does nothing else.
					if (baseAck.getCode() == 1) {
						FaceIdentityBean data = baseAck.getData();
						if (data != null) {
							String originalUrl = data.getOriginalUrl();
							ARouter.getInstance().build("/base/web")
								.withBoolean("isFaceIdentity",true)
								.withString("url", originalUrl)
								.navigation();
						}
					} else {
						Toasty.warning(BaseApplication.getInstance(), baseAck.getMessage()).show();
					}
				}


				@Override public void onFailure(int code, String msg) {
				}
			});
	}

}
