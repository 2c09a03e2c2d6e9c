/*
 * A password prompt used when revealing a card number. Cancel dismisses the prompt and opens
 * ResetActivity. Confirm passes the typed text to the registered listener through the clicked
 * view's tag, and the eye icon toggles whether the text is shown in plain form. The host reads the
 * tag in its own click handler and decides when to dismiss.
 */
package cn.dratator.gtb.android.mine.bankcardinfo;

import android.databinding.ViewDataBinding;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.dialog.BaseFragmentDialog;
import cn.dratator.gtb.android.databinding.DialogBankCheckSuccessBinding;
import cn.dratator.gtb.android.login.reset.ResetActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;

public class BankCardCheckDialog extends BaseFragmentDialog implements View.OnClickListener {
    private DialogBankCheckSuccessBinding successBinding;
    /**
     * Receives the confirm click, with the password set as the view's tag; the tag is dropped when
     * this listener is null.
     */
    private View.OnClickListener clickListener;

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void bindView(ViewDataBinding binding) {
        // The width is 80% of the screen; for example, a 1080 px screen gives 864.
        setWidth((int) (ScreenUtils.getScreenWidth()*0.8));
        successBinding = (DialogBankCheckSuccessBinding) binding;
        //点击事件
        successBinding.tvCancel.setOnClickListener(this);
        successBinding.tvSure.setOnClickListener(this);
        successBinding.ivShowPassword.setOnClickListener(this);
        //默认隐藏密码
        successBinding.setIsShowPassword(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvCancel://取消
                dismiss();
                ActivityUtils.startActivity(ResetActivity.class);
                break;
            case R.id.tvSure://确定
                Editable text = successBinding.etPassword.getText();
                // Empty input is ignored: the dialog stays open and the listener is not called.
                if (TextUtils.isEmpty(text.toString())) return;
                if (clickListener!=null){
                    // BankCardInfoActivity treats a tvSure click whose tag is a non-empty string
                    // as a password check, and any other tvSure click as the unbind confirmation.
                    v.setTag(text.toString());
                    clickListener.onClick(v);
                }
                break;
            case R.id.ivShowPassword://是否为隐藏
                successBinding.setIsShowPassword(!successBinding.getIsShowPassword());
                if (successBinding.getIsShowPassword()){
                    successBinding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else {
                    successBinding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Moves the cursor to the end of the text after the transformation changes.
                successBinding.etPassword.setSelection(successBinding.etPassword.getText().toString().length());
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bank_check_success;
    }
}
