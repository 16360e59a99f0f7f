package com.pelrelor.course.lib.study.open.sign;

/**
 * The e-contract step: opens the signing page the server hands back.
 */
public interface ISignContractView {
    void showSignPage(String signUrl);
}
