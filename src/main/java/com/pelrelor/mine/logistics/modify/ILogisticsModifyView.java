package com.pelrelor.mine.logistics.modify;

/**
 * View contract for the logistics modify screen; it declares no methods.
 */
public interface ILogisticsModifyView {

}
