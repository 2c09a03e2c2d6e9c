/*
 * A vertical RecyclerView stacked with an empty-state container, both inflated through data
 * binding. addList decides which one is visible and forwards data to the adapter given by
 * setAdapter. That adapter must be set before addList, clear or notifyDataSetChanged is called.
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
import cn.dratator.gtb.android.databinding.ViewRecycleviewWithEmptyBinding;

import java.util.List;

/**
 * 带有空布局视图的recycleview
 */
public class RecycleViewWithEmpty extends FrameLayout {

    /**
     * Field initializers run after the FrameLayout constructor and before init, so bind exists
     * when init sets the layout manager.
     */
    private ViewRecycleviewWithEmptyBinding bind = DataBindingUtil.inflate((LayoutInflater)
            getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.view_recycleview_with_empty, this, true);
    private BaseRecycleViewAdapter adapter;

    public RecycleViewWithEmpty(@NonNull Context context) {
        this(context, null);
    }

    public RecycleViewWithEmpty(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecycleViewWithEmpty(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        setLayoutManager(manager);
    }

    public void setEmptyView(View view) {
        // Each call adds another child, so repeated calls stack several empty views.
        bind.flEmpty.addView(view);
    }

    public <T> void addList(List<T> data) {
        // A non-empty list hides the empty view and is appended. A null or empty list shows the
        // empty view without removing existing rows. In both cases the adapter is then notified.
        if (data != null && data.size() != 0) {
            hintEmptyView();
            adapter.addList(data);
        } else {
            showEmptyView();
        }
        notifyDataSetChanged();
    }

    public void clear(){
        // Clears the items without notifying or showing the empty view. A later addList or
        // notifyDataSetChanged updates the screen.
        adapter.clear();
    }

    public void showEmptyView() {
        bind.flEmpty.setVisibility(VISIBLE);
    }

    public void hintEmptyView() {
        bind.flEmpty.setVisibility(GONE);
    }

    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    public void setAdapter(BaseRecycleViewAdapter adapter) {
        this.adapter = adapter;
        bind.rv.setAdapter(adapter);
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        bind.rv.setLayoutManager(manager);
    }
}
