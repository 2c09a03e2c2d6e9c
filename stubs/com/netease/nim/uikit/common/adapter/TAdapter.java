// Stand-in for the NetEase NIM uikit module, which no registry serves: a list adapter whose rows are
// TViewHolders of the class its delegate names; each row view carries its holder as its tag.
package com.netease.nim.uikit.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class TAdapter<T> extends BaseAdapter {

    protected final Context context;
    protected final List<T> items;
    protected final TAdapterDelegate delegate;

    public TAdapter(Context context, List<T> items, TAdapterDelegate delegate) {
        this.context = context;
        this.items = items;
        this.delegate = delegate;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Class<? extends TViewHolder> type = delegate.viewHolderAtPosition(position);
        TViewHolder holder;
        if (convertView != null && type.isInstance(convertView.getTag())) {
            holder = (TViewHolder) convertView.getTag();
        } else {
            try {
                holder = type.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + type.getName(), e);
            }
            convertView = holder.inflate(context, parent);
            convertView.setTag(holder);
        }
        holder.refresh(getItem(position));
        return convertView;
    }
}
