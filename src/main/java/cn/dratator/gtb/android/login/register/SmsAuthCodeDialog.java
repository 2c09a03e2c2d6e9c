/*
 * Shows a picture code loaded from a URL given in its arguments and lets the host read what the
 * user typed. Tapping the image loads it again, while the confirm button goes to whatever listener
 * the host set.
 */
package cn.dratator.gtb.android.login.register;

import android.databinding.ViewDataBinding;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.dialog.BaseFragmentDialog;
import cn.dratator.gtb.android.base.ui.GlideRoundTransform;
import cn.dratator.gtb.android.databinding.DialogSmsAuthCodeBinding;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class SmsAuthCodeDialog extends BaseFragmentDialog implements View.OnClickListener {

    /**
     * Argument key for the picture-code address.
     */
    public static final String URL = "URL";
    /**
     * Must be set before the dialog is shown, because bindView attaches it to the confirm button.
     */
    private View.OnClickListener clickListener;
    private String url;
    private DialogSmsAuthCodeBinding binding;

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void bindView(ViewDataBinding binding) {
        this.binding = ((DialogSmsAuthCodeBinding) binding);
        this.binding.iv.setOnClickListener(this);
        // Arguments are read without a null check, so the dialog expects to be created with the
        // URL bundle, as showCodeDialog does.
        url = getArguments().getString(URL);
        this.binding.tvMakeSure.setOnClickListener(clickListener);
        // Fixes the dialog width at 270 dp, converted to pixels for the current screen.
        setWidth(ConvertUtils.dp2px(270));
        getCodeImage();
    }

    /**
     * Caching is off so each load, including a tap on the image, fetches a new picture code.
     */
    private void getCodeImage() {
        Glide.with(getContext()).load(url)
                .apply(new RequestOptions()
                        .transform(new GlideRoundTransform(getContext(), 5))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true))
                .into(binding.iv);
    }

    /**
     * Returns the code variable bound in the dialog layout, which the fragment reads right after
     * dismissing.
     */
    public String getSms() {
        return binding.getCode();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv:
                getCodeImage();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sms_auth_code;
    }
}
