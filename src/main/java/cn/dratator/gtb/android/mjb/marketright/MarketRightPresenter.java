/*
 * Fetches the main contract quotes for the market-right view. getMainContract wraps one request in
 * a Runnable and hands it to CirculationUtils.excuse, and stopLoop passes the same Runnable to
 * CirculationUtils.stop. Each successful response goes to the view only while one is attached.
 */
package cn.dratator.gtb.android.mjb.marketright;

import cn.dratator.gtb.android.base.bean.HttpResult;
import cn.dratator.gtb.android.base.mvp.BasePresenterImpl;
import cn.dratator.gtb.android.bean.MainContractHttpBean;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.http.ServiceIn;
import cn.dratator.gtb.android.utils.CirculationUtils;
import cn.dratator.gtb.android.utils.Constants;

import java.util.List;

import retrofit2.Call;

public class MarketRightPresenter extends BasePresenterImpl<MarketRightContract.View>
        implements MarketRightContract.Presenter {
    /**
     * Kept so stopLoop can pass the same instance to stop; calling getMainContract again replaces
     * it, leaving stopLoop with only the latest one.
     */
    private Runnable runnable;

    @Override
    public void getMainContract() {
        runnable = new Runnable() {
            @Override
            public void run() {
                // A new Call is built on each run because a Retrofit Call can be executed only
                // once.
                Call<HttpResult<List<MainContractHttpBean>>> call = RetrofitManager.getInstance().getRetrofit(Constants.BASE_URL)
                        .create(ServiceIn.class).queryMainContract();
                RetrofitManager.getInstance().execute(call, new HttpCallBack<List<MainContractHttpBean>>() {
                    @Override
                    public void onResponse(List<MainContractHttpBean> response) {
                        // The null check skips the update once the view has been detached.
                        if (view != null)
                            view.setMainContract(response);
                    }

                    // Failures are ignored, so the quote panels keep their last values until a
                    // later response arrives.
                    @Override
                    public void onFailure(Throwable throwable) {

                    }

                    @Override
                    public void onFailureCode(String code, String msg) {

                    }
                });
            }
        };
        CirculationUtils.getInstance().excuse(runnable);
    }

    @Override
    public void stopLoop() {
        // runnable is still null here if getMainContract was never called.
        CirculationUtils.getInstance().stop(runnable);
    }
}
