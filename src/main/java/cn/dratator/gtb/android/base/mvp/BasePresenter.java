/*
 * Contract for a presenter that is given a view to drive and later releases it.
 */
package cn.dratator.gtb.android.base.mvp;

/**
 * <p/>
 * Presenter基类, Presenter作为M和V的连接纽带不光要处理逻辑并且要时刻接收M的反馈,
 * 然后将结果反馈给V，当P要操纵V的时候，会判断V是否为空，V空则不操作。有效提高程序的鲁棒性
 */
public interface BasePresenter<V extends BaseView> {
    void attachView(V view);

    void detachView();
}
