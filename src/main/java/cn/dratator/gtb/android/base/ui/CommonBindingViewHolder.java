/*
 * Holds the data binding attached to an already inflated row view, so the adapter can set
 * variables without inflating again.
 */
package cn.dratator.gtb.android.base.ui;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CommonBindingViewHolder extends RecyclerView.ViewHolder {
    public ViewDataBinding binding;

    public CommonBindingViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }
}
