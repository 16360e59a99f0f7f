/*
 * Negative-button handler for the logout confirmation dialog; it only dismisses the dialog the
 * activity keeps in its commonDialog field.
 */
package com.pelrelor.mine.userinfo;

import android.view.View;

import com.pelrelor.common.ui.lib.click.annotation.ClickLimit;

class CancelClickListener implements View.OnClickListener {

    final UserInfoActivity activity;

    CancelClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    @ClickLimit
    public void onClick(View v) {
        activity.commonDialog.dismiss();
    }
}
