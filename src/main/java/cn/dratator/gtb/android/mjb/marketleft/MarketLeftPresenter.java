/*
 * Requests the rise-fall bean from a Retrofit instance built for Constants.BASE_URL and delivers
 * it to the attached view.
 */
package cn.dratator.gtb.android.mjb.marketleft;

import cn.dratator.gtb.android.base.bean.HttpResult;
import cn.dratator.gtb.android.base.mvp.BasePresenterImpl;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.http.ServiceIn;
import cn.dratator.gtb.android.utils.Constants;

import retrofit2.Call;

/**
 * Fetches the rising, falling and stock-pool lists.
 */
public class MarketLeftPresenter extends BasePresenterImpl<MarketLeftContract.View> implements
    MarketLeftContract.Presenter {

    @Override
    public void getData() {
        // Unlike the plate request, the service is created from getRetrofit(Constants.BASE_URL)
        // rather than defaultCreate().
        Call<HttpResult<MarketLeftHttpBean>> riseFall = RetrofitManager.getInstance()
            .getRetrofit(Constants.BASE_URL)
            .create(ServiceIn.class).riseFall();
        RetrofitManager.getInstance()
            .execute(riseFall, new HttpCallBack<MarketLeftHttpBean>() {
                @Override
                public void onResponse(MarketLeftHttpBean marketLeftHttpBean) {
                    // Delivery is skipped when no view is attached by the time the response
                    // arrives.
                    if (view != null) {
                        view.setData(marketLeftHttpBean);
                    }
                }

                // Both failure paths are empty, so after an error setData is never called and the
                // three lists stay without adapters.
                @Override
                public void onFailure(Throwable th) {
                }

                @Override
                public void onFailureCode(String code, String description) {
                }
            });
    }
}
