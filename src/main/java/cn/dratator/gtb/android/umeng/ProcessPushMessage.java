/*
 * Decides how a push payload reaches the user. processMessage parses the custom JSON into a
 * MessageBean and drops it if it arrives within five seconds of class load. Otherwise it opens the
 * in-app dialog at once when the app is in the foreground and no dialog is up, or posts a system
 * notification whose tap opens the screen getIntent picks. Calls are serialised by one static
 * lock. The shared dialogIsShow flag is set here and in the dialog activity, and cleared by that
 * activity's finish.
 */
package cn.dratator.gtb.android.umeng;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.main.MainActivity;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class ProcessPushMessage {

    /**
     * True while a PushMessageDialogActivity is up or being launched; while it is set, new
     * messages take the notification path instead of opening a second dialog.
     */
    public static boolean dialogIsShow = false;
    public static boolean forceNotification;

    /**
     * 类加载时的时间，此后5秒内的推送消息不处理
     */
    private static long startTime = System.currentTimeMillis();
    /**
     * Serialises processMessage, so two messages arriving together cannot both pass the
     * dialogIsShow check before either one sets it.
     */
    private static Lock lock = new ReentrantLock();

    /**
     * True only once more than 5000 ms have passed since startTime; for example, a message at
     * 4,999 ms after class load fails both checks below and is dropped.
     */
    private static boolean betweenTime() {
        return System.currentTimeMillis() - startTime > 5000;
    }


    public static void processMessage(Context context, String msg) {
        try {
            lock.lock();
            MessageBean messageBean = com.alibaba.fastjson.JSONObject.parseObject(msg, MessageBean.class);
            // Foreground with no dialog showing displays the message immediately; every other case
            // past the start window falls to the notification branch.
            if (betweenTime() && AppUtils.isAppForeground() && !dialogIsShow) {
                Intent intent = getIntent(context, messageBean);
                // getIntent checks the foreground state again, so the target can still be
                // MainActivity if the app left the foreground in between. The flag is raised
                // before launching, so a message that arrives before the dialog's own layout step
                // already sees it.
                if (PushMessageDialogActivity.class.getName().equals(intent.getComponent().getClassName())) {
                    dialogIsShow = true;
                }
                ActivityUtils.startActivity(intent);
            } else {
                // Reached in the background or while a dialog is up; in the latter case getIntent
                // still targets the dialog activity, so tapping the notification opens the dialog.
                if (betweenTime()) {
                    Intent intent = getIntent(context, messageBean);
                    showNotifications(context, messageBean, intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Foreground state picks the target: the dialog activity over the running app, MainActivity
     * otherwise. The bean always travels as "BEAN". NEW_TASK is required because the context
     * passed in can be a service, as in UmengNotificationService.
     */
    public static Intent getIntent(Context context, MessageBean messageBean) {
        Intent intent = new Intent();
        //如当前在前台弹出Dialog
        if (AppUtils.isAppForeground()) {
            intent.setClass(context, PushMessageDialogActivity.class);
        } else {
            intent.setClass(context, MainActivity.class);
        }
        intent.putExtra("BEAN", messageBean);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static void showNotifications(Context context, MessageBean msg, Intent pendingIntent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        // Channels exist only from API 26. Creating the group and the channel again with the same
        // ids on each call updates the existing ones rather than adding more.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String group_id = "lmztGroup";
            NotificationChannelGroup channelGroup = new NotificationChannelGroup(group_id, "lmztGroup");
            notificationManager.createNotificationChannelGroup(channelGroup);
            NotificationChannel channel = new NotificationChannel("1024", "lmztGroup", NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(true);
            channel.setLightColor(Color.GREEN);
            channel.setGroup(group_id);
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId("1024");
        }
        builder.setContentTitle(msg.title)
                .setContentText(msg.outContent)
                .setTicker("您有一条消息，待查收")
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(cn.dratator.gtb.android.utils.AppUtils.isLMZT() ? R.drawable.ic_launcher_slcl : R.drawable.umeng_push_notification_hncl_small_icon)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                        cn.dratator.gtb.android.utils.AppUtils.isLMZT() ? R.drawable.ic_launcher_slcl : R.drawable.umeng_push_notification_hncl_large_icon))
                .setColor(Color.parseColor("#41b5ea"))
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
        // extras, so a tap always delivers the latest bean.
        PendingIntent pendingIntentRequest = PendingIntent.getActivity(context, 0, pendingIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntentRequest);
        // The fixed id 100 makes each new notification replace the previous one, so only the
        // latest message stays in the shade.
        notificationManager.notify(100, builder.build());
    }
}
