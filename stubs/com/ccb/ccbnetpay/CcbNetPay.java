// Stand-in for the CCB net-pay SDK, which no registry serves. The real doStartAppOrH5 opens the
// bank app, or the bank's H5 pay page without it. The stand-in never pays: it opens nothing and
// answers the listener on the main thread that the payment failed (not paid).
package com.ccb.ccbnetpay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ccb.ccbnetpay.util.SyncMessageReminder;

public class CcbNetPay {
    /** Codes of the answer: the payment was not made. */
    static final int SERIAL_NOT_PAID = -1;
    static final String RETURN_NOT_PAID = "NOT_PAID";

    private static final String TAG = "CcbNetPay";

    private final SyncMessageReminder.OnSyncMessageReceivedListener listener;

    /** appScheme: where the bank app returns; may be null. The stand-in launches no app and keeps neither it nor the context. */
    public CcbNetPay(Context context, SyncMessageReminder.OnSyncMessageReceivedListener listener, String appScheme) {
        this.listener = listener;
    }

    /** params: the signed order as a query string. */
    public void doStartAppOrH5(String params) {
        Log.d(TAG, "doStartAppOrH5: no bank app or pay page in this stand-in, not paid");
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.receivedMessage(SERIAL_NOT_PAID, RETURN_NOT_PAID);
            }
        });
    }
}
