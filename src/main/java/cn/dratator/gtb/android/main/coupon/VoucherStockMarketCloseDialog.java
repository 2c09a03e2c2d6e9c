/*
 * Dialog with two web-page shortcuts that puts the app's own name into its title and question
 * text. The help panel and the recharge panel each open a web view with their own URL. The close
 * icon only dismisses. Every click dismisses the dialog before any navigation happens.
 */
package cn.dratator.gtb.android.main.coupon;

import android.databinding.ViewDataBinding;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.dialog.BaseFragmentDialog;
import cn.dratator.gtb.android.config.Urls;
import cn.dratator.gtb.android.databinding.DialogVoucherStockMarketCloseBinding;
import cn.dratator.gtb.android.utils.ActivityJumpUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ScreenUtils;

/**
 * 金体验券股市关闭弹框
 */
public class VoucherStockMarketCloseDialog extends BaseFragmentDialog implements View.OnClickListener {
    @Override
    protected void bindView(ViewDataBinding viewDataBinding) {
        // Dialog width is 80% of the screen width.
        setWidth((int) (ScreenUtils.getScreenWidth() * 0.8));

        DialogVoucherStockMarketCloseBinding dialogVoucherStockMarketCloseBinding = (DialogVoucherStockMarketCloseBinding) viewDataBinding;
        dialogVoucherStockMarketCloseBinding.flProblem.setOnClickListener(this);
        dialogVoucherStockMarketCloseBinding.flRecharge.setOnClickListener(this);
        dialogVoucherStockMarketCloseBinding.ivClose.setOnClickListener(this);
        // Title and info text are built from AppUtils.getAppName() at bind time.
        dialogVoucherStockMarketCloseBinding.tvTitle.setText("1分钟玩转" + AppUtils.getAppName());
        dialogVoucherStockMarketCloseBinding.tvInfo.setText(AppUtils.getAppName() + "是什么？交易流程是怎样的？");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_voucher_stock_market_close;
    }

    @Override
    public void onClick(View v) {
        // ivClose matches no case below, so for it dismissing is the whole action.
        dismiss();
        switch (v.getId()) {
            case R.id.flProblem:
                // The web view title repeats the dialog title text.
                ActivityJumpUtils.toWebViewActivity("1分钟玩转" + AppUtils.getAppName(), Urls.BANNER_TWO_URL);
                break;
            case R.id.flRecharge:
                ActivityJumpUtils.toWebViewActivity("充值活动", Urls.BANNER_ONE_URL);
                break;
        }
    }
}
