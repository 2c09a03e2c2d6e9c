/*
 * Polls the price of one stock every five seconds while its list row stays on screen.
 * getStockPrice runs the request on a shared thread pool and passes every outcome to the caller's
 * callback. If polling is enabled and the row is inside the visible window, delayCall posts a
 * retry after 5000 ms, which calls getStockPrice again. The caller keeps the window current with
 * setFirstPosition and setLastPosition while scrolling. It must call setCanGetPrice(true) before
 * the first request, or each request runs once and stops.
 */
package cn.dratator.gtb.android.stock;

import android.os.Handler;

import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.utils.Constants;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 批量获取价格类
 */
public class StockPriceManager {

    /**
     * Static, so every manager instance shares one cached pool that adds threads as requests
     * overlap.
     */
    public static ExecutorService executorService = Executors.newCachedThreadPool();
    /**
     * The no-argument Handler binds to the Looper of the thread that builds this manager, so
     * construct it on a thread that has one.
     */
    private Handler handler = new Handler();

    /**
     * Volatile because pool threads and the handler thread read these while UI code writes them.
     */
    private volatile int firstPosition;
    private volatile int lastPosition;
    private volatile boolean canGetPrice = false;

    public void setFirstPosition(int firstPosition) {
        this.firstPosition = firstPosition;
    }

    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }

    public void setCanGetPrice(boolean canGetPrice) {
        this.canGetPrice = canGetPrice;
    }

    public boolean isCanGetPrice() {
        return canGetPrice;
    }

    /**
     * 根据股票code获取价格
     * @param stockCode
     * @param callBack
     * @param position
     */
    public void getStockPrice(final String stockCode, final HttpCallBack<List<StockPriceBean>> callBack, final int position) {

        executorService.submit(new Runnable() {
            @Override
            public void run() {
                StockInterface si = RetrofitManager.getInstance().getRetrofit(Constants.BASE_URL).create(StockInterface.class);
                RetrofitManager.getInstance().execute(si.getStockPrice(stockCode), new HttpCallBack<List<StockPriceBean>>() {
                    @Override
                    public void onResponse(List<StockPriceBean> stockPriceBeans) {
                        callBack.onResponse(stockPriceBeans);

                        // The window has one row of slack on each side: with first=3 and last=8,
                        // positions 2 to 9 keep polling and position 10 stops. The same check
                        // follows success, error-code and exception outcomes, so a failed request
                        // is retried too.
                        if (canGetPrice && position >= firstPosition-1 && position <= lastPosition+1)
                            delayCall(stockCode, callBack, position);
                    }

                    @Override
                    public void onFailureCode(String errorCode, String errorMsg) {
                        callBack.onFailureCode(errorCode, errorMsg);

                        if (canGetPrice && position >= firstPosition-1 && position <= lastPosition+1)
                            delayCall(stockCode, callBack, position);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onFailure(e);

                        if (canGetPrice && position >= firstPosition-1 && position <= lastPosition+1)
                            delayCall(stockCode, callBack, position);
                    }
                });
            }
        });
    }

    /**
     * canGetPrice is checked here, when the retry is scheduled. A retry already posted still runs
     * its request, and the chain ends after that response.
     */
    private void delayCall(final String stockCode, final HttpCallBack<List<StockPriceBean>> callBack, final int position) {
        if (canGetPrice) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The window is checked again when the delay ends, because the row may have
                    // scrolled off during the five seconds.
                    if (position >= firstPosition-1 && position <= lastPosition+1)
                        getStockPrice(stockCode, callBack, position);
                }
            }, 5000);
        }
    }


}
