/*
 * Shows the contract-signing screen. initData reads orderCode and callBackUrl from the arguments
 * and wires the sign button to the presenter's onesign. When the presenter gets a signing address
 * back, showSignPage opens it through the /base/web route.
 */
package com.pelrelor.course.lib.study.open.sign;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.base.BaseNoRefreshFragment;
import com.pelrelor.course.lib.R;

/**
 * 签订协议: the e-contract step after the real-name check, hosted by OpenCoursesActivity and
 * ContractSignActivity. Arguments: orderCode (may be null) and callBackUrl, the host's route that
 * the signing page returns to.
 */
@Route(path = "/curse/sign_fragment")
public class SignContractFragment extends BaseNoRefreshFragment<SignContractPresenter> implements ISignContractView {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayoutView(R.layout.fragment_sign_contract, inflater);
    }

    @Override
    protected SignContractPresenter initPresenter() {
        return new SignContractPresenter(this);
    }

    @Override
    public void initData() {
        // Arguments must be set before this runs; without them the next line throws a
        // NullPointerException.
        Bundle arguments = getArguments();
        String orderCode = arguments.getString("orderCode");
        String callBackUrl = arguments.getString("callBackUrl");
        // The lambda keeps the values read here, so every click sends the same order code and
        // callback.
        getView().findViewById(R.id.tvSignContract).setOnClickListener(v -> mPresenter.onesign(orderCode, callBackUrl));
    }

    @Override
    public void showSignPage(String signUrl) {
        ARouter.getInstance().build("/base/web")
                .withString("url", signUrl)
                .navigation();
    }

    /**
     * Left empty: this fragment shows no error page of its own.
     */
    @Override
    public void hiddenAllErrorPage() {

    }
}
