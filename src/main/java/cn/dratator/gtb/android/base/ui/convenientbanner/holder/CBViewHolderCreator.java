/*
 * The banner calls this factory for each page it builds, using the returned Holder for that page
 * alone.
 */
package cn.dratator.gtb.android.base.ui.convenientbanner.holder;

/**
 * 每一页调用一次，返回一个新的 Holder
 */
public interface CBViewHolderCreator<VH extends Holder> {
    VH createHolder();
}
