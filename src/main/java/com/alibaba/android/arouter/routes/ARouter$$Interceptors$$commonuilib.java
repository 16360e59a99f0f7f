package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.pelrelor.common.ui.lib.provide.interceptor.LoginInterceptorImpl;

import java.util.Map;

/**
 * Interceptor index of the common library: the login check runs on every navigation.
 */
public class ARouter$$Interceptors$$commonuilib implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    interceptors.put(1, LoginInterceptorImpl.class);
  }
}
