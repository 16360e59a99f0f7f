package com.pelrelor.common.ui.lib.bus;

/**
 *
 * 功能模块：空事件，不携带数据的事件
 */
public class EmptyEvent {
}
