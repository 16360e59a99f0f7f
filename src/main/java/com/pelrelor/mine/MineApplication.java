/*
 * Application class that adds nothing of its own to BaseApplication.
 */
package com.pelrelor.mine;

import com.pelrelor.common.ui.lib.base.BaseApplication;

public class MineApplication extends BaseApplication {
}
