/*
 * Confirmation dialog with a message, an optional info line, and confirm and cancel buttons whose
 * labels and listeners come from setters. All of that state is read once in bindView, when the
 * view is created, so the setters must be called before show. Without a cancel listener, the
 * cancel button simply dismisses the dialog through onClick.
 */
package cn.dratator.gtb.android.base.dialog;

import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.databinding.DialogCommonBinding;

import com.blankj.utilcode.util.ScreenUtils;

public class CommonDialog extends BaseFragmentDialog implements View.OnClickListener {
    private String text;
    private String textInfo;
    /**
     * Default button labels; setSureText and setCancelText replace them before the view is bound.
     */
    private String sureText = "确定";
    private String cancelText = "取消";
    private DialogCommonBinding binding;
    private View.OnClickListener clickListener;
    private View.OnClickListener cancelListener;

    public void setText(String text) {
        this.text = text;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setTextInfo(String textInfo) {
        this.textInfo = textInfo;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_common;
    }

    @Override
    protected void bindView(ViewDataBinding binding) {
        this.binding = (DialogCommonBinding) binding;
        this.binding.tv.setText(text);

        // The confirm listener is set as given, so it does not dismiss the dialog by itself; a
        // null listener leaves the button without a handler.
        this.binding.tvSure.setOnClickListener(clickListener);
        // Without a custom cancel listener, this class handles the tap and onClick dismisses the
        // dialog.
        if (cancelListener != null) this.binding.tvCancel.setOnClickListener(cancelListener);
        else this.binding.tvCancel.setOnClickListener(this);
        // A null or empty info text hides the info line completely instead of showing an empty
        // line.
        if (TextUtils.isEmpty(textInfo)) this.binding.tvInfo.setVisibility(View.GONE);
        else{
            this.binding.tvInfo.setVisibility(View.VISIBLE);
            this.binding.tvInfo.setText(textInfo);
        }
        if (isShowCancelView) {
            this.binding.tvCancel.setVisibility(View.VISIBLE);
        } else {
            this.binding.tvCancel.setVisibility(View.GONE);
        }
        this.binding.tvSure.setText(sureText);
        this.binding.tvCancel.setText(cancelText);
        // For example, a screen 1080 pixels wide gives a dialog width of 864; onStart applies it.
        setWidth((int) (ScreenUtils.getScreenWidth() * 0.8));
    }
    /**
     * Declared after bindView but initialized when the object is constructed, so the value is
     * already set when bindView reads it.
     */
    private boolean isShowCancelView = true;

    public void setIsShowCancelView(boolean isShowCancelView) {
        this.isShowCancelView = isShowCancelView;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setSureText(String sureText) {
        this.sureText = sureText;
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
