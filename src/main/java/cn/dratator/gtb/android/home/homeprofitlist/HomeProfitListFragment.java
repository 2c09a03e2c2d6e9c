/*
 * Shows a paged profit ranking for the id delivered by CHANGE_ID events. query loads 10 rows per
 * page, and canDownLoad is false while a request is in flight. A CHANGE_ID event arriving during a
 * request sets pendingReload. executeSuccess then starts one extra reload after the finished page
 * is handed to the base class. An empty page that follows earlier data appends a "-1" marker row,
 * which the adapter draws as a bottom line.
 */
package cn.dratator.gtb.android.home.homeprofitlist;

import android.text.TextUtils;
import android.view.View;

import cn.dratator.gtb.android.base.bean.MessageEvent;
import cn.dratator.gtb.android.base.mvp.BaseRefreshFragment;
import cn.dratator.gtb.android.base.ui.BaseRecycleViewAdapter;
import cn.dratator.gtb.android.base.ui.CommonBindingRecycleAdapter;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.http.ServiceIn;

import java.util.List;

/**
 * 首页用户盈利排行榜
 */
public class HomeProfitListFragment extends BaseRefreshFragment<HomeProfitListHttpBean> implements CommonBindingRecycleAdapter.OnItemClickListener {
    public static final String CHANGE_ID = "CHANGE_ID";

    /**
     * Stays null until the first CHANGE_ID event and is sent to the server unchanged.
     */
    private String id;
    private boolean canDownLoad = true;
    /**
     * True when a CHANGE_ID event arrived while a request was in flight; the load is started once
     * that request completes.
     */
    private boolean pendingReload = false;

    @Override
    protected BaseRecycleViewAdapter createAdapter() {
        showRefreshView = false;
        setEnableRefresh(false);
        final HomeProfitListAdapter adapter = new HomeProfitListAdapter(getContext());
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    /**
     * Item clicks do nothing.
     */
    @Override
    public void onItemClick(View view, int position) {

    }

    /**
     * 查询用户盈利信息
     */
    @Override
    protected void query() {
        // Every callback sets this back to true before calling executeSuccess, so a deferred
        // reload there is allowed to proceed.
        canDownLoad=false;
        ServiceIn serviceIn = RetrofitManager.getInstance().defaultCreate();
        RetrofitManager.getInstance().execute(serviceIn.getHomeProfitList(id, page + "", "10"), new HttpCallBack<List<HomeProfitListHttpBean>>() {
            @Override
            public void onResponse(List<HomeProfitListHttpBean> data) {
                canDownLoad=true;
                // For example, if page 3 returns 0 rows while 20 are shown, a marker is appended.
                // An empty first page with no rows adds nothing.
                if (data.size()==0&&adapter.getDataSource().size()>0){
                    HomeProfitListHttpBean bean = new HomeProfitListHttpBean();
                    bean.setId("-1");
                    adapter.add(bean);
                }
                executeSuccess(data);
            }

            @Override
            public void onFailureCode(String code, String msg) {
                canDownLoad=true;
                executeSuccess(null);
            }

            @Override
            public void onFailure(Throwable T) {
                canDownLoad=true;
                executeSuccess(null);
            }
        });
    }

    /**
     * 处理消息
     */
    @Override
    protected void handleMessage2(MessageEvent event) {
        super.handleMessage2(event);
        if (TextUtils.equals(event.tag, "EVENT_HOME_REFRESH")) {
            // A home refresh reloads regardless of canDownLoad. CHANGE_ID is matched on
            // event.event, not on event.tag.
            pullDownToRefresh();
        } else if (TextUtils.equals(event.event, CHANGE_ID)) {
            // The id is updated even while a request is running, so the deferred reload uses the
            // newest id. Several changes during one request collapse into one reload.
            id = (String) event.objects.get(0);
            if (canDownLoad){
                pullDownToRefresh();
            } else {
                pendingReload = true;
            }
        }
    }

    @Override
    public void executeSuccess(List<HomeProfitListHttpBean> list) {
        super.executeSuccess(list);
        // The flag is cleared before reloading so the reload does not trigger itself again.
        if (pendingReload) {
            pendingReload = false;
            pullDownToRefresh();
        }
    }
}
