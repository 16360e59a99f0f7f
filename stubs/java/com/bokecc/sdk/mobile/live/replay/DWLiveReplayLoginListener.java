// Stand-in for the CC (bokecc) live replay SDK, which can't be had here.
package com.bokecc.sdk.mobile.live.replay;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;

/** Result of DWLiveReplay.startLogin, delivered on the main thread. */
public interface DWLiveReplayLoginListener {
    void onLogin(TemplateInfo templateInfo);

    void onException(DWLiveException e);
}
