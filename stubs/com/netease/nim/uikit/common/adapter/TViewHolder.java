// Stand-in for the NetEase NIM uikit module, which no registry serves: one row of a TAdapter list,
// which makes its view once and shows each item given to it.
package com.netease.nim.uikit.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class TViewHolder {

    protected abstract View inflate(Context context, ViewGroup parent);

    protected abstract void refresh(Object item);
}
