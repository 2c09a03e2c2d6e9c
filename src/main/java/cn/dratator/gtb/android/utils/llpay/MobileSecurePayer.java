package cn.dratator.gtb.android.utils.llpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Messenger;

/**
 * Starts a bank-card payment in the payment SDK (com.zenbevio.secure): its host activity opens the
 * page router with the order, and the SDK sends its answer, a JSON string with ret_code and
 * ret_msg, to the caller's handler as a message with the caller's what.
 */
public class MobileSecurePayer {

    static final String SDK_ACTIVITY = "com.zenbevio.secure.activity.BaseActivity";
    public static final String EXTRA_PROXY = "activity_proxy";
    public static final String EXTRA_ORDER = "pay_order";
    public static final String EXTRA_MESSENGER = "pay_messenger";
    public static final String EXTRA_WHAT = "pay_what";
    public static final String EXTRA_TEST = "pay_test";

    public boolean payNewAuth(String order, Handler handler, int what, Activity activity, boolean isTestServer) {
        Intent intent = new Intent().setClassName(activity, SDK_ACTIVITY)
                .putExtra(EXTRA_PROXY, "PayRouter")
                .putExtra(EXTRA_ORDER, order)
                .putExtra(EXTRA_MESSENGER, new Messenger(handler))
                .putExtra(EXTRA_WHAT, what)
                .putExtra(EXTRA_TEST, isTestServer);
        activity.startActivity(intent);
        return true;
    }
}
