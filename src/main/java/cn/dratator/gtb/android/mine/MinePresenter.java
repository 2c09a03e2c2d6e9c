package cn.dratator.gtb.android.mine;

import cn.dratator.gtb.android.base.mvp.BasePresenterImpl;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.user.UserManager;

/**
 * Reads and clears the logged-in user's count of unread messages; the view shows it on its badge.
 */
public class MinePresenter extends BasePresenterImpl<MineContract.View> implements MineContract.Presenter {

    @Override
    public void getUnreadMessage() {
        RetrofitManager.getInstance().execute(RetrofitManager.getInstance().defaultCreate().getUnreadMessageNumber(UserManager.getUserBean().userId), new HttpCallBack<String>() {
            @Override
            public void onResponse(String data) {
                if (view != null) {
                    try {
                        view.setUnreadMessage(Integer.parseInt(data));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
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
        // Also called when a logged-out user taps the messages entry (which leads to login).
        if (!UserManager.isLogin()) {
            return;
        }
        RetrofitManager.getInstance().execute(RetrofitManager.getInstance().defaultCreate().cleanUnreadMessage(UserManager.getUserBean().userId), new HttpCallBack<String>() {
            @Override
            public void onResponse(String data) {
                if (view != null) {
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
}
