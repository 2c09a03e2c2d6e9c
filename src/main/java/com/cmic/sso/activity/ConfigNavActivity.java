/*
 * Screen for configuring the navigation bar: background colour, title text and one of three
 * back-button icons. loadConfigFromSp shows the stored values as hints and tints three preview
 * images with the stored colour. Leaving the colour field re-tints the previews from what was
 * typed. The chosen icon is held in mBackImagePath until saveConfig checks the colour and then
 * writes colour, title and icon together.
 */
package com.cmic.sso.activity;

import android.os.Bundle;
import android.view.View;

import com.cmic.sso.R;
import com.cmic.sso.databinding.ActivityConfigNavBinding;
import com.cmic.sso.util.MyFocusChangeListener;
import com.cmic.sso.util.SpUtils;
import com.cmic.sso.util.Utils;
import com.cmic.sso.widget.ToastUtils;

/**
 * @Description 控制导航栏设置
 */

public class ConfigNavActivity extends BaseActivity<ActivityConfigNavBinding> {

    /**
     * Current icon name, set from NAVRETURNIMGPATH on load and by OnLogoClickListener on each tap;
     * saveConfig stores whatever it holds.
     */
    private String mBackImagePath;
    private OnLogoClickListener mOnLogoClickListener = new OnLogoClickListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindContentView(R.layout.activity_config_nav);

        loadConfigFromSp();

        getBinding().layoutNavBg.getEditText()
                .setOnFocusChangeListener(new MyFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // The parent listener's behaviour still runs first; the previews are
                        // refreshed only when this field loses focus.
                        super.onFocusChange(v, hasFocus);
                        if (v == getBinding().layoutNavBg.getEditText() && !hasFocus) {
                            // Uses the one-argument getColorOrDefault, unlike the explicit
                            // 0xFF0086d0 fallback used on load.
                            getBinding().ivBack1.setBackgroundColor(Utils.getColorOrDefault(getBinding().layoutNavBg.getEditText()));
                            getBinding().ivBack2.setBackgroundColor(Utils.getColorOrDefault(getBinding().layoutNavBg.getEditText()));
                            getBinding().ivBack3.setBackgroundColor(Utils.getColorOrDefault(getBinding().layoutNavBg.getEditText()));
                        }
                    }
                });

        // The three icon rows share one listener, which tells them apart by view id.
        getBinding().layoutYd.setOnClickListener(mOnLogoClickListener);
        getBinding().layoutJd.setOnClickListener(mOnLogoClickListener);
        getBinding().layoutWx.setOnClickListener(mOnLogoClickListener);

        getBinding().tvSaveConfig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveConfig();
            }
        });
    }

    /**
     * 从SP中读取配置
     */
    private void loadConfigFromSp() {
        // 导航栏背景色
        String navColor = SpUtils.getString("NAVCOLOR", "0086d0");
        getBinding().layoutNavBg.getEditText().setHint(navColor);
        // The hint holds the stored colour; an unparsable one falls back to opaque 0086d0.
        getBinding().ivBack1.setBackgroundColor(Utils.getColorOrDefault(getBinding().layoutNavBg.getEditText(), 0xFF0086d0));
        getBinding().ivBack2.setBackgroundColor(Utils.getColorOrDefault(getBinding().layoutNavBg.getEditText(), 0xFF0086d0));
        getBinding().ivBack3.setBackgroundColor(Utils.getColorOrDefault(getBinding().layoutNavBg.getEditText(), 0xFF0086d0));

        // 导航栏文字
        String title = SpUtils.getString("NAVTEXT", "登录");
        getBinding().layoutNavTitle.getEditText().setHint(title);

        // 导航栏返回键图标
        mBackImagePath = SpUtils.getString("NAVRETURNIMGPATH", "back1");

        // An unknown stored name checks the first icon, but mBackImagePath keeps the unknown name,
        // so saving without tapping an icon writes that name back unchanged.
        switch (mBackImagePath) {
            case "back1":
                getBinding().cbYd.setChecked(true);
                break;
            case "back2":
                getBinding().cbJd.setChecked(true);
                break;
            case "back3":
                getBinding().cbWx.setChecked(true);
                break;
            default:
                getBinding().cbYd.setChecked(true);
        }
    }

    /**
     * 保存配置
     */
    private void saveConfig() {
        // Only the colour is validated; if it fails, nothing is stored, including the title and
        // the icon.
        if (!Utils.isColor(getBinding().layoutNavBg.getEditText())) {
            ToastUtils.toastShort("颜色值不合法");
            return;
        }

        // 导航栏背景色
        SpUtils.putString("NAVCOLOR", Utils.getTextOrDefault(getBinding().layoutNavBg.getEditText()));

        // 导航栏文字内容
        SpUtils.putString("NAVTEXT", Utils.getTextOrDefault(getBinding().layoutNavTitle.getEditText()));

        // 导航栏返回键图标
        SpUtils.putString("NAVRETURNIMGPATH", mBackImagePath);

        // The screen stays open after saving, so further edits can be saved again.
        ToastUtils.toastShort("保存成功");
    }

    /**
     * Selects one back-button icon: it checks that box, clears the other two and updates
     * mBackImagePath without touching storage, so the choice is lost unless saved.
     */
    public class OnLogoClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.layout_yd) {
                getBinding().cbYd.setChecked(true);
                getBinding().cbJd.setChecked(false);
                getBinding().cbWx.setChecked(false);
                mBackImagePath = "back1";
            } else if (id == R.id.layout_jd) {
                getBinding().cbYd.setChecked(false);
                getBinding().cbJd.setChecked(true);
                getBinding().cbWx.setChecked(false);
                mBackImagePath = "back2";
            } else if (id == R.id.layout_wx) {
                getBinding().cbYd.setChecked(false);
                getBinding().cbJd.setChecked(false);
                getBinding().cbWx.setChecked(true);
                mBackImagePath = "back3";
            }
        }
    }
}
