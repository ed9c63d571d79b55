/*
 * Registers the biz module's route interceptor with ARouter, keyed by priority.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.bravarex.chat.biz.base.LoginInterceptor;

import java.util.Map;

/**
 * Interceptors of module "biz" by priority.
 */
public class ARouter$$Interceptors$$biz implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    // ARouter runs interceptors in ascending priority and rejects a second one at 10.
    interceptors.put(10, LoginInterceptor.class);
  }
}
