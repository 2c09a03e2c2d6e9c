/*
 * Loads the point history in pages through BaseRefreshFragment. The base class calls query for its
 * current page. query requests that page with 30 records from TradeApi and passes the list to
 * executeSuccess, which fills the ScoreDetailAdapter; createEmptyView gives the placeholder shown
 * with "暂无明细".
 */
package cn.dratator.gtb.android.score;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.mvp.BaseRefreshFragment;
import cn.dratator.gtb.android.base.ui.BaseRecycleViewAdapter;
import cn.dratator.gtb.android.score.adapter.ScoreDetailAdapter;
import cn.dratator.gtb.android.score.bean.ScoreDetailBean;
import cn.dratator.gtb.android.score.bean.ScoreDetailDataBean;
import cn.dratator.gtb.android.trade.TradeApi;
import cn.dratator.gtb.android.utils.net.Http;

import java.util.ArrayList;

public class ScoreDetailFragment extends BaseRefreshFragment<ScoreDetailDataBean> {
    @Override
    protected BaseRecycleViewAdapter createAdapter() {
        // The adapter gets the child fragment manager, so any fragments it creates are scoped to
        // this fragment.
        return new ScoreDetailAdapter(getContext(), getChildFragmentManager());
    }

    @Override
    protected View createEmptyView() {
        // The layout is inflated without a parent view. The image and text are filled in before
        // the view is handed to the base class.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.empty_common_view, null);
        ImageView iv = view.findViewById(R.id.iv);
        TextView tv = view.findViewById(R.id.tv);
        iv.setImageResource(R.drawable.img_empty_no_data);
        tv.setText("暂无明细");

        return view;
    }

    @Override
    protected void query() {
        // page is supplied by the base class. Each request asks for 30 rows.
        TradeApi.getScoreDetail(page, 30, new Http.HttpBack<ScoreDetailBean>() {
            @Override
            public void onSuccess(ScoreDetailBean bean) {
                executeSuccess(bean.getData());
            }

            @Override
            public void onFailed(String message) {
                // A failure is turned into an empty result, so the list is handled like an empty
                // page. finishRefresh is called explicitly, which the success branch leaves to
                // executeSuccess.
                executeSuccess(new ArrayList<>());
                finishRefresh();
            }
        });
    }
}
