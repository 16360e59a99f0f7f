/*
 * Runs as a started background service that fetches the category tree from the questionbank
 * backend. It checks whether the category and project codes saved in SPUtils still appear in that
 * tree. On API 26 and later it promotes itself to a foreground service with a notification, both
 * when created and on every start command. onHandleIntent issues the request, and the result
 * arrives on the main thread. When the saved category is gone, or the saved project is gone under
 * it, the stale keys are removed and a sticky "event_choose_project" string is posted on EventBus
 * so a new choice can be asked for.
 */
package com.taltatra.jiaoyubd;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.pelrelor.common.ui.lib.bean.QB_CategoryBean;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.http.http.RetrofitHelper;
import com.pelrelor.common.ui.lib.http.util.SPUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 检查项目类目是否存在产品列表中(如果不存在，重新选择)
 */

public class CheckProjectService extends IntentService {

    /**
     * Both foreground helpers register and post to this same channel id.
     */
    private static final String CHANNEL_ONE_ID = "channelId";
    private static final CharSequence CHANNEL_ONE_NAME = "CheckProjectService";

    /**
     * IntentService needs a worker thread name; this no-arg constructor lets the system
     * instantiate the service.
     */
    public CheckProjectService() {
        super("CheckProjectService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Any exception while building or posting the notification is swallowed, so creation
        // continues and queued intents are still handled.
        try {
            // 8.0以后以前台服务方式运行
            checkStartForegroundOther();
        } catch (Exception e) {
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 8.0以后以前台服务方式运行
        try {
            // Repeated on each start command, so every start re-posts the foreground notification
            // with id 1, not only the first one.
            checkStartForegroundOther();
        } catch (Exception e) {
        }
        // Returning the superclass result lets IntentService queue the intent for onHandleIntent
        // on its worker thread.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 服务流程启动 --  开启前台服务(低优先级通知)
     */
    private void checkStartForeground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder builder = new Notification.Builder(this.getApplicationContext());
            builder.setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), 0));
            builder.setSmallIcon(R.mipmap.ic_launcher);
            builder.setContentTitle(getResources().getString(R.string.app_name));
            builder.setContentText("检查类目中...");
            builder.setWhen(System.currentTimeMillis());
            // Minimum importance, no lights, no badge and secret lockscreen visibility keep this
            // variant's notification low-key.
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID, CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_MIN);
            notificationChannel.enableLights(false);
            notificationChannel.setShowBadge(false);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(notificationChannel);
            builder.setChannelId(CHANNEL_ONE_ID);
            Notification notification = builder.build();
            notification.defaults = Notification.DEFAULT_SOUND;
            // Uses the same foreground id 1 as checkStartForegroundOther, so whichever runs last
            // replaces the shown notification.
            startForeground(1, notification);
        }
    }

    private void checkStartForegroundOther() {
        // Guarded because NotificationChannel and Builder.setChannelId exist only from API 26;
        // older devices skip the whole block and run as a plain started service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder builder = new Notification.Builder(this.getApplicationContext());
            builder.setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), 0));
            builder.setSmallIcon(R.mipmap.ic_launcher);
            builder.setContentTitle(getResources().getString(R.string.app_name));
            builder.setContentText("检查类目中...");
            builder.setWhen(System.currentTimeMillis());
            // High importance with lights, badge and public lockscreen visibility, unlike the
            // minimum-importance setup in checkStartForeground.
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID, CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setShowBadge(true);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // The channel must exist before a notification bound to it is posted; registering the
            // same id again does not create a second channel.
            manager.createNotificationChannel(notificationChannel);
            builder.setChannelId(CHANNEL_ONE_ID);
            Notification notification = builder.build();
            notification.defaults = Notification.DEFAULT_SOUND;
            startForeground(1, notification);
        }
    }

    /**
     * Runs on IntentService's worker thread; each queued intent triggers one category query, and
     * its extras are not read.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        // 查询类目列表
        queryListByBizType();
    }

    public void queryListByBizType() {
        // A new ApiServiceBiz proxy is created from RetrofitHelper's Retrofit instance on every
        // call.
        ApiServiceBiz apiServiceBiz = RetrofitHelper.getRetrofitInstance().create(ApiServiceBiz.class);
        TreeMap<String, Object> stringObjectTreeMap = new TreeMap<>();
        // The request body is supportCache true and type 3, sent to category/queryListByBizType on
        // the questionbank backend.
        stringObjectTreeMap.put("supportCache", true);
        stringObjectTreeMap.put("type", 3);

        // The request runs on an IO thread and the callbacks on the main thread, so checkProject's
        // SPUtils writes and EventBus post happen on the main thread. onHandleIntent returns as
        // soon as the subscription is made.
        apiServiceBiz.queryListByBizType(stringObjectTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<List<QB_CategoryBean>>>(this) {

                    @Override
                    public void onSuccess(BaseAck<List<QB_CategoryBean>> ack) {
                        // Only ack code 1 counts as success; any other code leaves the saved
                        // selection untouched.
                        if (ack.getCode() == 1) {
                            List<QB_CategoryBean> categoryBeanList = (List<QB_CategoryBean>) ack.getData();
                            checkProject(categoryBeanList);
                        }
                    }

                    // Failures are ignored, so the saved category and project stay as they were
                    // until a later run succeeds.
                    @Override
                    public void onFailure(int ackCode, String msg) {
                    }
                });
    }

    /**
     * 检查类目数据
     */
    private void checkProject(List<QB_CategoryBean> categoryBeanList) {
        // A null or empty list, or a missing saved category or project code, ends the check with
        // nothing changed, so an empty response never clears the choice.
        if (categoryBeanList != null && !categoryBeanList.isEmpty()) {
            String categoryCode = SPUtils.getInstance().getString("key_category_code");
            String projectCode = SPUtils.getInstance().getString("key_project_code");
            if (!TextUtils.isEmpty(categoryCode) && !TextUtils.isEmpty(projectCode)) {
                boolean isHaveCategory = false;
                boolean isHaveProject = false;
                // The loop does not stop at the first matching category. The project is looked up
                // only among children of categories whose code equals the saved one, so a project
                // code found under a different category still counts as missing.
                for (QB_CategoryBean categoryBeanX : categoryBeanList) {
                    if (TextUtils.equals(categoryCode, categoryBeanX.getCode())) {
                        isHaveCategory = true;
                        List<QB_CategoryBean.ChildCategoryListBeanX> childCategoryListX = categoryBeanX.getChildCategoryList();
                        if (childCategoryListX != null && !childCategoryListX.isEmpty()) {
                            for (QB_CategoryBean.ChildCategoryListBeanX projectBeanX : childCategoryListX) {
                                if (TextUtils.equals(projectCode, projectBeanX.getCode())) {
                                    isHaveProject = true;
                                    break;
                                }
                            }
                        }
                    }
                }
                // If the category is gone, all five saved keys are cleared. Example: saved
                // category C1 and project P1, with a list holding only C2, leaves isHaveCategory
                // false, so everything is removed and the event is posted.
                if (!isHaveCategory) {
                    // Posted sticky, so a subscriber that registers after this point still
                    // receives the last such event.
                    EventBus.getDefault().postSticky("event_choose_project");
                    SPUtils.getInstance().remove("key_category_code");
                    SPUtils.getInstance().remove("key_category_name");
                    SPUtils.getInstance().remove("key_project_code");
                    SPUtils.getInstance().remove("key_project_name");
                    SPUtils.getInstance().remove("key_project_bean");
                } else if (!isHaveProject) {
                    // If the category is present but the project is not among its children, only
                    // the three project keys are removed and the category stays selected. Example:
                    // C1 has children P2 and P3 while the saved project is P1.
                    EventBus.getDefault().postSticky("event_choose_project");
                    SPUtils.getInstance().remove("key_project_code");
                    SPUtils.getInstance().remove("key_project_name");
                    SPUtils.getInstance().remove("key_project_bean");
                }
            }
        }
    }
}
