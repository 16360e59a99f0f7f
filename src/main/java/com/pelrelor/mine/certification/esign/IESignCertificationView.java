/*
 * Empty view contract typing ESignCertificationPresenter's view; declares no methods.
 */
package com.pelrelor.mine.certification.esign;

public interface IESignCertificationView {
}
