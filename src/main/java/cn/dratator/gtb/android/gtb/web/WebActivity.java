/*
 * Hosts a WebFragment, passes the launching intent's extras to it as arguments, and forwards back
 * presses to it. Title and image URL are read from the intent for the share board. The right menu
 * button either requests an IM id or opens sharing, depending on showFlag.
 */
package cn.dratator.gtb.android.gtb.web;

import android.annotation.SuppressLint;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.mvp.MVPBaseActivity;
import cn.dratator.gtb.android.im.ImManager;
import cn.dratator.gtb.android.utils.UmengShareUtils;

import com.netease.nim.uikit.util.JjhUser;

public class WebActivity extends MVPBaseActivity<WebPresenter> implements WebContract.View {
    /**
     * Extra keys; only TITLE and IMAGE_URL are read here, and every extra reaches the fragment
     * through the passed bundle.
     */
    public static final String TARGET_URL = "TARGET_URL";
    public static final String TITLE_FLAG = "TITLE_FLAG";
    public static final String URL = "URL";
    public static final String TITLE = "TITLE";
    public static final String IMAGE_URL = "IMAGE_URL";
    private String targetUrl;
    private String title;
    private String imageUrl;
    private String description;
    /**
     * 0 selects the IM request and 1 selects sharing for the right menu button; -1 matches
     * neither, so that button does nothing.
     */
    private int showFlag = -1;

    @SuppressLint("JavascriptInterface")
    @Override
    protected void initBinding(ViewDataBinding binding) {
        title = getIntent().getStringExtra(TITLE);
        imageUrl = getIntent().getStringExtra(IMAGE_URL);
        Bundle bundle = getIntent().getExtras();
        // After recreation the fragment manager restores the fragment, so it is reused rather than
        // added a second time.
        webFragment = (WebFragment) getSupportFragmentManager().findFragmentById(R.id.fragmentWebView);
        if (webFragment != null) {
            return;
        }
        webFragment = new WebFragment();
        webFragment.setArguments(bundle);
        addFragment(R.id.fragmentWebView, webFragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void handleClick(View v) {
        switch (v.getId()) {
            case R.id.menu_back:
                onBackPressed();
                break;
            case R.id.menu_right_iv:
                if (showFlag == 0) {
                    ImManager.getInstance().requestYXID(JjhUser.getPassPortId(), getContext());
                } else if (showFlag == 1) {
                    share();
                }
                break;
            default:
                break;
        }
    }

    private void share() {
        UmengShareUtils.openShareBoard(this, title, description, imageUrl, targetUrl);
    }

    WebFragment webFragment;
    private String currentUrl;

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so whether the screen closes is left to the fragment;
        // any exception it throws is printed and swallowed.
        try{
            if(webFragment != null){
                webFragment.onBackPressed();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
