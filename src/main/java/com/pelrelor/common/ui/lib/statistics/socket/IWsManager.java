/*
 * Contract between a socket manager and WebSocketListenerImpl. The listener reports socket events
 * back through setWebSocket, setCurrentStatus, startHeartBeat and startReconnect, while callers
 * connect, send and query status.
 */
package com.pelrelor.common.ui.lib.statistics.socket;

import com.pelrelor.common.ui.lib.statistics.msg.MsgInfo;

import okhttp3.WebSocket;

public interface IWsManager {
    void startConnect(String wsUrl);

    /**
     * 断开
     */
    void stopConnect();
    void startReconnect(String wsUrl);


    boolean isWsConnected();

   WsStatusEnum getCurrentStatus();
    void setCurrentStatus(WsStatusEnum mWsStatusEnum);
      boolean sendMessage(String msg) ;
    boolean sendMessage(MsgInfo mMsgInfo) ;

    void setWebSocket(WebSocket webSocket);

    WebSocket getWebSocket() ;

    void startHeartBeat();
}
