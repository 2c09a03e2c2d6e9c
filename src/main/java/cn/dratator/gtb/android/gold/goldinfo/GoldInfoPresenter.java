/*
 * Loads a gold topic's stock list through the default Retrofit service and hands the unwrapped
 * HttpGoldInfoBean to the view.
 */
package cn.dratator.gtb.android.gold.goldinfo;

import cn.dratator.gtb.android.base.bean.HttpResult;
import cn.dratator.gtb.android.base.mvp.BasePresenterImpl;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;

import retrofit2.Call;

public class GoldInfoPresenter extends BasePresenterImpl<GoldInfoContract.View> implements GoldInfoContract.Presenter {
    @Override
    public void getStockList(String id) {
        Call<HttpResult<HttpGoldInfoBean>> call = RetrofitManager.getInstance().defaultCreate().getStockList(id);
        RetrofitManager.getInstance().execute(call, new HttpCallBack<HttpGoldInfoBean>() {
            @Override
            public void onResponse(HttpGoldInfoBean data) {
                // The null check skips delivery when no view is attached. Both failure callbacks
                // do nothing, so on an error the screen stays unfilled.
                if (view != null) {
                    view.setStockList(data);
                }
            }

            @Override
            public void onFailure(Throwable t) {

            }

            @Override
            public void onFailureCode(String code, String msg) {

            }
        });
    }
}
