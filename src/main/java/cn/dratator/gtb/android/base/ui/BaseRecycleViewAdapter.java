/*
 * A generic RecyclerView adapter that keeps its items in one list and leaves view creation and
 * binding to subclasses. The mutators change only the list, so callers must notify the adapter
 * afterwards for the screen to follow.
 */
package cn.dratator.gtb.android.base.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecycleViewAdapter<T, V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V> {
    protected Context context;
    private List<T> dataSource = new ArrayList<>();


    public BaseRecycleViewAdapter(Context context) {
        this.context = context;
    }

    public BaseRecycleViewAdapter(Context context, List<T> data) {
        this.context = context;
        // Keeps the caller's list itself, so later edits by either side are shared. A null list is
        // tolerated by getItemCount but not by add or addList.
        this.dataSource = data;
    }

    public List<T> getDataSource() {
        return dataSource;
    }

    public void setDataSource(List<T> data) {
        // Null becomes a new empty list, so add and addList keep working afterwards.
        if (data == null) {
            this.dataSource = new ArrayList<>();
        } else {
            this.dataSource = data;
        }
    }

    public void clear() {
        if (dataSource != null) {
            dataSource.clear();
        }
    }

    public void addList(List<T> data) {
        dataSource.addAll(data);
    }

    public void add(T data, int position) {
        dataSource.add(position, data);
    }

    public void add(T data) {
        dataSource.add(data);
    }

    @Override
    public int getItemCount() {
        if (dataSource != null) {
            return dataSource.size();
        } else {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when rows are inserted or removed before it.
        return position;
    }

}
