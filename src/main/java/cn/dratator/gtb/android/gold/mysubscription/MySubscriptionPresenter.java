/*
 * Fetches the subscription settings list and reports its size to the attached view as text. The
 * count is the list length, so three entries show "3". A coded failure and a thrown failure both
 * show "0", so the view always gets some value.
 */
package cn.dratator.gtb.android.gold.mysubscription;

import cn.dratator.gtb.android.base.bean.HttpResult;
import cn.dratator.gtb.android.base.mvp.BasePresenterImpl;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.http.ServiceIn;

import java.util.List;

import retrofit2.Call;

public class MySubscriptionPresenter extends BasePresenterImpl<MySubscriptionContract.View> implements MySubscriptionContract.Presenter {
    @Override
    public void getPeopleNumber() {
        ServiceIn in = RetrofitManager.getInstance().defaultCreate();
        Call<HttpResult<List<MySubscriptionHttpBean>>> call = in.getSettingSubscriptionList();
        RetrofitManager.getInstance().execute(call, new HttpCallBack<List<MySubscriptionHttpBean>>() {
            @Override
            public void onResponse(List<MySubscriptionHttpBean> data) {
                // Every callback checks view first, so nothing is written when no view is
                // attached.
                if (view != null){
                    view.setPeopleNumber(data.size() + "");
                }
            }

            @Override
            public void onFailureCode(String code, String msg) {
                if (view != null){
                    view.setPeopleNumber("0");
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (view != null){
                    view.setPeopleNumber("0");
                }
            }
        });
    }
}
