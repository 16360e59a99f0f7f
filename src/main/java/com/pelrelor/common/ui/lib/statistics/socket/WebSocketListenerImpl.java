/*
 * Turns OkHttp web socket callbacks into state changes on the IWsManager it was built with.
 * Opening stores the socket, marks it CONNECTED and starts the heartbeat, and any incoming text or
 * binary frame also marks it CONNECTED. A close marks it DISCONNECTED without reconnecting, while
 * a failure marks it DISCONNECTED and asks for a reconnect. Closing only logs, leaving the state
 * unchanged until onClosed.
 */
package com.pelrelor.common.ui.lib.statistics.socket;

import com.pelrelor.common.ui.lib.util.LogUtils;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class WebSocketListenerImpl extends WebSocketListener {
    String TAG = "WebSocketListenerImpl";
    IWsManager mIWsManager;

    public WebSocketListenerImpl(IWsManager wsManager){
        this.mIWsManager = wsManager;
        LogUtils.e(TAG,"==WebSocketListenerImpl==");
    }
    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        super.onClosed(webSocket, code, reason);
        LogUtils.e(TAG,"==onClosed==");
        mIWsManager.setCurrentStatus( WsStatusEnum.DISCONNECTED);
    }
    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        super.onClosing(webSocket, code, reason);
        LogUtils.e(TAG,"==onClosing==");
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        super.onFailure(webSocket, t, response);
        LogUtils.e(TAG,"==onFailure=response="+response);
        LogUtils.e(TAG,"==onFailure=Throwable="+t.getMessage());
        // The status must be DISCONNECTED before startReconnect, because the delayed reconnect
        // only builds a connection from that state. Passing null makes the manager reuse the
        // Request it built on the first connect.
        mIWsManager.setCurrentStatus(WsStatusEnum.DISCONNECTED);
        mIWsManager.startReconnect(null);

    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        super.onMessage(webSocket, text);
        LogUtils.e(TAG,"==onMessage=msg="+text);
        // Any frame from the server counts as proof that the link is live.
        mIWsManager.setCurrentStatus(WsStatusEnum.CONNECTED);
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        super.onMessage(webSocket, bytes);
        LogUtils.e(TAG,"==onMessage=bytes="+bytes);
        mIWsManager.setCurrentStatus(WsStatusEnum.CONNECTED);
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        super.onOpen(webSocket, response);
        LogUtils.e(TAG,"==onOpen==");
        // Storing the socket first lets the heartbeat, started next, send over it. startHeartBeat
        // also resets the manager's reconnect count.
        mIWsManager.setWebSocket(webSocket);
        mIWsManager.setCurrentStatus( WsStatusEnum.CONNECTED);
        mIWsManager.startHeartBeat();
    }
}
