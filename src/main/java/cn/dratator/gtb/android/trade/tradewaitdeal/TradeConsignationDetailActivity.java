/*
 * Activity tied to TradeSalePresenter and the TradeConsignationDetail view contract. It inflates
 * activity_gtb, and its initBinding binds nothing, so the screen shows only what that layout
 * defines.
 */
package cn.dratator.gtb.android.trade.tradewaitdeal;

import android.databinding.ViewDataBinding;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.mvp.MVPBaseActivity;
import cn.dratator.gtb.android.trade.tradesale.TradeSalePresenter;

public class TradeConsignationDetailActivity extends MVPBaseActivity<TradeSalePresenter> implements TradeConsignationDetail.View {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gtb;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {


    }
}
