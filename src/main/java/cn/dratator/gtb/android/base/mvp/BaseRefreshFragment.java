/*
 * Paged list fragment that connects a pull-to-refresh view, an adapter and a subclass query.
 * Refresh resets page to 1 before calling query. Load-more calls query with the current page.
 * Results come back through executeSuccess or addData, which append them, advance page, and switch
 * the empty view and load-more on or off. initBinding wires all of this and can start the first
 * load.
 */
package cn.dratator.gtb.android.base.mvp;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.ui.BaseRecycleViewAdapter;
import cn.dratator.gtb.android.databinding.FragmentRefreshBinding;

import com.blankj.utilcode.util.NetworkUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * @Description 基础刷新
 */

public abstract class BaseRefreshFragment<T> extends MVPBaseFragment  implements OnRefreshLoadMoreListener {


    protected FragmentRefreshBinding binding;
    public boolean autoRefresh = true;//是否在显示时马上请求数据
    public boolean showRefreshView = true;
    public boolean isPage = true;//是否分页
    /**
     * One-based page counter that query is expected to read; addData increments it after each
     * non-empty result.
     */
    protected int page = 1;
    /**
     * Reset to false on every refresh; no other method in this class reads it.
     */
    protected boolean reloading = false;

    protected BaseRecycleViewAdapter adapter;

    @Override
    protected void initBinding(ViewDataBinding binding) {
        this.binding = (FragmentRefreshBinding) binding;
        this.binding.refreshView.setListener(this);
        this.binding.refreshView.setEmptyView(createEmptyView());
        viewTop = createTopView();
        if (viewTop != null) this.binding.fl.addView(viewTop);
        adapter = createAdapter();
        this.binding.refreshView.setAdapter(adapter);
        // Clearing here means a recreated view starts empty until the first query returns.
        adapter.clear();
        if (autoRefresh) {
            if (showRefreshView) {
                autoRefresh();
            } else {
                // Without the refresh indicator, the first load goes straight to
                // pullDownToRefresh, which queries only when the network is connected.
                pullDownToRefresh();
            }
        }
    }

    public void moveToPosition(int position) {
        binding.refreshView.getLayoutManager().scrollToPositionWithOffset(position, 0);
        // Stacking from the end also affects how later layouts anchor the list.
        binding.refreshView.getLayoutManager().setStackFromEnd(true);
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        binding.refreshView.setLayoutManager(manager);
    }

    public LinearLayoutManager getLayoutManager() {
        return binding.refreshView.getLayoutManager();
    }

    private View viewTop;

    public void autoRefresh() {
        binding.refreshView.autoRefresh();
    }

    protected abstract BaseRecycleViewAdapter createAdapter();

    protected View createEmptyView() {
        return null;
    }

    protected View createTopView() {
        return null;
    }

    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    public void executeSuccess(List<T> list) {
        addData(list);
    }

    /**
     * Example: page 1 returns 10 items, so the list is cleared and filled and page becomes 2; page
     * 2 returns 5, which are appended and page becomes 3; page 3 returns empty, which turns
     * load-more off and keeps the 15 items; an empty page 1 clears the list and shows the empty
     * view.
     */
    public void addData(List<T> list) {
        if (list != null && list.size() > 0) {
            if (page == 1) {
                adapter.clear();
                binding.refreshView.finishRefresh(200);
            } else {
                binding.refreshView.finishLoadMore(200);
            }
            adapter.addList(list);
            page++;
            hintEmptyView();
        } else {
            if (page == 1)
                adapter.clear();
            binding.refreshView.finishRefresh(200);
            binding.refreshView.finishLoadMore(200);
            // Stays off until the next refresh turns it back on with setEnableLoadMore(isPage).
            binding. refreshView.setEnableLoadMore(false);
            if (getDatas() == null || getDatas().size() == 0) {
                showEmptyView();
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void finishRefresh() {
        try {
            binding.refreshView.finishRefresh(200);
            binding.refreshView.finishLoadMore(200);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected abstract void query();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_refresh;
    }

    public List<T> getDatas() {
        return adapter.getDataSource();
    }

    public void setEmptyView(View emptyView) {
        binding .refreshView.setEmptyView(emptyView);
    }

    /**
     * 下拉刷新
     */
    public void pullDownToRefresh() {
        if (NetworkUtils.isConnected()) {
            // Resets paging only when connected; offline, the current data and page stay as they
            // were.
            page = 1;
            reloading = false;
            binding.refreshView.setEnableLoadMore(isPage);
            query();
        } else {
            // Offline, the empty view is shown only if there is nothing to display yet.
            if (adapter.getDataSource() == null || adapter.getDataSource().size() == 0) {
                showEmptyView();
            }
            binding.refreshView.finishRefresh(200);
        }
    }

    /**
     * 上拉加载更多
     */
    public void pullUpToRefresh() {
        if (NetworkUtils.isConnected()) {
            // Leaves page unchanged, so query fetches the page that addData advanced to.
            query();
        } else {
            // When offline, both the refresh and the load-more indicators are finished here.
            binding.refreshView.finishRefresh(200);
            binding.refreshView.finishLoadMore(200);
        }
    }

    @Override
    public T getInstance(Object o, int i) {
        return null;
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decor) {
        binding .refreshView.addItemDecoration(decor);
    }

    public void showEmptyView() {
        binding.refreshView.showEmptyView();
        // The empty view hides the top view container, and hintEmptyView shows it again.
        binding .fl.setVisibility(View.GONE);
    }

    public void hintEmptyView() {
        binding.refreshView.hintEmptyView();
        binding .fl.setVisibility(View.VISIBLE);
    }


    /**
     * 上拉加载
     *
     * @param refreshLayout refreshLayout
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pullUpToRefresh();
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout refreshLayout
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The same reset happens again inside pullDownToRefresh when the network is connected.
        page = 1;
        reloading = false;
        binding.refreshView.setEnableLoadMore(isPage);
        pullDownToRefresh();
    }

    public void setEnableRefresh(boolean b) {
        binding.refreshView.setEnableRefresh(b);
    }

    public void setEnableLoadMore(boolean b) {
        binding.refreshView.setEnableLoadMore(b);
    }

    public void setBackground(int color) {
        binding.refreshView.setBackgroundColor(color);
    }

}
