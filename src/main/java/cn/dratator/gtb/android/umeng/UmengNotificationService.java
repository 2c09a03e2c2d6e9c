/*
 * Receives Umeng push deliveries and parses the intent's "body" JSON into a UMessage kept in the
 * static msg. It then hands the custom string and the service context to
 * ProcessPushMessage.processMessage; any failure is only printed.
 */
package cn.dratator.gtb.android.umeng;

import android.content.Context;
import android.content.Intent;

import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

public class UmengNotificationService extends UmengMessageService {
    public static UMessage msg;

    @Override
    public void onMessage(Context context, Intent intent) {
        try {
            String body = intent.getStringExtra("body");
            msg = new UMessage(new JSONObject(body));
            ProcessPushMessage.processMessage(context, msg.custom);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
