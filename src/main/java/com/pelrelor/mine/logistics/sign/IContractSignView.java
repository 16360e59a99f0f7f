/*
 * Callbacks ContractSignPresenter uses to switch the signing screen's step and to read the order
 * code.
 */
package com.pelrelor.mine.logistics.sign;

public interface IContractSignView {
    void showCertificationFragment();

    void showSignContractFragment();

    String getOrderCode();

    void showContractSignSucc();
}
