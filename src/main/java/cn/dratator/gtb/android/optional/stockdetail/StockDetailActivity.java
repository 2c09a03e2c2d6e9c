/*
 * Shows the detail page for one stock, passed in as a MarketQuotationBean under the "BEAN" intent
 * extra. It loads a web page for the stock into the WebView and shows its name and code above a
 * bottom bar of buy, sell and optional (watchlist) buttons. Selling first checks the login, then
 * fetches the user's positions and keeps those with this stock's code. One match opens
 * TradeSaleActivity directly, and several matches open TradeHoldDialog so the user can pick one
 * lot. The presenter path works the same way through setStockPosition and StockSaleDialog, whose
 * sure button comes back into handleClick.
 */
package cn.dratator.gtb.android.optional.stockdetail;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.MyApplication;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.bean.MessageEvent;
import cn.dratator.gtb.android.base.dialog.BaseDialog;
import cn.dratator.gtb.android.base.mvp.MVPBaseActivity;
import cn.dratator.gtb.android.databinding.ActivityStockDetailBinding;
import cn.dratator.gtb.android.databinding.DialogHoldSelectBinding;
import cn.dratator.gtb.android.optional.marketsector.MarketQuotationBean;
import cn.dratator.gtb.android.optional.searchstock.SearchStockActivity;
import cn.dratator.gtb.android.stock.StockManager;
import cn.dratator.gtb.android.trade.TradeApi;
import cn.dratator.gtb.android.trade.tradebuy.TradeBuyActivity;
import cn.dratator.gtb.android.trade.tradeposition.bean.TradeHoldBean;
import cn.dratator.gtb.android.trade.tradeposition.bean.TradeHoldDataBean;
import cn.dratator.gtb.android.trade.tradesale.TradeSaleActivity;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.ActivityJumpUtils;
import cn.dratator.gtb.android.utils.AppUtils;
import cn.dratator.gtb.android.utils.BaiduUtils;
import cn.dratator.gtb.android.utils.Constants;
import cn.dratator.gtb.android.utils.OnMultiClickListener;
import cn.dratator.gtb.android.utils.net.Http;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class StockDetailActivity extends MVPBaseActivity<StockDetailPresenter>
        implements StockDetailContract.View {
    /**
     * "codeValue" is a placeholder that getStockUrl replaces with a code. STOCK_URL serves
     * ordinary stocks and OPTION_URL serves shareType 2.
     */
    private String STOCK_URL = Constants.BASE_INFORMATION + "stock/app/detail/?code=codeValue";
    private String OPTION_URL = Constants.BASE_INFORMATION + "stock/etf/detail/?code=codeValue";
    private ActivityStockDetailBinding binding;
    /**
     * The stock on display: read once in initBinding and used by every click path and URL choice.
     */
    private MarketQuotationBean bean;
    /**
     * Set only in setStockPosition. The tvSure case in handleClick reads the chosen lot from it,
     * so that case assumes this dialog has been created.
     */
    private StockSaleDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stock_detail;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        this.binding = (ActivityStockDetailBinding) binding;
        // The lines after this dereference bean with no null check, so the launching code must put
        // a MarketQuotationBean under "BEAN".
        bean = (MarketQuotationBean) getIntent().getSerializableExtra("BEAN");

        // The activity itself is the listener for these buttons, and each click is dispatched by
        // view id in handleClick.
        this.binding.menuBack.setOnClickListener(this);
        this.binding.ivSearch.setOnClickListener(this);
        this.binding.tvBuy.setOnClickListener(this);
        this.binding.tvSale.setOnClickListener(this);
        this.binding.tvOptional.setOnClickListener(this);

        // 网页
        this.binding.wv.getSettings().setJavaScriptEnabled(true);//启用js
        this.binding.wv.getSettings().setDomStorageEnabled(true);
        this.binding.wv.getSettings().setAllowUniversalAccessFromFileURLs(false);
        this.binding.tvStockName.setText(bean.stockName);
        this.binding.tvStockCode.setText(bean.showStockCode);

        // Buy and sell are shown only when AppUtils.isSHB() returns false.
        if (!AppUtils.isSHB()) {
            this.binding.tvBuy.setVisibility(View.VISIBLE);
            this.binding.tvSale.setVisibility(View.VISIBLE);
        } else {
            this.binding.tvBuy.setVisibility(View.GONE);
            this.binding.tvSale.setVisibility(View.GONE);
        }
        // For shareType 2 the whole bottom bar, including the optional button, is hidden, and
        // getStockUrl picks OPTION_URL for the same type.
        if (bean.shareType == 2) {
            this.binding.llBottom.setVisibility(View.GONE);
        }
        /**
         * 通过反射设置不允许
         */
        try {


            // Applies the same setAllowUniversalAccessFromFileURLs(false) again through reflection
            // on JELLY_BEAN and later. Any reflective failure is only printed, so setting up the
            // page still goes on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Method m = this.binding.wv.getSettings().getClass().getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
                if (null != m) {
                    m.invoke(this.binding.wv.getSettings(), false);
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        /**
         * SSL 错误时按默认处理（取消加载）
         */
        this.binding.wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError e) {
                super.onReceivedSslError(view, handler, e);
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
            }

            // Returning false lets the WebView load each link itself, so navigation stays inside
            // this page.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                return false;
            }

        });
        // Example: for a non-index stock whose showStockCode is "600000", the URL ends in
        // "?code=600000".
        this.binding.wv.loadUrl(getStockUrl(bean));
        // This flag drives the optional button's binding and is refreshed in handleMessage3 once
        // the optional list has been reloaded.
        this.binding.setIsOptional(StockManager.getInstance().isOptional(bean.stockCode));
        //判断是否是指数，指数的话隐藏掉底部的按钮
        if (bean.isStockMarketIndex) {
            this.binding.llBottom.setVisibility(View.GONE);
            this.binding.tvStockCode.setVisibility(View.GONE);
        }
    }
    @Override
    protected void handleMessage3(MessageEvent event) {
        super.handleMessage3(event);
        // One event refreshes the optional flag; a trade-success event closes this page.
        if (TextUtils.equals(event.tag, "EVENT_GET_OPTIONAL_STOCK_SUCCESS")) {
            binding.setIsOptional(StockManager.getInstance().isOptional(bean.stockCode));
        }else if(event.tag.equals("TradeSuccessDialogTag")){
            finish();
        }
    }

    /**
     * 获取股票的URL
     */
    private String getStockUrl(MarketQuotationBean bean) {
        // Index stocks use stockCode in the URL and all other stocks use showStockCode.
        // String.replace substitutes every "codeValue" occurrence.
        if (bean.shareType == 2) {
            return OPTION_URL.replace("codeValue", bean.isStockMarketIndex ? bean.stockCode : bean.showStockCode);
        }
        return STOCK_URL.replace("codeValue", bean.isStockMarketIndex ? bean.stockCode : bean.showStockCode);
    }

    @Override
    protected void handleClick(View view) {
        super.handleClick(view);
        switch (view.getId()) {
            case R.id.ivSearch://搜索
                BaiduUtils.onEvent("Stock-searchstocks", "个股详情—搜索股票");
                ActivityUtils.startActivity(SearchStockActivity.class);
                break;
            case R.id.tvBuy://买入
                BaiduUtils.onEvent("Stock-buy", "个股详情—买入");
                // Buying goes on only when isLoginAndJump() returns true. The bean is passed on
                // under the same "BEAN" key this activity reads.
                if (UserManager.isLoginAndJump()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("BEAN", bean);
                    ActivityUtils.startActivity(bundle, TradeBuyActivity.class);
                }
                break;
            case R.id.tvOptional://自选
                BaiduUtils.onEvent("Stock-addoptional", "个股详情—添加自选");
                // The same call serves both adding and removing. This handler doesn't update the
                // flag itself; handleMessage3 does when EVENT_GET_OPTIONAL_STOCK_SUCCESS arrives.
                StockManager.getInstance().addOrDeleteStock(bean.stockName, bean.stockCode, null);
                break;
            case R.id.tvSale://卖出
                BaiduUtils.onEvent("Stock-sell", "个股详情—卖出");
                if (UserManager.isLoginAndJump()) {
                    // Fetches every position for the logged-in user's phone, then filters them
                    // here by stock code.
                    TradeApi.position(UserManager.getUserBean().phone, new Http.HttpBack<TradeHoldBean>() {
                        @Override
                        public void onSuccess(TradeHoldBean bean) {
                            // Inside this callback `bean` is the response; the page's stock is
                            // reached as StockDetailActivity.this.bean.
                            if (bean.data == null || bean.data.size() == 0) {
                                ToastUtils.showShort("该股票无持仓");
                                return;
                            }
                            List<TradeHoldDataBean> sameStockList = new ArrayList<>();

                            for (TradeHoldDataBean tb : bean.data) {
                                // Matches on stockCode, not showStockCode. One stock can appear as
                                // several position lots.
                                if (tb.stockCode.equals(StockDetailActivity.this.bean.stockCode)) {
                                    sameStockList.add(tb);
                                }
                            }
                            if (sameStockList == null || sameStockList.size() == 0) {
                                ToastUtils.showShort("该股票无持仓");
                                return;
                            }
                            // Example: with one matching lot the sale page opens at once; with
                            // two, the user chooses in the dialog.
                            if (sameStockList != null && sameStockList.size() == 1) {
                                TradeHoldDataBean data = sameStockList.get(0);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("TradePositionBeanTag", data);
                                ActivityUtils.startActivity(bundle, TradeSaleActivity.class);
                            } else if (sameStockList != null && sameStockList.size() > 1) {
                                // The dialog calls back with an index into sameStockList. Its
                                // selection starts at 0, so confirming without tapping a row sells
                                // the first lot.
                                TradeHoldDialog dialog = new TradeHoldDialog(getContext());
                                dialog.setSpeedBeans(sameStockList);
                                dialog.setBack(new TradeBack() {
                                    @Override
                                    public void back(boolean sure, int postion) {
                                        Log.e("FFF", "选择了持仓单 " + postion);
                                        TradeHoldDataBean data = sameStockList.get(postion);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("TradePositionBeanTag", data);
                                        ActivityUtils.startActivity(bundle, TradeSaleActivity.class);
                                    }
                                });
                                dialog.show();
                            }
                        }

                        @Override
                        public void onFailed(String msg) {
                            ToastUtils.showShort(TextUtils.isEmpty(msg) ? "获取持仓失败" : msg);
                        }
                    });
                }
                break;
            // The sure button of StockSaleDialog, wired in setStockPosition. It opens the sale
            // page with whichever row was last tapped in that dialog.
            case R.id.tvSure:
                ActivityJumpUtils.toTradeSaleActivity(dialog.getTradeHoldDataBean());
                break;
        }
    }

    @Override
    public void setStockPosition(List<TradeHoldDataBean> positions) {
        if (positions != null && positions.size() == 1) {
            ActivityJumpUtils.toTradeSaleActivity(positions.get(0));
        } else if (positions != null && positions.size() > 1) {
            dialog = new StockSaleDialog();
            dialog.setDataBeans(positions);
            // Passing this routes the dialog's sure click to handleClick under R.id.tvSure.
            dialog.setClickListener(this);
            dialog.show(getSupportFragmentManager(), "");
        } else {
            ToastUtils.showShort("无持仓单");
        }
    }

    @Override
    public String getPageName() {
        return "股票详情";
    }

    /**
     * 卖出代理
     */
    public interface TradeBack {
        void back(boolean sure, int postion);
    }

    /**
     * Inner dialog listing the lots of one stock through TradeHoldSelectAdapter. It records the
     * tapped row through the adapter's callback and reports it to its own TradeBack when closed.
     */
    public class TradeHoldDialog extends BaseDialog {
        List<TradeHoldDataBean> beans = new ArrayList<>();
        /**
         * Starts at 0, so confirming without a tap reports the first row.
         */
        int selectedPosition = 0;
        private TradeHoldSelectAdapter adapter;
        private TradeBack back;
        DialogHoldSelectBinding binding;

        /**
         * Both constructors center the dialog and pass false to setUseDefaultWidthFlag.
         */
        public TradeHoldDialog(@NonNull Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setUseDefaultWidthFlag(false);
        }

        public TradeHoldDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            setGravity(Gravity.CENTER);
            setUseDefaultWidthFlag(false);
        }

        /**
         * 设置 卖出
         */
        public void setBack(TradeBack back) {
            this.back = back;
        }

        /**
         * Stores the list first, so that init, which reads the beans field, sees it too. It then
         * rebuilds the adapter, title and buttons on the binding; any exception here is only
         * printed.
         */
        public void setSpeedBeans(List<TradeHoldDataBean> beans) {
            try {
                this.beans = beans;
                adapter = new TradeHoldSelectAdapter(getContext(), this.beans);
                adapter.setSpeedBeans(beans);
                binding.rv.setAdapter(adapter);
                adapter.setSpeedBeans(beans);
                // The title names the first lot's stock, since every lot passed in here shares one
                // stock code.
                if (beans != null && beans.size() > 0) {
                    binding.title.setText("请选择想要卖出的" + beans.get(0).stockName + "持仓单");
                } else {
                    binding.title.setText("请选择想要卖出的持仓单");
                }

                adapter.setBack(new TradeBack() {
                    @Override
                    public void back(boolean sure, int postion) {
                        selectedPosition = postion;
                    }
                });

                binding.textviewSure.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        dismiss();
                        if (back != null) {
                            back.back(true, selectedPosition);
                        }
                    }
                });
                // This cancel listener only dismisses and gives the caller no callback.
                binding.textviewCancel.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        dismiss();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void init(ViewDataBinding binding) {
            try {
                this.binding = (DialogHoldSelectBinding) binding;
                //初始化adapter
                adapter = new TradeHoldSelectAdapter(getContext(), beans);
                adapter.setSpeedBeans(beans);
                this.binding.rv.setAdapter(adapter);
                adapter.setSpeedBeans(beans);
                if (beans != null && beans.size() > 0) {
                    this.binding.title.setText("请选择想要卖出的" + beans.get(0).stockName + "持仓单");
                } else {
                    this.binding.title.setText("请选择想要卖出的持仓单");
                }

                adapter.setBack(new TradeBack() {
                    @Override
                    public void back(boolean sure, int postion) {
                        selectedPosition = postion;
                    }
                });

                this.binding.textviewSure.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        dismiss();
                        if (back != null) {
                            back.back(true, selectedPosition);
                        }
                    }
                });
                this.binding.textviewCancel.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        dismiss();
                        if (back != null) {
                            back.back(false, selectedPosition);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.dialog_hold_select;
        }
    }

    /**
     * 持仓列表adapter
     */
    public class TradeHoldSelectAdapter extends BaseAdapter {
        private Context context;
        List<TradeHoldDataBean> beans = new ArrayList<>();
        /**
         * The adapter's own copy of the selection, used for drawing. The dialog's copy is updated
         * through back on each row tap.
         */
        int selectedPosition = 0;
        private TradeBack back;

        public TradeHoldSelectAdapter(Context context, List<TradeHoldDataBean> beans) {
            this.beans = beans;
            this.context = context;
        }

        public void setSelect(int select) {
            this.selectedPosition = select;
        }

        /**
         * 设置卖出
         */
        public void setBack(TradeBack back) {
            this.back = back;
        }

        /**
         * Replaces the list and redraws the rows.
         */
        public void setSpeedBeans(List<TradeHoldDataBean> beans) {
            this.beans = beans;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return beans.size();
        }

        @Override
        public Object getItem(int i) {
            return beans.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Holder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_trade_hold_select, null);
                holder = new Holder();
                holder.check = (ImageView) convertView.findViewById(R.id.check);
                holder.amout = (TextView) convertView.findViewById(R.id.amout);
                holder.flMoney = (TextView) convertView.findViewById(R.id.flMoney);
                holder.layoutCheck = (RelativeLayout) convertView.findViewById(R.id.layoutCheck);
                holder.ivTicket = (ImageView) convertView.findViewById(R.id.ticket);


                // The holder is cached in the view's tag, so a recycled row skips the findViewById
                // lookups.
                convertView.setTag(holder);
            } else holder = (Holder) convertView.getTag();
            TradeHoldDataBean bean = beans.get(position);
            holder.amout.setText(bean.canSoldCount + "股");
            holder.flMoney.setText(bean.plMoney);
            try {
                // The colour follows the sign of plMoney: "12.5" is red, "-3" is green, "0" is
                // gray. A value that doesn't parse throws, and both the colour and the ticket-icon
                // update below are skipped.
                Double money = Double.valueOf(bean.plMoney);
                if (money > 0) {
                    holder.flMoney.setTextColor(MyApplication.getContext().getRColor(R.color.colorRed));
                } else if (money < 0) {
                    holder.flMoney.setTextColor(MyApplication.getContext().getRColor(R.color.colorGreen));
                } else if (money == 0) {
                    holder.flMoney.setTextColor(MyApplication.getContext().getRColor(R.color.colorGray));
                }
                // The ticket icon shows only when sign equals "2".
                if (TextUtils.equals(bean.sign, "2")) {
                    holder.ivTicket.setVisibility(View.VISIBLE);
                } else {
                    holder.ivTicket.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (selectedPosition == position) {
                holder.check.setBackgroundResource(R.drawable.checked);
            } else {
                holder.check.setBackgroundResource(R.drawable.check);
            }

            // The listener is set again on each bind so that it captures this row's position. A
            // tap stores the choice, reports it to the dialog, and redraws so that only that row
            // is checked.
            holder.layoutCheck.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    selectedPosition = position;
                    if (back != null) {
                        back.back(true, position);
                    }

                    notifyDataSetChanged();
                }
            });

            return convertView;
        }

        private class Holder {
            private ImageView check;
            private RelativeLayout layoutCheck;
            private ImageView ivTicket;
            private TextView amout;
            private TextView flMoney;
        }
    }
}
