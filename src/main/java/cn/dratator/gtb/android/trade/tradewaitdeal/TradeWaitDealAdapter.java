/*
 * RecyclerView adapter that binds TradeConsignationDataBean rows and handles their clicks.
 * onBindViewHolder sets the bean on the row binding, then fills in the prices, margin,
 * profit-and-loss, the textviewBFCJ marker, the revoke label and the sell-type label, which vary
 * by buy or sell and by ticket or non-ticket. Any exception during a bind is only printed. In
 * dispatchItemClick, a tap on tvRevoke opens RevokeAffirmDialog on the fragment's child fragment
 * manager; a tap on any other view opens the stock details screen.
 */
package cn.dratator.gtb.android.trade.tradewaitdeal;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;

import cn.dratator.gtb.android.MyApplication;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.ui.CommonBindingRecycleAdapter;
import cn.dratator.gtb.android.base.ui.CommonBindingViewHolder;
import cn.dratator.gtb.android.databinding.AdapterTradeWaitDealBinding;
import cn.dratator.gtb.android.optional.marketsector.MarketQuotationBean;
import cn.dratator.gtb.android.stock.StockManager;
import cn.dratator.gtb.android.trade.tradewaitdeal.bean.TradeConsignationDataBean;
import cn.dratator.gtb.android.utils.ActivityJumpUtils;
import cn.dratator.gtb.android.utils.BaiduUtils;
import cn.dratator.gtb.android.utils.DoubleUtil;

public class TradeWaitDealAdapter extends CommonBindingRecycleAdapter<TradeConsignationDataBean> {

    private final FragmentManager fragmentManager;

    TradeWaitDealAdapter(Fragment fragment) {
        super(fragment.getContext(), R.layout.adapter_trade_wait_deal, 3);

        // The hosting fragment's child fragment manager is used, so the revoke dialog belongs to
        // that fragment rather than to the activity.
        this.fragmentManager = fragment.getChildFragmentManager();

    }


    @Override
    public void onBindViewHolder(@NonNull CommonBindingViewHolder holder, int position) {

        try {
            AdapterTradeWaitDealBinding binding = (AdapterTradeWaitDealBinding) holder.binding;
            TradeConsignationDataBean item = getDataSource().get(position);
            binding.setBean(item);

            binding.dfee.setText(item.dfee + "(1天)");
            // The row position is stored on the button's tag because the single listener, this
            // adapter, serves every row.
            binding.tvRevoke.setTag(position);
            binding.tvRevoke.setOnClickListener(this);
            binding.layoutWT.setVisibility(item.isBuy() ? View.GONE : View.VISIBLE);

            binding.ticket.setVisibility(item.isTicket() ? View.VISIBLE : View.GONE);

            try {
                // The margin shown is margin plus marginAdd, formatted with 2 decimals: "100" and
                // "20.5" give 120.5. If either value is null or non-numeric, the catch shows the
                // raw margin alone.
                Double m = Double.valueOf(item.getMargin());
                Double a = Double.valueOf(item.getMarginAdd());

                double t = m + a;

                binding.margin.setText(DoubleUtil.format(t, 2));
            } catch (Exception e) {
                e.printStackTrace();
                binding.margin.setText(item.getMargin());
            }

            try {
                // For sell orders, the deal column shows dealPrice and the entrust column may show
                // the market label. For buy orders, the entrust column shows entrustPrice, and the
                // deal column shows either the market label or entrustPrice again.
                if (!item.isBuy()) {

                    binding.plMoney.setVisibility(View.VISIBLE);
                    binding.plMoney.setText(item.plMoney);

                    binding.dealPrice.setText(item.dealPrice);

                    if (!item.isTicket() && !TextUtils.isEmpty(item.type) && item.type.equals("2")) {
                        binding.wtPrice.setText("市价");
                    } else {
                        binding.wtPrice.setText(item.entrustPrice);
                    }

                    // A plMoney value that does not parse skips the colouring below; the shared
                    // catch only logs it.
                    Double d = Double.valueOf(item.plMoney);

                    // A value that parses as NaN matches none of the three branches, so no colour
                    // is set for it.
                    if (d > 0) {
                        binding.plMoney.setTextColor(MyApplication.getContext().getRColor(R.color.colorRed));
                    } else if (d < 0) {
                        binding.plMoney.setTextColor(MyApplication.getContext().getRColor(R.color.colorGreen));
                    } else if (d == 0d) {
                        binding.plMoney.setTextColor(MyApplication.getContext().getRColor(R.color.colorGray));
                    }
                } else {
                    binding.wtPrice.setText(item.entrustPrice);
                    if (!item.isTicket() && !TextUtils.isEmpty(item.type) && item.type.equals("2")) {
                        binding.dealPrice.setText("市价");
                    } else {
                        binding.dealPrice.setText(item.entrustPrice);
                    }

                    binding.plMoney.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            super.onBindViewHolder(holder, position);

            // The textviewBFCJ marker shows only when isPart is exactly "1". It is hidden with
            // INVISIBLE rather than GONE, so its space stays reserved.
            if (!TextUtils.isEmpty(item.isPart) && item.isPart.equals("1")) {
                binding.textviewBFCJ.setVisibility(View.VISIBLE);
            } else {
                binding.textviewBFCJ.setVisibility(View.INVISIBLE);
            }

            // A sign of "10" changes the button label, and dispatchItemClick ignores taps for that
            // same value, so the label and the click behaviour must be changed together.
            if (TextUtils.equals(item.sign, "10")) {
                binding.tvRevoke.setText("撤单中");
            } else {
                binding.tvRevoke.setText("撤单");
            }

            // The sell-type row appears only for non-ticket sell orders.
            if (item.isBuy() || item.isTicket()) {
                binding.layoutSellType.setVisibility(View.GONE);
            } else {
                binding.layoutSellType.setVisibility(View.VISIBLE);
                // Missing or unknown codes fall back to the entrust-sell label.
                switch (item.sellType == null ? "" : item.sellType) {
                    case "1": {
                        binding.textviewSellType.setText("委托卖出");
                        break;
                    }
                    case "2": {
                        binding.textviewSellType.setText("止损");
                        break;
                    }
                    case "3": {
                        binding.textviewSellType.setText("强平");
                        break;
                    }
                    default: {
                        binding.textviewSellType.setText("委托卖出");
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void dispatchItemClick(View view, int position) {
        TradeConsignationDataBean item = getDataSource().get(position);

        if (view.getId() == R.id.tvRevoke) {
            if (TextUtils.equals(item.sign, "10")) {
                //撤单中
            } else {
                BaiduUtils.onEvent("orders-withdrawalform", "委托单-撤单");

                RevokeAffirmDialog dialog = new RevokeAffirmDialog();
                Bundle args = new Bundle();
                // The item travels as a Serializable under "BEAN", the key RevokeAffirmDialog
                // reads back in bindView.
                args.putSerializable("BEAN", item);
                dialog.setArguments(args);
                dialog.show(fragmentManager, "");

            }
        } else {

            MarketQuotationBean bean = new MarketQuotationBean();

            bean.stockName = item.stockName;
            bean.stockCode = item.stockCode;

            // showStockCode is whatever StockManager returns as the source, followed directly by
            // the bare stock code.
            bean.showStockCode = StockManager.getInstance().getSource(item.stockCode) + item.stockCode;

            ActivityJumpUtils.toStockDetailsActivity(bean);
        }
    }
}
