/*
 * Fetches the rise/fall ranking for one type code and hands the result to the attached view. The
 * fixed arguments "1" and "100" go to queryRiseFall alongside the type, and the request runs
 * through RetrofitManager's shared Retrofit for Constants.BASE_URL.
 */
package cn.dratator.gtb.android.mjb.marketleftdetail;

import cn.dratator.gtb.android.base.bean.HttpResult;
import cn.dratator.gtb.android.base.mvp.BasePresenterImpl;
import cn.dratator.gtb.android.bean.RiseFallHttpBean;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.http.ServiceIn;
import cn.dratator.gtb.android.utils.Constants;

import retrofit2.Call;

public class MarketLeftDetailPresenter extends BasePresenterImpl<MarketLeftDetailContract.View>
        implements MarketLeftDetailContract.Presenter {

    @Override
    public void downloadData(String type) {
        Call<HttpResult<RiseFallHttpBean>> call = RetrofitManager.getInstance().getRetrofit(Constants.BASE_URL)
                .create(ServiceIn.class).queryRiseFall(type, "1", "100");
        RetrofitManager.getInstance().execute(call, new HttpCallBack<RiseFallHttpBean>() {
            @Override
            public void onResponse(RiseFallHttpBean response) {
                // The update is skipped when no view is attached, so a reply that arrives after
                // the screen is gone touches nothing.
                if (view != null)
                    view.setData(response);
            }

            // Both failure paths are empty, so on an error the list keeps whatever rows it already
            // had and the user sees no message.
            @Override
            public void onFailure(Throwable throwable) {

            }

            @Override
            public void onFailureCode(String code, String msg) {

            }
        });
    }
}
