/*
 * Shows one message fetched by id. mMessageId is filled from the messageId extra, and initData
 * asks the presenter for that message. The presenter answers through showUserMessage or
 * onGetMessageDetailFailure, the latter closing the screen. Messages of type 4 also get a link to
 * the Q&A list.
 */
package com.pelrelor.mine.message.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.util.TimeUtils;
import com.pelrelor.common.ui.lib.widget.RichTextView;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.mine.R;
import com.pelrelor.mine.message.UserMessageBean;

/**
 * 用户消息详情
 */
public class MessageDetailActivity extends BaseActivity<MessageDetailPresenter> implements MessageDetailView {

    /**
     * Stays 0 when the messageId extra is missing, since the injector uses the current value as
     * its default.
     */
    @Autowired(name = "messageId")
    int mMessageId; //消息Id

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvReference)
    TextView tvReference;   // 消息简介
    @BindView(R.id.tvContent)
    RichTextView tvContent; //消息内容
    @BindView(R.id.tvToQa)
    TextView tvToQa;    // 了解更多问答 按钮


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_message_detail);
        setTitle("消息详情");
        dividerLine.setVisibility(View.VISIBLE);
    }

    @Override
    protected MessageDetailPresenter initPresenter() {
        return new MessageDetailPresenter(this);
    }

    @Override
    public void initData() {
        // Reads mMessageId, so the injection must have run before this call.
        mPresenter.getMessageDetail(mMessageId);
    }

    @Override
    public void showUserMessage(UserMessageBean msgBean) {
        // A null message keeps the screen open and only shows a toast, whereas a failed request
        // finishes it.
        if (msgBean == null) {
            Toasty.info(mContext, "未能获取消息详情").show();
            return;
        }
        tvTitle.setText(msgBean.getTitle());
        tvContent.setRichText(msgBean.getContent());
        tvTime.setText(TimeUtils.timeToString(msgBean.getSendTime(), "yyyy-MM-dd HH:mm"));
        // TextUtils.isEmpty treats null and empty alike, so either one hides the row.
        if (TextUtils.isEmpty(msgBean.getIntroduction())) {
            tvReference.setVisibility(View.GONE);
        } else {
            tvReference.setVisibility(View.VISIBLE);
            tvReference.setText(msgBean.getIntroduction());
        }

        // The link is only ever shown here, never hidden, so its initial visibility comes from the
        // layout.
        if (msgBean.getStationMsgType() == 4) {   // 有关问答
            tvToQa.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetMessageDetailFailure() {
        showMessage("获取消息详情失败");
        finish();
    }

    /**
     * 了解更多有关问答
     */
    @OnClick(R.id.tvToQa)
    public void onClickToQa() {
        ARouter.getInstance().build("/mine/qa_list")
                .navigation();
    }
}
