/*
 * Connection states that WsManager keeps; only DISCONNECTED lets a connect or a scheduled
 * reconnect go ahead.
 */
package com.pelrelor.common.ui.lib.statistics.socket;

public enum WsStatusEnum {
    DISCONNECTED,
    CONNECTING,
    RECONNECT,
    CONNECTED
}
