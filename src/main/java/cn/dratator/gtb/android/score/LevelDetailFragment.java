/*
 * Loads the level history in pages through BaseRefreshFragment. The base class calls query for its
 * current page. query asks TradeApi for that page with 30 records and passes the returned list to
 * executeSuccess, which feeds the adapter from createAdapter; createEmptyView supplies the no-data
 * placeholder.
 */
package cn.dratator.gtb.android.score;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.mvp.BaseRefreshFragment;
import cn.dratator.gtb.android.base.ui.BaseRecycleViewAdapter;
import cn.dratator.gtb.android.score.adapter.LevelDetailAdapter;
import cn.dratator.gtb.android.score.bean.LevelDetailBean;
import cn.dratator.gtb.android.score.bean.LevelDetailDataBean;
import cn.dratator.gtb.android.trade.TradeApi;
import cn.dratator.gtb.android.utils.net.Http;

import java.util.ArrayList;

public class LevelDetailFragment extends BaseRefreshFragment<LevelDetailDataBean> {
    @Override
    protected BaseRecycleViewAdapter createAdapter() {
        // The child fragment manager is handed to the adapter, so any fragments it hosts belong to
        // this fragment and not to the activity.
        return new LevelDetailAdapter(getContext(), getChildFragmentManager());
    }

    @Override
    protected View createEmptyView() {
        // The layout is inflated with no parent, so its root layout params are not applied here.
        // The image and "暂无记录" text are set on it before it is returned.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.empty_common_view, null);
        ImageView iv = view.findViewById(R.id.iv);
        TextView tv = view.findViewById(R.id.tv);
        iv.setImageResource(R.drawable.img_empty_no_data);
        tv.setText("暂无记录");

        return view;
    }

    @Override
    protected void query() {
        // page is kept by the base class. The page size sent is fixed at 30 on every request.
        TradeApi.getLevelDetail(page, 30, new Http.HttpBack<LevelDetailBean>() {
            @Override
            public void onSuccess(LevelDetailBean bean) {
                executeSuccess(bean.getData());
            }

            @Override
            public void onFailed(String message) {
                // A failed request is reported to the base as an empty page, as if no records came
                // back. finishRefresh is then called here to stop the refresh state. The success
                // path leaves that step to executeSuccess.
                executeSuccess(new ArrayList<>());
                finishRefresh();
            }
        });
    }
}
