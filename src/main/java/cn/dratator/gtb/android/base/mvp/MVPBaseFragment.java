/*
 * Ties a fragment's helpers to its lifecycle: the presenter exists from onCreate to onDestroy, and
 * so does the EventBus registration. The binding made in onCreateView is fetched back from the
 * root view in onViewCreated. Visibility comes from three inputs: resumed, hidden and the user
 * visible hint. It is worked out again in each callback that changes one of them, and the field
 * visible keeps the last result, so the statistics and the hooks fire only when the result flips.
 */
package cn.dratator.gtb.android.base.mvp;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import cn.dratator.gtb.android.base.bean.MessageEvent;
import cn.dratator.gtb.android.base.dialog.LoadingDialog;
import cn.dratator.gtb.android.utils.BaiduUtils;

/**
 * Base of every fragment: creates and attaches the presenter named by the type argument, binds the
 * layout of getLayoutId(), is the click listener of its views, hands each EventBus MessageEvent to
 * handleMessage2, and reports when it becomes visible or invisible to the user (resumed, not
 * hidden, and its page selected).
 */
public abstract class MVPBaseFragment<P extends BasePresenter> extends Fragment implements BaseView, View.OnClickListener {

    /**
     * Null when the first type argument is not a concrete class.
     */
    protected P mPresenter;

    private LoadingDialog loadingDialog;
    /**
     * Starts false, so the first check that finds the fragment visible fires onVisible.
     */
    private boolean visible;

    protected abstract int getLayoutId();

    protected void initBinding(ViewDataBinding binding) {
    }

    protected void handleClick(View view) {
    }

    protected void handleMessage2(MessageEvent event) {
    }

    public void onVisible() {
    }

    public void onInvisible() {
    }

    /** The page name sent to the statistics; null sends nothing. */
    public String getPageName() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = getInstance(this, 0);
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // Registered until onDestroy, so handleMessage2 can also run while the fragment is paused
        // or its view is gone.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With no view, onViewCreated is not called and initBinding never runs.
        if (getLayoutId() == -1) {
            return null;
        }
        // Not attached here; the fragment manager adds the returned root to the container.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Null if the root view was not made by data binding, for example when a subclass
        // overrides onCreateView.
        initBinding(DataBindingUtil.getBinding(view));
    }

    @Override
    public void onResume() {
        super.onResume();
        changeVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        changeVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        changeVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // If this is called before the fragment is resumed, the check stays false and nothing
        // fires.
        changeVisibility();
    }

    private void changeVisibility() {
        // For example, a resumed fragment whose hint is false stays invisible; a call with true
        // then fires onVisible once, and a second call with true changes nothing.
        boolean now = isResumed() && !isHidden() && getUserVisibleHint();
        if (now == visible) {
            return;
        }
        visible = now;
        if (now) {
            // The statistics come before the subclass hook in both directions.
            BaiduUtils.onStart(getContext(), getPageName());
            onVisible();
        } else {
            BaiduUtils.onStop(getContext(), getPageName());
            onInvisible();
        }
    }

    @Override
    public void onDestroy() {
        // Visibility is not checked here; onPause has already switched it off.
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(MessageEvent event) {
        handleMessage2(event);
    }

    @Override
    public void onClick(View view) {
        handleClick(view);
    }

    /** Paints the fragment's root view. */
    public void setBackground(int color) {
        // Null before onCreateView, after the view is destroyed, or when the layout is -1.
        if (getView() != null) {
            getView().setBackgroundColor(color);
        }
    }

    /** An instance of the i-th type argument that o's class gives its superclass, as in MVPBaseActivity. */
    public <T> T getInstance(Object o, int i) {
        // Throws IllegalStateException when the type argument cannot be instantiated.
        return MVPBaseActivity.typeArgument(o, i);
    }

    @Override
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        // The child fragment manager ties the dialog to this fragment, not to the activity.
        loadingDialog.show(getChildFragmentManager(), "LoadingDialog");
    }

    @Override
    public void hintLoadingDialog() {
        // Skipped when the dialog was never shown or is already dismissed.
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }
}
