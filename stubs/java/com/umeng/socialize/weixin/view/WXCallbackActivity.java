// Stand-in for Umeng Share (com.umeng.socialize), which the Maven registry doesn't serve.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/** The Activity WeChat calls back into; subclasses handle the requests and responses. */
public abstract class WXCallbackActivity extends Activity implements IWXAPIEventHandler {
}
