/*
 * Declares the contract between the personal-centre screen and its presenter. The Presenter side
 * issues requests: unread messages, unpaid orders, logistics records, ads, events, promoter data,
 * face verification and mobile unbinding. The View side receives the resulting counts and beans.
 * For ads, the View hands out its XBanner through getIvOperation instead of taking the list in a
 * show method.
 */
package com.taltatra.jiaoyubd.mine;

import com.stx.xhb.androidx.XBanner;
import com.pelrelor.common.ui.lib.base.ibase.IBaseNoRefreshFragment;
import com.pelrelor.mine.FaceVerifyProBean;

public interface MineContract {

    interface View extends IBaseNoRefreshFragment {
        /**
         * Receives the unread count that follows a queryUnreadMsgCount request.
         */
        void showUnreadUserMessageNum(int unreadMessageNum);

        void showNoPayNum(int num);

        void showLogisticsNum(int num);

        XBanner getIvOperation();

        void showPromoterDetails(PromoterdataBean data);

        void canBePromoter(boolean res);

        void showFaceVerifyDescribe();

        //一清
        void showVerifyTwoElements();

        //是否显示一清和人脸
        void showFaceVerifyPro(FaceVerifyProBean bean);

        void showFaceVerifyPlus(FaceVerifyProBean bean);

    }

    interface Presenter {

        /**
         * 获取未读消息数量
         *
         * @param frailType
         */
        void queryUnreadMsgCount(int frailType);

        /**
         * 统计待付款订单
         */
        void queryStayOrderNum();

        void getLogisticsOrderRecordCount();

        void getUri();

        /**
         * 一清（不展示）
         */
        void verifyTwoElements();

        /**
         * 获取推广大使数据
         */
        void getPromoterDetails();

        /**
         * 查询广告列表
         */
        void queryAdList();

        /**
         * 获取事件列表
         */
        void queryEventList();

        /**
         * Each face-verification request takes an id string, and its result comes back through the
         * matching show method on View.
         */
        void getFaceVerifyDescribe(String id);

        void getFaceVerifyPro(String id);

        void getFaceVerifyPlus(String id);

        void unBindMobile();
    }
}
