package cn.dratator.gtb.android.im;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.netease.nim.uikit.api.NimUIKit;

import cn.dratator.gtb.android.bean.KFBean;
import cn.dratator.gtb.android.bean.KFDataBean;
import cn.dratator.gtb.android.bean.YXIdBean;
import cn.dratator.gtb.android.bean.YXIdDataBean;
import cn.dratator.gtb.android.im.config.preference.Preferences;
import cn.dratator.gtb.android.trade.TradeApi;
import cn.dratator.gtb.android.utils.net.Http;

/**
 * Customer service chat: asks the server for the user's IM account (createYXID), then for the
 * customer-service account (customerService), and opens the chat with it.
 */
public class ImManager {

    private static final ImManager INSTANCE = new ImManager();

    public YXIdDataBean yxIdDataBean;
    public KFDataBean kfDataBean;

    public static ImManager getInstance() {
        return INSTANCE;
    }

    public void requestYXID(String passportId, final Context context) {
        if (yxIdDataBean != null) {
            requestCustomerService(context);
            return;
        }
        TradeApi.createYXID(passportId, new Http.HttpBack<YXIdBean>() {
            @Override
            public void onSuccess(YXIdBean result) {
                yxIdDataBean = result.data;
                DemoCache.setAccount(yxIdDataBean.yxAccid);
                Preferences.saveUserAccount(yxIdDataBean.yxAccid);
                Preferences.saveUserToken(yxIdDataBean.yxToken);
                requestCustomerService(context);
            }

            @Override
            public void onFailed(String msg) {
                ToastUtils.showShort("客服连接失败，请重试");
            }
        });
    }

    private void requestCustomerService(final Context context) {
        TradeApi.customerService(yxIdDataBean.yxAccid, new Http.HttpBack<KFBean>() {
            @Override
            public void onSuccess(KFBean result) {
                kfDataBean = result.data;
                NimUIKit.startP2PSession(context, kfDataBean.yxAccid);
            }

            @Override
            public void onFailed(String msg) {
                ToastUtils.showShort("客服连接失败，请重试");
            }
        });
    }
}
