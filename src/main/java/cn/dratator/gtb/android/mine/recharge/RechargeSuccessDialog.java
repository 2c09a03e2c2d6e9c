/*
 * Shows a success dialog that cannot be cancelled and offers two buttons. Sure finishes the host
 * activity, reports an event through BaiduUtils and opens TradeBuyActivity. Any other click
 * finishes the host only if setClosePage(true) was called, then reports a different event. Either
 * way the dialog is dismissed first.
 */
package cn.dratator.gtb.android.mine.recharge;

import android.databinding.ViewDataBinding;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.dialog.BaseFragmentDialog;
import cn.dratator.gtb.android.databinding.DialogRechargeSuccessBinding;
import cn.dratator.gtb.android.trade.tradebuy.TradeBuyActivity;
import cn.dratator.gtb.android.utils.BaiduUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;

public class RechargeSuccessDialog extends BaseFragmentDialog implements View.OnClickListener {

    /**
     * With the default of false, the cancel button leaves the host activity open.
     */
    private boolean isClosePage = false;

    public void setClosePage(boolean closePage) {
        isClosePage = closePage;
    }

    @Override
    protected void bindView(ViewDataBinding binding) {
        // The width is 80 percent of the screen; for example, a 1080-pixel screen gives 864
        // pixels.
        setWidth((int) (ScreenUtils.getScreenWidth() * 0.8));
        DialogRechargeSuccessBinding mBinding = (DialogRechargeSuccessBinding) binding;
        mBinding.tvCancel.setOnClickListener(this);
        mBinding.tvSure.setOnClickListener(this);
        // Back presses and outside taps are ignored, so the user must pick one of the two buttons.
        setCancelable(false);
    }


    @Override
    public void onClick(View v) {
        dismiss();
        switch (v.getId()) {
            case R.id.tvSure:
                // The host is finished before TradeBuyActivity starts, so going back from the
                // trade screen skips this page.
                getActivity().finish();
                BaiduUtils.onEvent("Alipay_buystock","支付宝充值成功弹窗_买入股票");
                ActivityUtils.startActivity(TradeBuyActivity.class);
                break;
            // This branch covers tvCancel and any other view that gets this listener.
            default:
                if (isClosePage) {
                    getActivity().finish();
                }
                BaiduUtils.onEvent("Alipay_continue","支付宝充值成功弹窗_继续充值");
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_recharge_success;
    }
}
