/*
 * Shows the logged-in user's trade history as a paged, pull-to-refresh list. createAdapter sets
 * the empty view and the row adapter. query requests page number page at 20 rows a page and passes
 * the returned rows to executeSuccess from BaseRefreshFragment.
 */
package cn.dratator.gtb.android.trade.traderecord;

import android.view.LayoutInflater;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.mvp.BaseRefreshFragment;
import cn.dratator.gtb.android.base.ui.BaseRecycleViewAdapter;
import cn.dratator.gtb.android.trade.TradeApi;
import cn.dratator.gtb.android.trade.traderecord.bean.TradeHistoryBean;
import cn.dratator.gtb.android.trade.traderecord.bean.TradeHistoryDataBean;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.net.Http;

import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;

public class TradeRecordFragment extends BaseRefreshFragment<TradeHistoryDataBean> {
    @Override
    protected BaseRecycleViewAdapter createAdapter() {
        setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_record, null));
        return new TradeRecordAdapter(getContext());
    }

    @Override
    protected void query() {
        // When logged out, no request is sent and executeSuccess is not called, so the list keeps
        // whatever it already shows.
        if (!UserManager.isLogin()) {
            return;
        }
        // The stored flag picks the third history argument: true sends "2", while false or a flag
        // that was never stored sends "1".
        boolean isShow = SPUtils.getInstance().getBoolean("TradeRecordActivity", false);
        TradeApi.history(page + "", "20", isShow ? "2" : "1", new Http.HttpBack<TradeHistoryBean>() {
            @Override
            public void onSuccess(TradeHistoryBean data) {
                executeSuccess(data.data);
            }

            @Override
            public void onFailed(String msg) {
                // A failed request is fed in as an empty page and is followed by an explicit
                // finishRefresh call.
                executeSuccess(new ArrayList<>());
                finishRefresh();
            }
        });
    }

    @Override
    public String getPageName() {
        return "交易记录";
    }
}
