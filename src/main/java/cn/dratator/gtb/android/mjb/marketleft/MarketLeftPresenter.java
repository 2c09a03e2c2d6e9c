package cn.dratator.gtb.android.mjb.marketleft;

import cn.dratator.gtb.android.base.mvp.BasePresenterImpl;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.http.ServiceIn;

import retrofit2.Call;

/**
 * Fetches the rising, falling and stock-pool lists from a fixed base URL rather than the default
 * one.
 */
public class MarketLeftPresenter extends BasePresenterImpl<MarketLeftContract.View> implements
    MarketLeftContract.Presenter {

    @Override
    public void getData() {
        Call<MarketLeftHttpBean> riseFall = RetrofitManager.getInstance()
            .getRetrofit("http://accounttest.example/")
            .create(ServiceIn.class).riseFall();
        RetrofitManager.getInstance()
            .execute(riseFall, new HttpCallBack<MarketLeftHttpBean>() {
                @Override
                public void onResponse(MarketLeftHttpBean marketLeftHttpBean) {
                    if (view != null) {
                        view.setData(marketLeftHttpBean);
                    }
                }

                @Override
                public void onFailure(Throwable th) {
                }

                @Override
                public void onFailureCode(String code, String description) {
                }
            });
    }
}
