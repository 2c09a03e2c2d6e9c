package cn.dratator.gtb.android.base.mvp;

import android.content.Context;

/**
 * <p/>
 * View 基类，负责展示数据和监听用户的交互动作，
 * Presenter作为桥梁，要拿到M里的数据才能做决策是否操作V，
 * 所以作View的基类只需要有显示或者隐藏Loading视图就可以，
 * 展示数据 和 Toast 由实现类自己实现
 */
public interface BaseView {

    void showLoadingDialog();

    void hintLoadingDialog();

    Context getContext();
}
