/*
 * Called from a banner page's click handler, once per tap.
 */
package cn.dratator.gtb.android.base.ui.convenientbanner.listener;

/**
 * 轮播图点击，position 是数据里的位置
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
