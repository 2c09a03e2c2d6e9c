/*
 * A centered confirmation dialog shown after a successful sign-in. It closes itself about 1.5
 * seconds after init, and the back key or an outside tap can close it sooner.
 */
package cn.dratator.gtb.android.mine.dialog;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.view.Gravity;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.dialog.BaseDialog;
import cn.dratator.gtb.android.utils.AppLog;

public class SigninSuccessDialog extends BaseDialog {

    public SigninSuccessDialog(@NonNull Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setUseDefaultWidthFlag(false);
    }

    public SigninSuccessDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setGravity(Gravity.CENTER);
        setUseDefaultWidthFlag(false);
    }

    @Override
    public void init(ViewDataBinding binding) {
        try {
            setCancelable(true);
            setCanceledOnTouchOutside(true);
            // The total time is 1500 ms. The 500 ms tick interval only drives onTick, which does
            // nothing here, so only onFinish has an effect.
            CountDownTimer timer = new CountDownTimer(1500, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    try {
                        AppLog.log("签到成功dialog消失");
                        // The timer is never cancelled and still fires after the user closes the
                        // dialog early, so any error from dismiss is printed rather than thrown.
                        dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            timer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sign_in_success;
    }
}
