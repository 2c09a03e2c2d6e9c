/*
 * Issues the home tab's three requests through RetrofitManager and passes the results to the view
 * only while it is attached (view non-null). getUnreadMessage and cleanUnreadMessage both send the
 * logged-in user's id. Their failures are ignored, so the badge keeps its last value. getPlateList
 * turns both kinds of failure into a null list, so the view still builds its fixed pages.
 */
package cn.dratator.gtb.android.home;

import android.text.TextUtils;

import cn.dratator.gtb.android.base.mvp.BasePresenterImpl;
import cn.dratator.gtb.android.home.homeimportantnews.HttpPlateBean;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.http.ServiceIn;
import cn.dratator.gtb.android.user.UserManager;

import java.util.List;

/**
 * 首页：未读消息数（message/get/new）与清零（message/report/new），资讯栏目（news/plate/list）。
 * 消息两项只在登录后调用。
 */
public class HomePresenter extends BasePresenterImpl<HomeContract.View> implements HomeContract.Presenter {

    @Override
    public void getUnreadMessage() {
        ServiceIn si = RetrofitManager.getInstance().defaultCreate();
        // getUserBean() is read without a check, so callers must be logged in first. HomeFragment
        // checks isLogin before each call.
        RetrofitManager.getInstance().execute(si.getUnreadMessageNumber(UserManager.getUserBean().userId), new HttpCallBack<String>() {
            @Override
            public void onResponse(String count) {
                if (view != null) {
                    // An empty or null count is read as 0; otherwise the text is parsed. For
                    // example, "12" shows 12 and "" shows 0.
                    view.setUnreadMessage(TextUtils.isEmpty(count) ? 0 : Integer.parseInt(count));
                }
            }

            @Override
            public void onFailureCode(String code, String errMsg) {
            }

            @Override
            public void onFailure(Throwable errorMsg) {
            }
        });
    }

    @Override
    public void cleanUnreadMessage() {
        ServiceIn si = RetrofitManager.getInstance().defaultCreate();
        RetrofitManager.getInstance().execute(si.cleanUnreadMessage(UserManager.getUserBean().userId), new HttpCallBack<String>() {
            @Override
            public void onResponse(String data) {
                if (view != null) {
                    // The reply body is not read. Any successful clear resets the badge to 0.
                    view.setUnreadMessage(0);
                }
            }

            @Override
            public void onFailureCode(String code, String errMsg) {
            }

            @Override
            public void onFailure(Throwable errorMsg) {
            }
        });
    }

    /**
     * A failed request hands over null, so the view still shows its fixed pages.
     */
    @Override
    public void getPlateList() {
        ServiceIn si = RetrofitManager.getInstance().defaultCreate();
        RetrofitManager.getInstance().execute(si.getInformationPlate(), new HttpCallBack<List<HttpPlateBean>>() {
            @Override
            public void onResponse(List<HttpPlateBean> list) {
                if (view != null) {
                    view.setPlateList(list);
                }
            }

            @Override
            public void onFailureCode(String code, String errMsg) {
                // Both failure callbacks reuse onResponse(null), which still checks that the view
                // is attached before handing the list over.
                onResponse(null);
            }

            @Override
            public void onFailure(Throwable errorMsg) {
                onResponse(null);
            }
        });
    }
}
