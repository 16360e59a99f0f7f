/*
 * Presenter for ESignCertificationActivity with no requests of its own; it only passes the view to
 * BasePresenter.
 */
package com.pelrelor.mine.certification.esign;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.mine.MineBiz;

public class ESignCertificationPresenter extends BasePresenter<MineBiz, IESignCertificationView> {
    
    public ESignCertificationPresenter(IESignCertificationView view) {
        super(view);
    }
}
