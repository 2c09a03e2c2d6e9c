/*
 * Shows a two-page pager, with registration at index 0 and login at index 1, under a header that
 * has back and customer-service buttons. initBinding wires the header and then builds the pages.
 * The selected page is kept in mPosition, and that value decides whether leaving the screen is
 * stopped by a voucher dialog. The activity also follows soft-keyboard height changes to shrink
 * the header area while the keyboard is up, and hides the keyboard when a touch reaches the
 * activity itself.
 */
package cn.dratator.gtb.android.login;

import android.app.Activity;
import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.mvp.MVPBaseActivity;
import cn.dratator.gtb.android.base.ui.CommonViewPagerAdapter;
import cn.dratator.gtb.android.databinding.ActivityLoginBinding;
import cn.dratator.gtb.android.im.ImManager;
import cn.dratator.gtb.android.login.login.LoginFragment;
import cn.dratator.gtb.android.login.register.RegisterFragment;
import cn.dratator.gtb.android.main.coupon.LoginFreeVoucherDialog;
import cn.dratator.gtb.android.utils.AppUtils;
import cn.dratator.gtb.android.utils.BaiduUtils;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.netease.nim.uikit.util.JjhUser;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends MVPBaseActivity implements ViewPager.OnPageChangeListener, KeyboardUtils.OnSoftInputChangedListener {
    public static final String STATUS = "status";
    /**
     * These are the results of the saved-phone check in initFragment, used as pager indices; in
     * that pager, index 0 holds RegisterFragment and index 1 holds LoginFragment.
     */
    public static final int LOGIN = 0;
    public static final int REGISTER = 1;

    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private ActivityLoginBinding loginBinding;
    /**
     * Index of the selected page; it starts at 0, the registration page, so back presses are
     * intercepted until another page is selected.
     */
    private int mPosition;

    @Override
    protected void initBinding(ViewDataBinding binding) {
        loginBinding = (ActivityLoginBinding) binding;
        loginBinding.head.menuBack.setOnClickListener(this);
        loginBinding.head.menuRightIv.setImageResource(R.drawable.icon_kf_white);
        loginBinding.head.menuRightIv.setVisibility(View.VISIBLE);
        loginBinding.head.menuRightIv.setOnClickListener(this);
        // initFragment reads loginBinding, so it has to run after the cast above.
        initFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    private void initFragment() {
        // titles and fragments are parallel lists, and the order they are added in fixes each
        // page's index and tab label.
        titles.add("注册");
        titles.add("登录");
        loginBinding.ivIcon.setImageResource(AppUtils.isLMZT() ? R.drawable.logo_login_lmzt : R.drawable.logo_login_hncl);
        fragments.add(new RegisterFragment());
        fragments.add(new LoginFragment());
        loginBinding.vp.setAdapter(new CommonViewPagerAdapter(getSupportFragmentManager(), fragments, titles));
        loginBinding.stl.setViewPager(loginBinding.vp);
        // The listener is added before the setCurrentItem call below, so that jump fires
        // onPageSelected and mPosition follows it.
        loginBinding.vp.addOnPageChangeListener(this);
        KeyboardUtils.registerSoftInputChangedListener(this, this);
        try {
            // With any non-empty saved KEY_PHONE the status becomes 1 and the pager moves to page
            // 1, the login page; with an empty or missing value it stays on page 0.
            int status = TextUtils.isEmpty(SPUtils.getInstance().getString("KEY_PHONE")) ? LOGIN : REGISTER;
            if (status != LOGIN) {
                loginBinding.vp.setCurrentItem(REGISTER, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        mPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void handleClick(View v) {
        switch (v.getId()) {
            case R.id.menu_back:
                // The header back button goes through the same check as the hardware back key.
                if (!isShowDialog()) {
                    finish();
                }
                break;
            case R.id.menu_right_iv:
                BaiduUtils.onEvent("Registration_Customer", "注册页_客服按钮");
                // Opens the customer-service chat through ImManager, passing the current passport
                // id.
                ImManager.getInstance().requestYXID(JjhUser.getPassPortId(), getContext());
                break;

            default:
        }
    }

    @Override
    public void onBackPressed() {
        if (!isShowDialog()) {
            super.onBackPressed();
        }
    }

    /**
     * 注册页返回按钮弹窗
     */
    private boolean isShowDialog() {
        // Only page 0 is intercepted; there it shows the voucher dialog and returns true, so
        // neither caller finishes the activity.
        if (mPosition == 0) {
            BaiduUtils.onEvent("Registration_return", "注册页_返回按钮");
            new LoginFreeVoucherDialog().show(getSupportFragmentManager(), "");
            return true;
        }
        return false;
    }

    /**
     * 让Edit之外的屏幕能够收起软键盘
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // Only ACTION_DOWN hides the keyboard, so a single gesture triggers this at most once.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                hideSoft();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onTouchEvent(event);
    }

    /**
     * 隐藏系统键盘
     */
    public void hideSoft() {
        InputMethodManager imm;
        try {
            imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            // If no view has focus, getCurrentFocus returns null and the resulting exception is
            // caught and printed.
            imm.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 隐藏图标
     */
    @Override
    public void onSoftInputChanged(int height) {
        // A positive height means the keyboard is showing: the container is fixed at 44dp and the
        // logo is hidden; at zero the wrap-content height and the logo come back.
        if (height > 0) {
            loginBinding.fl.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(44)));
            loginBinding.ivIcon.setVisibility(View.GONE);
        } else {
            loginBinding.fl.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            loginBinding.ivIcon.setVisibility(View.VISIBLE);
        }
    }

}
