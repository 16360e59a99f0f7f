/*
 * View contract for the change-phone choice screen; it declares no methods.
 */
package com.pelrelor.mine.userinfo.modify.mobile;

public interface IModifyWayView {

}
