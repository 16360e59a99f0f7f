/*
 * Starts an Alipay or WeChat payment from server-supplied order data and reports the outcome
 * through PayListenerUtils. Alipay runs its blocking pay call on a worker thread and posts the
 * result map to a static Handler. That Handler maps the result status to success, cancel or error.
 * WeChat builds a pay request from JSON and hands it to the WeChat app; only a rejected send is
 * reported from here. The context and activity are static and are replaced by each getInstance
 * call that passes an Activity.
 */
package com.pelrelor.common.ui.lib.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class PayUtils {
    private static Context mContext;
    private static Activity mActivity;
    private static volatile PayUtils instance;
    private static final int SDK_PAY_FLAG = 1000;

    /**
     * The first getInstance call must pass an Activity, because the context is cast to one here.
     */
    private PayUtils(Context context) {
        this.mContext = context;
        this.mActivity = (Activity) mContext;
    }

    public static PayUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (PayUtils.class) {
                if (instance == null) {
                    instance = new PayUtils(context);
                }
            }
        }
        // Refreshes the shared Activity on every call, so the Alipay task and the WeChat API use
        // the current screen; a non-Activity context keeps the previous one.
        if (context instanceof Activity) {
            mContext = context;
            mActivity = (Activity) context;
        }
        return instance;
    }

    /**
     * @param orderInfo PackageData
     */
    public void payByAli(final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                // payV2 blocks until the user finishes in Alipay, which is why it runs on its own
                // thread; the returned map is handed to the Handler.
                msg.obj = new PayTask(mActivity).payV2(orderInfo, true);
                mHandler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Created when PayUtils is first loaded, so handleMessage runs on the Looper of the thread
     * that loaded it.
     */
    private static Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    AliPayResultBean payResult = new AliPayResultBean((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // Status "9000" is reported as success and "6001" as cancel; any other value,
                    // including null, is reported as an error.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        PayListenerUtils.getInstance(mContext).addSuccess();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        PayListenerUtils.getInstance(mContext).addCancel();
                    } else {
                        PayListenerUtils.getInstance(mContext).addError();
                    }
                }
                break;
                default:
                    break;
            }
        }
    };

    public void payByWeixin(String packageData) {
        WeiXinResultBean bean = JSON.parseObject(packageData, WeiXinResultBean.class);
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, bean.appid);
        api.registerApp(bean.appid);
        PayReq req = new PayReq();
        req.appId = bean.appid;
        req.partnerId = bean.partnerid;
        req.prepayId = bean.prepayid;
        req.nonceStr = bean.noncestr;
        req.timeStamp = bean.timestamp;
        req.packageValue = "Sign=WXPay";
        req.sign = bean.sign;
        // The answer comes back through WeChat; a request WeChat doesn't take is an error at once.
        if (!api.sendReq(req)) {
            PayListenerUtils.getInstance(mContext).addError();
        }
    }
}
