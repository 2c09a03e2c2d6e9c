/*
 * Keeps in-memory copies of the full stock list and of the logged-in user's optional stocks,
 * filled by requests made through StockInterface and RetrofitManager. A single instance is built
 * lazily through a holder class and registers itself with the default EventBus when created, so a
 * login event can refresh the optional list. initStock loads both lists. addOrDeleteStock sends
 * one code with a flag taken from isOptional and then reloads the optional list that isOptional
 * reads.
 */
package cn.dratator.gtb.android.stock;

import android.text.TextUtils;

import cn.dratator.gtb.android.base.bean.HttpResult;
import cn.dratator.gtb.android.base.bean.MessageEvent;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.login.NewLoginActivity;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.Constants;
import cn.dratator.gtb.android.utils.EventUtils;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

public class StockManager {

    private List<StockBean> allStock;
    private List<StockBean> optionalStock;
    private String KEY_ALL_STOCK = "KEY_ALL_STOCK";


    /**
     * Holder idiom: the instance is created on the first getInstance call, and JVM class
     * initialisation makes that creation happen once.
     */
    private static class Holder {
        private static StockManager stockManager = new StockManager();
    }

    private StockManager() {
        EventBus.getDefault().register(this);
    }

    public static StockManager getInstance() {
        return Holder.stockManager;
    }

    public void setOptionalStock(List<StockBean> optionalStock) {
        this.optionalStock = optionalStock;
    }

    public List<StockBean> getAllStock() {
        return allStock;
    }

    /**
     * Builds a fresh map on every call, keyed by getSharesCode. If two entries share a code, the
     * later one in the list wins, and a null list gives an empty map.
     */
    public Map<String, StockBean> getAlltockMap() {
        Map<String, StockBean> alltockMap = new HashMap<>();
        if (allStock != null) {
            for (StockBean bean : allStock
            ) {
                alltockMap.put(bean.getSharesCode(), bean);
            }
        }
        return alltockMap;
    }

    public List<StockBean> getOptionalStock() {
        return optionalStock;
    }


    public boolean isHaveAllStock() {
        return allStock != null && allStock.size() > 0;
    }

    public boolean isHaveOptionalStock() {
        return optionalStock != null && optionalStock.size() != 0;
    }

    /**
     * initAllStock runs first, so an exception thrown while starting it also skips
     * initOptionalStock; the exception is only printed.
     */
    public void initStock() {
        try {
            initAllStock();
            initOptionalStock();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onEvent(MessageEvent messageEvent) {
        if (TextUtils.equals(messageEvent.tag, "EVENT_LOGIN_SUCCESS")) {
            //登录成功后自动更新自选股信息
            initOptionalStock();
        }
    }

    /**
     * Does nothing when no user is logged in. On success it replaces the list outright and then
     * posts the optional-stock event, so subscribers read the new list. Failures leave the old
     * list in place.
     */
    public void initOptionalStock() {
        //请求自选股
        if (UserManager.isLogin()) {
            Call<HttpResult<List<StockBean>>> optionalStock = RetrofitManager.getInstance().getRetrofit(Constants.BASE_URL).create(StockInterface.class).getOptionalStock();
            RetrofitManager.getInstance().execute(optionalStock, new HttpCallBack<List<StockBean>>() {
                @Override
                public void onResponse(List<StockBean> datas) {

                    StockManager.this.optionalStock = datas;
                    //数据加载完毕后，发送事件通知
                    EventUtils.sendGetOptionalStockSuccess();
                }

                @Override
                public void onFailureCode(String code, String msg) {

                }

                @Override
                public void onFailure(Throwable t) {

                }
            });
        }
    }

    public void initAllStock() {

        // Fetches only while the list is null or empty, so once it is loaded, later calls make no
        // request. An empty response is ignored, which leaves the list empty so the next call
        // tries again.
        if (allStock == null || allStock.size() == 0) {
            Call<HttpResult<List<StockBean>>> allStock = RetrofitManager.getInstance().getRetrofit(Constants.BASE_URL).create(StockInterface.class).getAllStock();
            RetrofitManager.getInstance().execute(allStock, new HttpCallBack<List<StockBean>>() {
                @Override
                public void onResponse(List<StockBean> datas) {
                    if (datas.size() > 0) {
                        StockManager.this.allStock = datas;
                    }
                }

                @Override
                public void onFailureCode(String code, String msg) {

                }

                @Override
                public void onFailure(Throwable t) {

                }
            });
        }
    }


    public void addOrDeleteStock(String shareName, String shareCode, StockAddOrDeleteCallBack callBack){
        if(UserManager.isLogin()) {
            StockInterface stockInterface = RetrofitManager.getInstance().getRetrofit(Constants.BASE_URL).create(StockInterface.class);
            // The flag is "1" when the code is already optional and "0" otherwise, so it reflects
            // the cached optional list as it stands at call time.
            RetrofitManager.getInstance().execute(stockInterface.addOrDeleteStock(shareName, shareCode, getSource(shareCode),
                    getInstance().isOptional(shareCode) ? "1" : "0"),
                    new HttpCallBack<String>() {
                        @Override
                        public void onResponse(String s) {
                            // Reloads the optional list before notifying the caller, so isOptional
                            // reflects the change only once that reload has answered.
                            initOptionalStock();
                            if (callBack != null) {
                                callBack.onSuccess();
                            }
                        }

                        @Override
                        public void onFailureCode(String code, String msg) {
                            if (callBack != null) {
                                callBack.onError();
                            }
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            if (callBack != null) {
                                callBack.onError();
                            }
                        }
                    });
        }else{
            // Without a login nothing is sent and the callback is never called; the login screen
            // opens instead.
            ActivityUtils.startActivity(NewLoginActivity.class);
        }

    }

    public boolean isOptional(String code) {
        if (isHaveOptionalStock()) {
            for (StockBean temp : optionalStock
            ) {
                // Matching uses getShareCode, a different getter from the getSharesCode used for
                // the map keys in getAlltockMap.
                if (TextUtils.equals(code, temp.getShareCode())) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Looks only at the first character, so a null or empty code throws; for example "600000"
     * gives true.
     */
    private boolean isSHStock(String code){
        return code.charAt(0) == '6';
    }

    /**
     * Every code not starting with '6' is treated as SZ, for example "000001", while "600000"
     * gives SH.
     */
    public String getSource(String code){
        return isSHStock(code) ? "SH" : "SZ";
    }
}
