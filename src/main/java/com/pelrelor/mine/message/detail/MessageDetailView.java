/*
 * Callbacks the detail presenter uses to show a loaded message or report a failed load.
 */
package com.pelrelor.mine.message.detail;

import com.pelrelor.common.ui.lib.base.ibase.IBaseActivity;
import com.pelrelor.mine.message.UserMessageBean;

public interface MessageDetailView extends IBaseActivity {

    void showUserMessage(UserMessageBean userMessageBean);

    void onGetMessageDetailFailure();

}
