/*
 * The banner calls createView then UpdateUI once per page, passing the position already mapped
 * back to the data index.
 */
package cn.dratator.gtb.android.base.ui.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * 轮播图的一页：createView 建出页面，UpdateUI 填入第 position 条数据
 */
public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
