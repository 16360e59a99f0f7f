package com.pelrelor.common.ui.lib.util.router;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 应用内通用
 */

public interface IBaseProvider extends IProvider {
}
