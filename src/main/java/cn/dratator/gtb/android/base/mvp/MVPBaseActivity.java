package cn.dratator.gtb.android.base.mvp;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.bean.MessageEvent;
import cn.dratator.gtb.android.base.dialog.LoadingDialog;
import cn.dratator.gtb.android.utils.BaiduUtils;

/**
 * Base of every screen: creates and attaches the presenter named by the type argument, binds the
 * layout of getLayoutId() (-1: no layout), is the click listener of its views (menu_back closes the
 * screen) and hands each EventBus MessageEvent to handleMessage3.
 */
public abstract class MVPBaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView, View.OnClickListener {

    protected P mPresenter;

    /** Screens that must not be checked against the app's status (AppStatusManager) clear it. */
    protected boolean appStatusCheckEnabled = true;

    private LoadingDialog loadingDialog;

    protected abstract int getLayoutId();

    protected void initBinding(ViewDataBinding binding) {
    }

    protected void handleClick(View view) {
        if (view.getId() == R.id.menu_back) {
            finish();
        }
    }

    protected void handleMessage3(MessageEvent event) {
    }

    /** The page name sent to the statistics; null sends nothing. */
    public String getPageName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = getInstance(this, 0);
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        ViewDataBinding binding = null;
        int layoutId = getLayoutId();
        if (layoutId != -1) {
            binding = DataBindingUtil.setContentView(this, layoutId);
            View back = findViewById(R.id.menu_back);
            if (back != null) {
                back.setOnClickListener(this);
            }
        }
        EventBus.getDefault().register(this);
        initBinding(binding);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BaiduUtils.onStart(this, getPageName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        BaiduUtils.onStop(this, getPageName());
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(MessageEvent event) {
        handleMessage3(event);
    }

    @Override
    public void onClick(View view) {
        handleClick(view);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        loadingDialog.show(getSupportFragmentManager(), "LoadingDialog");
    }

    @Override
    public void hintLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    public void addFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().add(containerId, fragment).commitAllowingStateLoss();
    }

    /**
     * An instance of the i-th type argument that o's class gives its superclass (the presenter of
     * MyActivity extends MVPBaseActivity<MyPresenter>); null where there is none. Subclasses whose
     * type argument is not a presenter override it.
     */
    public <T> T getInstance(Object o, int i) {
        return typeArgument(o, i);
    }

    @SuppressWarnings("unchecked")
    static <T> T typeArgument(Object o, int i) {
        Type superType = o.getClass().getGenericSuperclass();
        if (!(superType instanceof ParameterizedType)) {
            return null;
        }
        Type argument = ((ParameterizedType) superType).getActualTypeArguments()[i];
        if (!(argument instanceof Class)) {
            return null;
        }
        try {
            return ((Class<T>) argument).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + argument, e);
        }
    }
}
