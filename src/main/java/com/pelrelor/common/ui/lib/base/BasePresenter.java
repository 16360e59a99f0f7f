/*
 * Base presenter that holds a Retrofit service, its view, a cached user and a CompositeDisposable
 * for requests. The constructor creates the service from the subclass's first generic argument,
 * reads the user from SPUtils and registers on EventBus. After that, String events either clear
 * the cached user or reload it. The base fragments call initUser on resume and cancelRequest on
 * detach.
 */
package com.pelrelor.common.ui.lib.base;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.bean.UserBean;
import com.pelrelor.common.ui.lib.http.file.UploadSignBean;
import com.pelrelor.common.ui.lib.http.http.RetrofitHelper;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.provide.MineProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.ParameterizedType;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BasePresenter<Biz,View> {
    protected UserBean userBean = null;
    public Biz biz;
    public View view;
    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();
    protected MineProvider mineProvider;
    public UploadSignBean signature;
    /**
     * 服务器返回成功的结果码
     */
    public static final int SUCCESS_RESULT_CODE = 1;
    public  BasePresenter(View view){
        // Reflection reads the first type argument of the direct superclass, so a subclass must
        // extend BasePresenter directly with concrete types, as in extends BasePresenter<SomeApi,
        // SomeView>; otherwise the ParameterizedType or Class cast fails.
        biz = RetrofitHelper.getRetrofitInstance().create(((Class<Biz>)((ParameterizedType)getClass().getGenericSuperclass()).getActualTypeArguments()[0]));
        this.view = view;
        mineProvider = ARouter.getInstance().navigation(MineProvider.class);
        // Subclass fields are not yet assigned when this runs, so an override of initUser must not
        // depend on them.
        userBean = initUser();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public UserBean initUser() {
        // Storage is read only when the cache is empty; a loaded user stays cached until onEvent
        // clears it.
        if (userBean == null) {
            userBean = SPUtils.getInstance().getObjFromJsonString("userBean", UserBean.class);
        }
        return userBean;
    }

    public UserBean getUserBean(){
        if (userBean == null){
            return initUser();
        }
        return userBean;
    }

    /**
     * 请求体
     */
    protected TreeMap<String, Object> getParamsTreeMap() {
        // Each call returns a new sorted map, so parameters come out in key order.
        return new TreeMap<>();
    }

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    public void cancelRequest() {
        // clear disposes the current subscriptions but keeps the container usable, so later
        // requests can still be added.
        compositeDisposable.clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        // Logout only drops the cache, so the next getUserBean or initUser call reads storage
        // again; a refresh drops the user and reloads it at once.
        if ("event_logout_account".equals(event)) {
            userBean = null;
        } else if ("event_refresh_user".equals(event)) {
            userBean = null;
            userBean = initUser();
        }

    }

    public UploadSignBean queryUploadSign(String type) {
        // Both overloads ignore their arguments and return the signature field as it stands, which
        // is null unless something assigns it.
        return signature;
    }
    public UploadSignBean queryUploadSign(String type,String bizType) {
        return signature;
    }
}
