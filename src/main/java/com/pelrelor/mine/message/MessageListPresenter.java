/*
 * Drives the message list screen: it loads messages ten per page, deletes one message, marks all
 * messages as read and fetches the unread count. Each method builds a sorted parameter map and
 * adds the user token and identification when a user is present. It then calls the matching
 * MineBiz request on the io scheduler and hands the result to the MessagesView on the Android main
 * thread. A response code of 1 counts as success; any other code shows the server message. The
 * only state is mPageNum, which getMessageList shares across calls, and load-more appends onto the
 * list the view returns from getMessageList.
 */
package com.pelrelor.mine.message;

import com.alibaba.fastjson.JSONObject;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.mine.MineBiz;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.TreeMap;

public class MessageListPresenter extends BasePresenter<MineBiz, MessagesView> {

    /**
     * Page number of the most recent list request; it starts at 1, so a load-more issued before
     * any refresh asks for page 2.
     */
    private int mPageNum = 1;

    public MessageListPresenter(MessagesView view) {
        super(view);
    }

    /**
     * A messageType of 0 loads every type; isRefresh true replaces the shown list with page 1,
     * while false appends the next page to the list already shown.
     */
    public void getMessageList(int messageType, boolean isRefresh) {

        // The page is advanced before the request is sent. A refresh restarts at page 1, and any
        // other call asks for the page after the last one loaded, e.g. 1, then 2, then 3; a failed
        // load-more steps the page back so a retry asks for the same page.
        mPageNum = isRefresh ? 1 : (mPageNum + 1);

        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        if (messageType != 0) {//读取所有消息不需要传该参数
            paramsTreeMap.put("stationMsgType", messageType);
        }
        // The page size sent is fixed at 10, but the end-of-list check below uses the pageSize the
        // server echoes back.
        paramsTreeMap.put("pageSize", 10);
        paramsTreeMap.put("pageNum", mPageNum);

        // Without a logged-in user the request goes out without token and identification.
        if (userBean != null) {
            paramsTreeMap.put("userToken", userBean.getUserToken());
            paramsTreeMap.put("userIdentification", userBean.getUserIdentification());
        }

        view.showLoadingDialog();
        biz.queryMsgList(paramsTreeMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<MessageListBean>>(this) {

                    @Override
                    public void onSuccess(BaseAck<MessageListBean> baseAck) {
                        view.dismissLoadingDialog();
                        if (baseAck.getCode() == 1) {
                            MessageListBean messageList = baseAck.getData();
                            // With code 1 but no data the handler returns here: the dialog is
                            // already dismissed, mPageNum keeps the advanced page and the
                            // load-more state is left as it was.
                            if (messageList == null) {
                                return;
                            }
                            List<UserMessageBean> beanList = messageList.getList();   // 展示消息
                            if (isRefresh) {
                                view.showMessageList(beanList);
                            } else {
                                // getMessageList must return a modifiable list, since the new page
                                // is added into it and the same list is passed back to the view; a
                                // null page leaves it unchanged.
                                List<UserMessageBean> oldMessageList = view.getMessageList();
                                if (beanList != null) {
                                    oldMessageList.addAll(beanList);
                                }
                                view.showMessageList(oldMessageList);
                            }

                            // 没有更多数据了
                            if (beanList == null || beanList.size() == 0 || (messageList.getPageSize() * messageList.getPageNum()) >= messageList.getTotal()) {
                                // Reached on an empty page or when pageSize times pageNum covers
                                // the total, e.g. pageSize 10, pageNum 3 and total 25 give 30 >=
                                // 25, so page 3 is the last.
                                view.onLoadTotalList();
                            } else {
                                // More pages remain, e.g. pageSize 10, pageNum 2 and total 25 give
                                // 20 < 25.
                                view.setLoadMoreEnable(true);
                            }
                        } else {
                            // Only a load-more steps back; a refresh stays on page 1.
                            if (!isRefresh) {
                                mPageNum--;
                            }
                            view.showMessage(baseAck.getMessage());  // 提示错误信息

                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        if (!isRefresh) {
                            mPageNum--;
                        }
                        view.showMessage(errorMsg);
                        // Unlike onSuccess, the dialog is dismissed only after the message is
                        // shown.
                        view.dismissLoadingDialog();
                    }

                });

    }

    /**
     * 删除用户消息
     *
     * @param msgId    用户消息Id
     * @param position 消息的index
     */
    public void deleteMessage(int msgId, int position) {
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        paramsTreeMap.put("msgId", msgId);
        if (userBean != null) {
            paramsTreeMap.put("userToken", userBean.getUserToken());
            paramsTreeMap.put("userIdentification", userBean.getUserIdentification());
        }

        biz.deleteMsg(paramsTreeMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(this) {


                    @Override
                    public void onSuccess(BaseAck baseAck) {
                        if (baseAck.getCode() == 1) {
                            // msgId and position are passed back unchanged so the view can drop
                            // the matching row; this request shows no loading dialog.
                            view.onDeleteMessageSuccess(msgId, position);
                        } else {
                            view.showMessage(baseAck.getMessage());  // 提示错误信息
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        view.showMessage(errorMsg);
                    }

                });
    }

    /**
     * 全部标记为已读
     *
     * @param messageType 消息类型（不传为全部）
     */
    public void updateAllReadMsg(int messageType) {
        // A messageType of 0 marks messages of every type as read.
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        if (messageType != 0) {//读取所有消息不需要传该参数
            paramsTreeMap.put("stationMsgType", messageType);
        }
        if (userBean != null) {
            paramsTreeMap.put("userToken", userBean.getUserToken());
            paramsTreeMap.put("userIdentification", userBean.getUserIdentification());
        }

        biz.updateAllReadMsg(paramsTreeMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(this) {

                    @Override
                    public void onSuccess(BaseAck baseAck) {
                        if (baseAck.getCode() == 1) {
                            view.onUpdateAllReadSuccess(); //更新头布局
                        } else {
                            view.showMessage(baseAck.getMessage());  // 提示错误信息
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        view.showMessage(errorMsg);
                    }

                });
    }

    /**
     * 查询用户消息未读数量
     *
     * @param messageType 消息类型
     */
    public void queryUnreadMsgCount(int messageType) {
        // The map is created directly rather than through getParamsTreeMap, so only the keys put
        // below are sent.
        TreeMap<String, Object> paramsTreeMap = new TreeMap<>();
        if (messageType != 0) {
            paramsTreeMap.put("stationMsgType", messageType);  //读取所有消息不需要传该参数
        }
        if (userBean != null) {
            paramsTreeMap.put("userToken", userBean.getUserToken());
            paramsTreeMap.put("userIdentification", userBean.getUserIdentification());
        }
        biz.queryUnreadMsgCount(paramsTreeMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<JSONObject>>(this) {

                    @Override
                    public void onSuccess(BaseAck<JSONObject> baseAck) {
                        if (baseAck.getCode() == 1) {
                            JSONObject jsonObject = baseAck.getData();
                            // The cast needs totalCount to arrive as a Double; it is then
                            // truncated toward zero for the view, e.g. 3.0 becomes 3.
                            double totalCount = (Double) jsonObject.get("totalCount");
                            int count = (int) totalCount;
                            view.showUnreadUserMessageNum(count);
                        } else {
                            view.showMessage(baseAck.getMessage());  // 提示错误信息
                        }

                    }

                    // Network failures here are silent: no message is shown and the view is not
                    // called.
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                    }

                });
    }
}
