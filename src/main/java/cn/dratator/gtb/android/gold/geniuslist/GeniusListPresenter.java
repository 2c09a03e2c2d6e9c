/*
 * Fetches the current user's own ranking data and converts it into a MasterTradingRecommendBean
 * for the header. The user id from UserManager is sent as both request arguments, and callers
 * invoke this only for a logged-in user. Failures are ignored, so the header keeps its previous
 * bean.
 */
package cn.dratator.gtb.android.gold.geniuslist;

import cn.dratator.gtb.android.base.mvp.BasePresenterImpl;
import cn.dratator.gtb.android.gold.todayrecommend.MasterTradingRecommendBean;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.http.ServiceIn;
import cn.dratator.gtb.android.user.UserManager;

public class GeniusListPresenter extends BasePresenterImpl<GeniusListContract.View> implements GeniusListContract.Presenter {

    @Override
    public void getMyGeniusInfo() {
        ServiceIn apiService = RetrofitManager.getInstance().defaultCreate();
        RetrofitManager.getInstance().execute(apiService.myGeniusInfo(UserManager.getUserBean().userId, UserManager.getUserBean().userId), new HttpCallBack<MyGeniusHttpBean>() {
            @Override
            public void onResponse(MyGeniusHttpBean response) {
                MasterTradingRecommendBean bean = new MasterTradingRecommendBean();
                bean.userId = response.getUserId();
                bean.name = response.getNickname();
                // The yield is shown with a fixed prefix and a trailing percent sign.
                bean.percent = "周 " + response.getSevenYield() + "%";
                bean.subscriptionNumber = response.getCount() + "人订阅";
                double sevenYield = Double.valueOf(response.getSevenYield());
                // Zero counts as up here, unlike in the list, so a yield of "0" gives isUp true.
                bean.isUp = sevenYield >= 0;
                // isPublic is true only when the server returns 0.
                bean.isPublic = response.getIsPublic() == 0;
                view.setMyGenius(bean);
            }

            @Override
            public void onFailure(Throwable e) {
            }

            @Override
            public void onFailureCode(String errorCode, String msg) {
            }
        });
    }
}
