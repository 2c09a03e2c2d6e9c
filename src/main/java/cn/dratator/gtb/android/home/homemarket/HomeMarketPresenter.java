/*
 * Polls the market index list every five seconds while the view is shown. startDownload starts a
 * chain in which each request, on success or failure, calls downLoadCirculation. That method
 * schedules the next request five seconds later while canDownLoad holds; otherwise it ends the
 * chain by clearing looping. canDownLoad and looping are only written inside synchronized blocks
 * on the presenter.
 */
package cn.dratator.gtb.android.home.homemarket;

import android.os.Handler;

import cn.dratator.gtb.android.base.mvp.BasePresenterImpl;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.stock.StockInterface;
import cn.dratator.gtb.android.stock.StockMarketIndexBean;
import cn.dratator.gtb.android.stock.StockPriceManager;
import cn.dratator.gtb.android.utils.Constants;

import java.util.List;

public class HomeMarketPresenter extends BasePresenterImpl<HomeMarketContract.View> implements HomeMarketContract.Presenter {

    /**
     * Bound to the looper of the thread that creates the presenter. It only times the delay; the
     * request itself is submitted to StockPriceManager.executorService.
     */
    private Handler handler = new Handler();
    private boolean canDownLoad = false;
    /**
     * True while a chain is running, including after stopDownload until that chain's last
     * callback; this keeps startDownload from starting a second chain.
     */
    private boolean looping = false;

    private void getStockMainIndex() {
        StockPriceManager.executorService.submit(
            new Runnable() {
                @Override
                public void run() {
                    StockInterface si = RetrofitManager.getInstance().getRetrofit(Constants.BASE_URL).create(StockInterface.class);
                    RetrofitManager.getInstance().execute(
                        si.getStockMainIndex(),
                        new HttpCallBack<List<StockMarketIndexBean>>() {
                            @Override
                            public void onResponse(List<StockMarketIndexBean> stockMarketIndexBeans) {
                                try {
                                    // Exceptions from the view are printed and dropped, so the
                                    // chain still continues below.
                                    if (view != null) {
                                        view.setStockMainIndex(stockMarketIndexBeans);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                downLoadCirculation();
                            }

                            @Override
                            public void onFailureCode(String code, String msg) {
                                downLoadCirculation();
                            }

                            @Override
                            public void onFailure(Throwable t) {
                                downLoadCirculation();
                            }
                        }
                    );
                }
            }
        );
    }

    private void downLoadCirculation() {
        synchronized (this) {
            if (canDownLoad) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getStockMainIndex();
                    }
                }, 5_000);
            } else {
                looping = false;
            }
        }
    }

    @Override
    public void stopDownload() {
        // Only the flag is cleared; a request already scheduled or in flight still runs, and its
        // callback ends the chain.
        synchronized (this) {
            this.canDownLoad = false;
        }
    }

    @Override
    public void startDownload() {
        synchronized (this) {
            if (!canDownLoad) {
                this.canDownLoad = true;
                // A stopped chain that has not yet ended is reused, so calling stop and then start
                // within five seconds keeps the one chain going.
                if (!looping) {
                    looping = true;
                    getStockMainIndex();
                }
            }
        }
    }
}
