package cn.dratator.gtb.android.utils.llpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Messenger;

import com.zenbevio.secure.activity.BaseActivity;

/**
 * Starts a bank-card payment in the payment SDK (com.zenbevio.secure): its host activity opens the
 * page router with the order, and the SDK sends its answer, a JSON string with ret_code and
 * ret_msg, to the caller's handler as a message with the caller's what.
 */
public class MobileSecurePayer {

    public boolean payNewAuth(String order, Handler handler, int what, Activity activity, boolean isTestServer) {
        Intent intent = new Intent(activity, BaseActivity.class)
                .putExtra(BaseActivity.EXTRA_PROXY, "PayRouter")
                .putExtra(BaseActivity.EXTRA_ORDER, order)
                .putExtra(BaseActivity.EXTRA_MESSENGER, new Messenger(handler))
                .putExtra(BaseActivity.EXTRA_WHAT, what)
                .putExtra(BaseActivity.EXTRA_TEST, isTestServer);
        activity.startActivity(intent);
        return true;
    }
}
