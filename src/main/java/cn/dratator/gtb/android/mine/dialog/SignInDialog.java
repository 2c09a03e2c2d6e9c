/*
 * A centered dialog that shows the week's sign-in grid, the signed-day count and a sign-in button,
 * and stays open until the user closes it or signs in. setBean stores the week data but paints it
 * only once init has stored the binding, and init replays any bean set before then. onStart
 * relabels the button from the login state each time the dialog starts. Tapping the button shows
 * an already-signed toast, or sends the sign-in request and replaces this dialog with a
 * SigninSuccessDialog on success, or just dismisses when UserManager.isLoginAndJump() returns
 * false.
 */
package cn.dratator.gtb.android.mine.dialog;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.dialog.BaseDialog;
import cn.dratator.gtb.android.databinding.DialogSignInBinding;
import cn.dratator.gtb.android.score.bean.WeekSignBean;
import cn.dratator.gtb.android.trade.TradeApi;
import cn.dratator.gtb.android.trade.tradebuy.bean.TradeBaseBean;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.OnMultiClickListener;
import cn.dratator.gtb.android.utils.TimeUtil;
import cn.dratator.gtb.android.utils.net.Http;

import com.blankj.utilcode.util.ToastUtils;

import java.util.Date;
import java.util.List;

public class SignInDialog extends BaseDialog {
    private DialogSignInBinding binding;
    private boolean isTodayCanSignin = true;
    /**
     * The last week data passed to setBean, kept so that init can apply it once the view binding
     * exists.
     */
    private WeekSignBean bean;


    /**
     * Both constructors run the same layout setup, so a change to one should be made in the other
     * too.
     */
    public SignInDialog(@NonNull Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setUseDefaultWidthFlag(false);
    }

    public SignInDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setGravity(Gravity.CENTER);
        setUseDefaultWidthFlag(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The binding is null until init runs, so a start before binding leaves the label as it
        // is.
        if (binding != null) {
            if (UserManager.isLogin()) {
                binding.textviewSignin.setText("立即签到");
            } else {
                binding.textviewSignin.setText("签到请先登录");
            }
        }
    }

    /**
     * Safe to call before init: the bean is stored first, and the painting below is skipped while
     * binding is null.
     */
    public void setBean(WeekSignBean bean) {
        this.bean = bean;
        try {
            if (binding != null) {
                // Values 1 to 7 pick textviewDay1 to textviewDay7 for the "today" label, and any
                // other value marks no cell. Labels set here are never reset, so a second call on
                // a later day leaves the earlier label in place as well.
                int day = TimeUtil.getWeekOfDate(new Date());
                switch (day) {
                    case 1:
                        binding.textviewDay1.setText("今天");
                        break;
                    case 2:
                        binding.textviewDay2.setText("今天");
                        break;
                    case 3:
                        binding.textviewDay3.setText("今天");
                        break;
                    case 4:
                        binding.textviewDay4.setText("今天");
                        break;
                    case 5:
                        binding.textviewDay5.setText("今天");
                        break;
                    case 6:
                        binding.textviewDay6.setText("今天");
                        break;
                    case 7:
                        binding.textviewDay7.setText("今天");
                        break;
                    default:
                        break;
                }
                if (bean != null) {
                    binding.textviewSigninDays.setText(bean.data.signCount);
                    List<String> weekDays = bean.data.weekSign;
                    // Only a list of exactly seven entries is painted, and any other size leaves
                    // every background unchanged. An entry equal to "0" gets the checked drawable
                    // and anything else the unchecked one, so ["0","0","1","1","1","1","1"] paints
                    // the first two cells checked.
                    if (weekDays != null && weekDays.size() == 7) {
                        for (int i = 0; i < weekDays.size(); i++) {
                            int pic = weekDays.get(i).equals("0") ? R.drawable.sign_in_checked
                                    : R.drawable.sign_in_check;
                            switch (i) {
                                case 0:
                                    binding.layoutDay1.setBackgroundResource(pic);
                                    break;
                                case 1:
                                    binding.layoutDay2.setBackgroundResource(pic);
                                    break;
                                case 2:
                                    binding.layoutDay3.setBackgroundResource(pic);
                                    break;
                                case 3:
                                    binding.layoutDay4.setBackgroundResource(pic);
                                    break;
                                case 4:
                                    binding.layoutDay5.setBackgroundResource(pic);
                                    break;
                                case 5:
                                    binding.layoutDay6.setBackgroundResource(pic);
                                    break;
                                case 6:
                                    // The seventh cell uses its own Sunday drawables but follows
                                    // the same "0" rule.
                                    pic = weekDays.get(i).equals("0") ? R.drawable.sunday_sign_in_checked
                                            : R.drawable.sunday_sign_in_check;
                                    binding.layoutDay7.setBackgroundResource(pic);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any error while painting, such as a null data field or a null entry, is only
            // printed, and cells painted before it keep their new look.
            e.printStackTrace();
        }
    }

    @Override
    public void init(ViewDataBinding binding) {
        // The back key and outside taps can't close the dialog, so ivClose and the sign-in button
        // are the only ways out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.binding = (DialogSignInBinding) binding;
        // Visibility follows the login state at bind time only, because onStart updates the button
        // text but not this row.
        if (UserManager.isLogin()) {
            this.binding.layoutSignNum.setVisibility(View.VISIBLE);
        } else {
            this.binding.layoutSignNum.setVisibility(View.GONE);
        }

        // Replays a bean that was set before the binding existed.
        if (bean != null) {
            setBean(bean);
        }
        this.binding.ivClose.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                try {
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        this.binding.textviewSignin.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                try {
                    // An isSignIn value of "0" counts as already signed today, the same "0"
                    // meaning as the week grid. If the user bean or moneyBean is null, the check
                    // is skipped and the request path runs.
                    if (UserManager.getUserBean() != null
                            && UserManager.getUserBean().moneyBean != null
                            && UserManager.getUserBean().moneyBean.getIsSignIn().equals("0")) {
                        ToastUtils.showShort("今日已签到!");
                        return;
                    }
                    if (UserManager.isLoginAndJump()) {
                        TradeApi.singin(new Http.HttpBack<TradeBaseBean>() {
                            @Override
                            public void onSuccess(TradeBaseBean bean) {
                                // This dialog is dismissed before the success dialog is shown, and
                                // the success dialog is built from this dialog's context.
                                dismiss();
                                new SigninSuccessDialog(getContext()).show();
                            }

                            @Override
                            public void onFailed(String msg) {
                                // On failure the dialog stays open with the server message shown,
                                // so the user can tap again.
                                ToastUtils.showShort(msg);
                            }
                        });
                    } else {
                        dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sign_in;
    }
}
