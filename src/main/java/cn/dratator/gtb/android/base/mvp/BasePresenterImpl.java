/*
 * Keeps the attached view in a protected field and clears it on detach, so subclasses must check
 * it for null before use.
 */
package cn.dratator.gtb.android.base.mvp;

public class BasePresenterImpl<V extends BaseView> implements BasePresenter<V> {
    protected V view;

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

}
