/*
 * Handles the reply to saving the daily duration config. Code 1 clears the presenter's
 * isNeedCheckConfig flag and opens the progress dialog, whose button reloads the calendar and
 * today's tasks. Any other code shows the server message as a warning.
 */
package com.pelrelor.course.lib.study.detail.calendar;

import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;

/**
 * Result of setStudyDurationConfig from the selection dialog.
 */
class SaveDurationConfigObserver extends CustomObserver<BaseAck> {
    final CalendarTaskPresenter presenter;
    SaveDurationConfigObserver(CalendarTaskPresenter calendarTaskPresenter, BasePresenter basePresenter) {
        super(basePresenter); this.presenter = calendarTaskPresenter; }
    public void onSuccess(BaseAck baseAck) {
        // A null ack is dropped without a toast.
        if (baseAck != null) {
            if (baseAck.getCode() == 1) {
                // The config is complete now, so the flag is cleared before the progress dialog
                // opens.
                this.presenter.isNeedCheckConfig = false;
                this.presenter.view.getPlanDialogUtils().showProgressDialog(new ProgressDialogClickListener(this));
            } else { Toasty.warning(BaseApplication.getInstance(), baseAck.getMessage()).show(); }
        }
    }
    /**
     * A failed request does nothing in this handler.
     */
    public void onFailure(int code, String msg) {}
}
