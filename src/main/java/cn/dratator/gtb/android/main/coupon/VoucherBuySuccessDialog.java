/*
 * Confirmation dialog shared by the voucher-buy and order-placed flows. The TYPE argument selects
 * the wording: "1" switches the text to the order variant, and any other value keeps the layout's
 * defaults. Each button first dismisses the dialog, then switches the main activity to tab 2 and
 * shows either the holdings view (0) or the orders view (1). The confirm button also opens the
 * recharge web page.
 */
package cn.dratator.gtb.android.main.coupon;

import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.dialog.BaseFragmentDialog;
import cn.dratator.gtb.android.config.Urls;
import cn.dratator.gtb.android.databinding.DialogVoucherBuySuccessBinding;
import cn.dratator.gtb.android.main.MainActivity;
import cn.dratator.gtb.android.utils.ActivityJumpUtils;
import cn.dratator.gtb.android.utils.BaiduUtils;
import cn.dratator.gtb.android.utils.EventUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;

/**
 * 体验券买入成功弹框，和委托成功弹框合并
 */
public class VoucherBuySuccessDialog extends BaseFragmentDialog implements View.OnClickListener {

    private String type;

    @Override
    protected void bindView(ViewDataBinding viewDataBinding) {
        // Dialog width is 90% of the screen width.
        setWidth((int) (ScreenUtils.getScreenWidth() * 0.9));
        DialogVoucherBuySuccessBinding dialogVoucherBuySuccessBinding =
                (DialogVoucherBuySuccessBinding) viewDataBinding;
        dialogVoucherBuySuccessBinding.ivClose.setOnClickListener(this);
        dialogVoucherBuySuccessBinding.tvCancel.setOnClickListener(this);
        dialogVoucherBuySuccessBinding.tvSure.setOnClickListener(this);

        // The arguments bundle must be set before showing. A missing TYPE leaves type null, which
        // behaves like any non-"1" value.
        type = getArguments().getString(TYPE);
        if (TextUtils.equals(type, "1")) {
            dialogVoucherBuySuccessBinding.tv.setText("委托成功");
            dialogVoucherBuySuccessBinding.tvCancel.setText("查看委托");
        }

    }

    /**
     * Argument key read in bindView for the variant.
     */
    public static final String TYPE = "TYPE";

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_voucher_buy_success;
    }

    @Override
    public void onClick(View v) {
        // Dismiss runs before navigation for every button.
        dismiss();
        switch (v.getId()) {
            // Closing is not a plain dismiss. It also navigates to the holdings view and logs an
            // event.
            case R.id.ivClose:
                //跳持仓
                EventUtils.mainActivityChangeTab(2);
                ActivityUtils.startActivity(MainActivity.class);
                EventUtils.showTradeHoldOrEntrust(0);
                BaiduUtils.onEvent("Buygoldsuccess_close", "买入金股弹窗成功-关闭按钮");
                break;
            case R.id.tvCancel:
                // Type "1" opens the orders view (1). Otherwise the holdings view (0) opens.
                if (TextUtils.equals(type, "1")) {
                    //跳委托
                    EventUtils.mainActivityChangeTab(2);
                    ActivityUtils.startActivity(MainActivity.class);
                    EventUtils.showTradeHoldOrEntrust(1);
                } else {
                    //跳持仓
                    EventUtils.mainActivityChangeTab(2);
                    ActivityUtils.startActivity(MainActivity.class);
                    EventUtils.showTradeHoldOrEntrust(0);
                }
                break;
            case R.id.tvSure:
                //跳充值活动
                EventUtils.mainActivityChangeTab(2);
                ActivityUtils.startActivity(MainActivity.class);
                EventUtils.showTradeHoldOrEntrust(0);
                // The web page opens after the main activity has been started and set to holdings.
                ActivityJumpUtils.toWebViewActivity("充值活动", Urls.BANNER_ONE_URL);
                BaiduUtils.onEvent("Buygoldsuccess_more", "买入金股弹窗成功-充值赚更多");
                break;
        }
    }
}
