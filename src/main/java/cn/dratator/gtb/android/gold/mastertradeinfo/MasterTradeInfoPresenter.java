/*
 * Sends the trader info screen's two network requests and turns their answers into view calls.
 * getMyGeniusInfo builds a MasterTradingRecommendBean from the profile response and passes it to
 * setMyGenius. setIsPublic calls setIsPublicSuccess only when the request succeeds. On failure, an
 * error code shows the server's message as a toast, and any other failure shows a generic network
 * hint.
 */
package cn.dratator.gtb.android.gold.mastertradeinfo;

import android.text.TextUtils;

import cn.dratator.gtb.android.base.mvp.BasePresenterImpl;
import cn.dratator.gtb.android.gold.geniuslist.MyGeniusHttpBean;
import cn.dratator.gtb.android.gold.todayrecommend.MasterTradingRecommendBean;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.http.ServiceIn;
import cn.dratator.gtb.android.user.UserManager;

import com.netease.nim.uikit.util.ToastUtil;

public class MasterTradeInfoPresenter extends BasePresenterImpl<MasterTradeInfoContract.View> implements MasterTradeInfoContract.Presenter {

    @Override
    public void setIsPublic(String state) {
        ServiceIn serviceIn = RetrofitManager.getInstance().defaultCreate();
        RetrofitManager.getInstance().execute(serviceIn.isPublic(state), new HttpCallBack<String>() {
            @Override
            public void onResponse(String result) {
                view.setIsPublicSuccess();
            }

            @Override
            public void onFailureCode(String code, String msg) {
                ToastUtil.showToast(msg);
            }

            @Override
            public void onFailure(Throwable e) {
                ToastUtil.showToast("请检查网络");
            }
        });
    }

    @Override
    public void getMyGeniusInfo(String userID) {
        ServiceIn serviceIn = RetrofitManager.getInstance().defaultCreate();
        // Logged-out viewers send an empty login id along with the id of the profile being viewed.
        String loginID = UserManager.isLogin() ? UserManager.getUserBean().userId : "";
        RetrofitManager.getInstance().execute(serviceIn.myGeniusInfo(loginID, userID), new HttpCallBack<MyGeniusHttpBean>() {
            @Override
            public void onResponse(MyGeniusHttpBean result) {
                MasterTradingRecommendBean bean = new MasterTradingRecommendBean();
                bean.userId = result.getUserId();
                bean.name = result.getNickname();
                // A seven-day yield of "3.5" becomes "周 3.5%".
                bean.percent = "周 " + result.getSevenYield() + "%";
                bean.subscriptionNumber = result.getCount() + "人订阅";
                // The yield must parse as a number. Zero counts as up, so "0" gives true and
                // "-0.1" gives false.
                double v = Double.valueOf(result.getSevenYield());
                bean.isUp = v >= 0;
                // 0 means public, which matches the "0" the activity sends to make the trades
                // public.
                bean.isPublic = result.getIsPublic() == 0;
                bean.integral = result.getIntegral();
                // Only a subscription state of "0" counts as subscribed. Any other value, or null,
                // gives false.
                bean.isSubscription = TextUtils.equals(result.getSubscriptionState(), "0");
                view.setMyGenius(bean);
            }

            @Override
            public void onFailure(Throwable e) {
                ToastUtil.showToast("请检查网络");
            }

            @Override
            public void onFailureCode(String code, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }


}
