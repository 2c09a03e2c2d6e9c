/*
 * Loads the gold list in one unpaged request and maps each response entry to a NewGoldBean for
 * NewGoldAdapter. The plate id, name and content become id, title and description. The entry with
 * id -1 also copies its single stock's name, prefixed code and reason. Each entry's stock list
 * becomes MarketQuotationBeans with a percent label and up or flat flags. Results and failures
 * both end in executeSuccess, with failures passed as null.
 */
package cn.dratator.gtb.android.gold.newgold;

import cn.dratator.gtb.android.base.bean.HttpResult;
import cn.dratator.gtb.android.base.mvp.BaseRefreshFragment;
import cn.dratator.gtb.android.base.ui.BaseRecycleViewAdapter;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.http.ServiceIn;
import cn.dratator.gtb.android.optional.marketsector.MarketQuotationBean;
import cn.dratator.gtb.android.stock.StockManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class NewGoldFragment extends BaseRefreshFragment<NewGoldBean> {

    @Override
    protected BaseRecycleViewAdapter createAdapter() {
        // 不分页
        isPage = false;
        // Paging is switched off before the adapter goes to the base class.
        return new NewGoldAdapter(getContext());
    }

    @Override
    protected void query() {
        ServiceIn serviceIn = RetrofitManager.getInstance().defaultCreate();
        Call<HttpResult<List<HttpNewGoldBean>>> call = serviceIn.recommendGoldList();
        RetrofitManager.getInstance().execute(call, new HttpCallBack<List<HttpNewGoldBean>>() {
            @Override
            public void onResponse(List<HttpNewGoldBean> data) {
                List<NewGoldBean> beanList = new ArrayList<>();
                for (HttpNewGoldBean httpNewGoldBean : data) {
                    NewGoldBean bean = new NewGoldBean();
                    bean.id = httpNewGoldBean.getPlateId();
                    bean.title = httpNewGoldBean.getPlateName();
                    bean.description = httpNewGoldBean.getContent();

                    // Only the recommendation entry reads getStock(); plate entries never touch
                    // it.
                    if (bean.id == -1){
                        bean.stockName = httpNewGoldBean.getStock().getStockName();
                        // The display code is the market source from StockManager followed by the
                        // raw code.
                        bean.showStockCode = StockManager.getInstance().getSource(httpNewGoldBean.getStock().getStockCode()) + httpNewGoldBean.getStock().getStockCode();
                        bean.stockDescription = httpNewGoldBean.getStock().getReason();
                    }

                    List<MarketQuotationBean> stockBeans = new ArrayList<>();
                    // A null stock list gives an empty list, so the adapter's grid always gets a
                    // non-null data source.
                    if (httpNewGoldBean.getStockList() != null){
                        for (HttpNewGoldBean.StockListBean stockListBean : httpNewGoldBean.getStockList()){
                            MarketQuotationBean stockBean = new MarketQuotationBean();
                            stockBean.stockName = stockListBean.getStockName();
                            stockBean.stockCode = stockListBean.getStockCode();
                            stockBean.showStockCode = StockManager.getInstance().getSource(stockListBean.getStockCode()) + stockListBean.getStockCode();
                            // The range gets a percent sign, so 3 shows "3%". isUp is set above
                            // zero and isNotUpAndDown at exactly zero, so a negative range leaves
                            // both flags false.
                            stockBean.stockPercent.set(stockListBean.getRange() + "%");
                            stockBean.isUp.set(stockListBean.getRange() > 0);
                            stockBean.isNotUpAndDown.set(stockListBean.getRange() == 0);
                            stockBeans.add(stockBean);
                        }
                    }
                    bean.stockBeans = stockBeans;
                    beanList.add(bean);
                }
                executeSuccess(beanList);
            }

            @Override
            public void onFailureCode(String code, String msg) {
                // Coded and thrown failures both call executeSuccess(null) and build no list.
                executeSuccess(null);
            }

            @Override
            public void onFailure(Throwable throwable) {
                executeSuccess(null);
            }
        });
    }
}
