// Stand-in for the Umeng push SDK, which no registry serves: the service that gets each message ("body" extra) in onMessage.
package com.umeng.message;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started with an intent whose "body" extra holds the message JSON (the SDK starts it for each
 * message; here a test or the start command does), it hands the intent to onMessage on the main
 * thread and stops.
 */
public abstract class UmengMessageService extends Service {

    public abstract void onMessage(Context context, Intent intent);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            onMessage(this, intent);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
