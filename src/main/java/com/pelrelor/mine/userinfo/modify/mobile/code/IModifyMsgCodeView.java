package com.pelrelor.mine.userinfo.modify.mobile.code;

import com.pelrelor.common.ui.lib.http.http.BaseAck;

/**
 * Describe: 修改手机验证码
 */
public interface IModifyMsgCodeView {

    //显示NVC组件
    void showNvcDialog();

    //发送短信
    void sendMsg(BaseAck sendMsgAck);
}
