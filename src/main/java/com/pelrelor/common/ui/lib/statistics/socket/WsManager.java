/*
 * Manages one OkHttp web socket used to send statistics text. startConnect or a reconnect builds
 * the connection, and WebSocketListenerImpl reports back through setWebSocket, setCurrentStatus
 * and startHeartBeat. The heartbeat then pings every 30 seconds on the main thread. Sends that
 * fail are queued, and each successful heartbeat re-sends the queue. Status, socket, reconnect
 * count and failed-message queue are fields shared by these paths and the listener.
 */
package com.pelrelor.common.ui.lib.statistics.socket;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.pelrelor.common.ui.lib.statistics.msg.MsgInfo;
import com.pelrelor.common.ui.lib.util.ApplicationUtils;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class WsManager implements IWsManager {
    static WsManager mWsManager = new WsManager();
    private WebSocket mWebSocket;
    private OkHttpClient mOkHttpClient;
    private Request mRequest;
    private WebSocketListener mWebSocketListener;
    private String TAG = "WsManager";

    private Lock mLock;
    private Handler wsMainHandler = new Handler(Looper.getMainLooper());
    private String wsUrl;
    private final int HEART_BEAT_TIME = 30000;
    //重连间隔时间
    private final int RECONNECT_TIME = 3000;
    private WsStatusEnum mWsStatus = WsStatusEnum.DISCONNECTED;
    private boolean isStartHeart = false;

    /**
     * Messages whose send returned false, oldest first. The queue is kept under MAX_FAILED_SIZE by
     * clearing it, not by dropping the oldest entry.
     */
    private List<Object> sendFailedMsgs = new ArrayList<Object>();
    private final int MAX_FAILED_SIZE = 15;
    //当前重连次数
    private int hasReconnectTimes = 0;
    /**
     * startReconnect schedules attempts while the count is 0 through 10, so up to 11 attempts can
     * follow each successful open.
     */
    private final int MAX_RECONNECT_TIMES = 10;

    public WsManager() {
        initData();
    }

    /**
     * mWsManager is created when the class loads, so the null check only matters if the field is
     * set to null somewhere.
     */
    public static WsManager getInstance() {
        synchronized (WsManager.class) {
            synchronized (WsManager.class) {
                if (mWsManager == null) {
                    mWsManager = new WsManager();
                }
            }
            return mWsManager;
        }
    }

    private void initData() {
        mWebSocketListener = new WebSocketListenerImpl(this);
        mLock = new ReentrantLock();
    }


    @Override
    public void setWebSocket(WebSocket webSocket) {
        this.mWebSocket = webSocket;
    }

    @Override
    public void startHeartBeat() {
        //连接成功重置重连次数
        hasReconnectTimes = 0;
        // isStartHeart is only ever set to true, so one self-rescheduling loop serves every later
        // open instead of a new loop being added per connection. While no socket is stored, the
        // loop sends nothing.
        if (isStartHeart) {

            return;
        }
        isStartHeart = true;
        wsMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendHeartBeat();
                // Reposting this same Runnable after each ping keeps a fixed 30 second cycle on
                // the main looper.
                wsMainHandler.postDelayed(this, HEART_BEAT_TIME);
            }
        }, HEART_BEAT_TIME);
    }

    @Override
    public WebSocket getWebSocket() {
        return mWebSocket;
    }


    @Override
    public void startConnect(String wsUrl) {
        LogUtils.e(TAG,"==startConnect=wsUrl="+wsUrl);
        // Skips the call while CONNECTING or CONNECTED, so repeated startConnect calls do not open
        // parallel sockets.
        if (WsStatusEnum.DISCONNECTED == mWsStatus ) {
            buildWsConnect(wsUrl);
        }

    }


    @Override
    public void startReconnect(String wsUrl) {
        LogUtils.e(TAG,"==startReconnect=hasReconnectTimes="+hasReconnectTimes);
        if (  hasReconnectTimes > MAX_RECONNECT_TIMES) {
            return;
        }

        LogUtils.e(TAG,"==startReconnect=wsUrl="+wsUrl);
        //重连
        hasReconnectTimes = hasReconnectTimes + 1;
        wsMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Rechecked after the 3 second delay, because the link may have come back, or
                // another connect may have started, in the meantime.
                if (WsStatusEnum.DISCONNECTED == mWsStatus ) {
                    buildWsConnect(wsUrl);
                }
            }
        }, RECONNECT_TIME);
    }

    private void buildWsConnect(String wsUrl) {
        synchronized (this) {

            //没有地址也没有已构建的请求时只记录地址
            if (StringUtils.isNullOrEmpty(wsUrl) && mRequest == null) {
                this.wsUrl = wsUrl;
                return;
            }
            //链接中
            mWsStatus = WsStatusEnum.CONNECTING;
            //构建OkHttpClient
            if (mOkHttpClient == null) {
                // OkHttp sends its own ping frames every 30 seconds and retries failed
                // connections, alongside the JSON heartbeat.
                mOkHttpClient = new OkHttpClient.Builder().pingInterval(30, TimeUnit.SECONDS)
                        .retryOnConnectionFailure(true)
                        .build();
            }
            //构建Request
            if (mRequest == null) {
                // The Request is built only once, from the first non-empty URL. Later URLs,
                // including the null passed on reconnect, reuse it.
                mRequest = new Request.Builder().url(wsUrl).get().build();
            }
            //取消之前的请求
            mOkHttpClient.dispatcher().cancelAll();
            try {
                mLock.lockInterruptibly();
                // Opening is asynchronous; the result arrives later through mWebSocketListener's
                // onOpen or onFailure.
                mOkHttpClient.newWebSocket(mRequest, mWebSocketListener);

            } catch (InterruptedException e) {
                Toasty.normal(ApplicationUtils.getApp(),e.getMessage()).show();
            } finally {
                mLock.unlock();
            }
        }
    }


    @Override
    public void stopConnect() {
        if (mOkHttpClient != null) {

            mOkHttpClient.dispatcher().cancelAll();
        }
        // Only the status is reset here; mWebSocket is not cleared.
        setCurrentStatus( WsStatusEnum.DISCONNECTED);

    }


    @Override
    public boolean isWsConnected() {

        // The listener sets CONNECTED on open and on every incoming message.
        return WsStatusEnum.CONNECTED.equals(mWsStatus);

    }



    @Override
    public WsStatusEnum getCurrentStatus() {
        return mWsStatus;
    }

    @Override
    public void setCurrentStatus(WsStatusEnum mWsStatusEnum) {
        mWsStatus = mWsStatusEnum;
    }

    @Override
    public boolean sendMessage(String msg) {
        return send(msg);
    }

    /**
     * traceId and timestamp come from two separate clock reads, so they can differ by a
     * millisecond.
     */
    public void sendHeartBeat(){
        try {

            JSONObject mJSONObject = new JSONObject();
            mJSONObject.put("action","ping");
            mJSONObject.put("traceId",System.currentTimeMillis());
            mJSONObject.put("timestamp",System.currentTimeMillis());
            sendHeartBeat(mJSONObject.toJSONString());
        }catch (Exception e){
            e.toString();
        }
    }
    private boolean sendHeartBeat(Object message) {
        //连接没建立
        if (mWebSocket == null) {
            return false;
        }

        boolean isSend = false;
        if (message instanceof String) {
            isSend = mWebSocket.send((String) message);
        } else if (message instanceof ByteString) {
            isSend = mWebSocket.send((ByteString) message);
        }
        // A ping that goes out shows the socket is accepting frames, which is the signal to flush
        // the queued failures.
        if (isSend) {

            resentFailedMsg();
        }
        LogUtils.e(TAG,isSend + "===sendHeartBeat==" + message);
        return isSend;
    }


    /**
     * Text and ByteString go out as their own frame types. Any other object is not sent, counts as
     * a failure and is queued. With no socket yet, the message is neither sent nor queued.
     */
    private boolean send(Object msg) {
        //连接没建立
        if (mWebSocket == null) {
            return false;
        }

        boolean isSend = false;
        if (msg instanceof String) {
            isSend = mWebSocket.send((String) msg);
        } else if (msg instanceof ByteString) {
            isSend = mWebSocket.send((ByteString) msg);
        }
        if (!isSend) {
            try {
                // The queue is emptied when full: with 15 queued, the sixteenth failure clears
                // them and leaves only itself.
                if(sendFailedMsgs.size() >= MAX_FAILED_SIZE){
                    sendFailedMsgs.clear();
                }
                sendFailedMsgs.add(msg);
            } catch (Exception e) {

            }
        }
        LogUtils.e(TAG,isSend + "===send==" + msg);
        return isSend;
    }


    private void resentFailedMsg() {
        LogUtils.e(TAG,"===resentFailedMsg=size="+sendFailedMsgs.size());
        try {
            // The loop is bounded by the size at entry because send re-queues anything that fails
            // again. For example, with 3 queued and the socket still refusing, each of the 3 is
            // taken from the front and appended back, and the loop stops after 3 turns instead of
            // cycling forever.
            int pending = sendFailedMsgs.size();
            while (pending-- > 0 && !sendFailedMsgs.isEmpty()) {
                Object mSocketMsg = sendFailedMsgs.get(0);
                sendFailedMsgs.remove(0);
                send(mSocketMsg);

            }
        }catch (Exception e){

            LogUtils.e(TAG,"===Exception=resentFailedMsg="+e);

        }
    }

    @Override
    public boolean sendMessage(MsgInfo mMsgInfo) {
        return false;
    }
}
