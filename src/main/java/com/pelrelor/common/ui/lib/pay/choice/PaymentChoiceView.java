/*
 * What the presenter needs from the payment screen: somewhere to deliver package data, and the two
 * payment rows it shows or hides.
 */
package com.pelrelor.common.ui.lib.pay.choice;

import android.widget.LinearLayout;

import com.pelrelor.common.ui.lib.base.ibase.IBaseActivity;

public interface PaymentChoiceView extends IBaseActivity {

    void onGetPaymentSuccess(String packageData);

    LinearLayout getLlZfb();

    LinearLayout getLlWx();
}
