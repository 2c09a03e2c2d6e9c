/*
 * Wraps a vertical RecyclerView and an empty-state container in a SmartRefreshLayout, inflated
 * through data binding. The owner sets an adapter and one listener for both pull-to-refresh and
 * load-more, then ends each load with finishRefresh or finishLoadMore. Unlike
 * RecycleViewWithEmpty, it never toggles the empty view itself, so callers use showEmptyView and
 * hintEmptyView.
 */
package cn.dratator.gtb.android.base.ui;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.databinding.ViewRefreshBinding;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 带有空布局视图、刷新布局视图的recycleview
 */
public class RefreshView extends FrameLayout {
    /**
     * Initialized before the constructor body runs, so init can already use it.
     */
    private ViewRefreshBinding bind = DataBindingUtil.inflate(
            (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.view_refresh, this, true);
    /**
     * Set once in init. getLayoutManager keeps returning this one even after setLayoutManager
     * installs another.
     */
    private LinearLayoutManager layoutManager;


    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    public RefreshView(@NonNull Context context) {
        this(context, null);
    }

    public RefreshView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // A Material pull header, drawn without its bezier wave.
        bind.srl.setRefreshHeader(new MaterialHeader(getContext()).setShowBezierWave(false));
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        setLayoutManager(layoutManager);
    }

    public void setEmptyView(View view) {
        // Null is ignored; each non-null view is added alongside any earlier ones.
        if (view != null) {
            bind.flEmpty.addView(view);
        }
    }

    public void showEmptyView() {
        bind.flEmpty.setVisibility(VISIBLE);
    }

    public void hintEmptyView() {
        bind.flEmpty.setVisibility(GONE);
    }

    public void setEnableLoadMore(boolean enableLoadMore) {
        bind.srl.setEnableLoadMore(enableLoadMore);
    }

    public void setEnableRefresh(boolean enableRefresh) {
        bind.srl.setEnableRefresh(enableRefresh);
    }

    public void setAdapter(BaseRecycleViewAdapter adapter) {
        bind.rv.setAdapter(adapter);
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        bind.rv.setLayoutManager(manager);
    }

    public void setListener(OnRefreshLoadMoreListener onRefreshLoadMoreListener) {
        // One listener receives both refresh and load-more callbacks, and a new one replaces the
        // old.
        bind.srl.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
    }

    public void finishRefresh(int mode) {
        bind.srl.finishRefresh(mode);
    }

    public void finishLoadMore(int mode) {
        bind.srl.finishLoadMore(mode);
    }

    public void autoRefresh() {
        // Starts a refresh as if the user had pulled, which triggers the listener's refresh
        // callback.
        bind.srl.autoRefresh();
    }

    public void addItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        bind.rv.addItemDecoration(itemDecoration);
    }

}
