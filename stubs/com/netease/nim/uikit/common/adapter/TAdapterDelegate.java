// Stand-in for the NetEase NIM uikit module, which no registry serves: tells a TAdapter which kind of
// row shows the item at a position.
package com.netease.nim.uikit.common.adapter;

public interface TAdapterDelegate {
    Class<? extends TViewHolder> viewHolderAtPosition(int position);
}
