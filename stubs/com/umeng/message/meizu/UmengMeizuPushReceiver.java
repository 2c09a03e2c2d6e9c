// Stand-in for the Umeng push SDK's Meizu channel, which no registry serves: hands a received "body" to the app's message service.
package com.umeng.message.meizu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.umeng.message.PushAgent;

public class UmengMeizuPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String body = intent.getStringExtra("body");
        Class<?> service = PushAgent.getInstance(context).getPushIntentServiceClass();
        if (body != null && service != null) {
            context.startService(new Intent(context, service).putExtra("body", body));
        }
    }
}
