/*
 * Screen for configuring the logo: a show/hide toggle, width, height, bottom offset and one of
 * three icons. loadConfigFromSp fills the toggle, the hints and the icon checkbox from SpUtils.
 * The toggle keeps its state in mIsShowLogo, and the save button writes size, offset and that
 * flag. The icon choice works apart from save: each tap on an icon row writes LOGOIMGPATH at once,
 * so the choice persists even if save is never pressed.
 */
package com.cmic.sso.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CompoundButton;

import com.cmic.sso.R;
import com.cmic.sso.databinding.ActivityConfigLogoBinding;
import com.cmic.sso.util.SpUtils;
import com.cmic.sso.util.Utils;
import com.cmic.sso.widget.ToastUtils;

/**
 * @Description 控制logo设置
 */

public class ConfigLogoActivity extends BaseActivity<ActivityConfigLogoBinding> {

    /**
     * Mirrors the toggle's checked state; loadConfigFromSp overwrites this default from the
     * LOGOHIDDEN key, and save writes it back to the same key.
     */
    private boolean mIsShowLogo = true;
    /**
     * One shared instance serves all three icon rows and tells them apart by view id.
     */
    private OnLogoClickListener mOnLogoClickListener = new OnLogoClickListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindContentView(R.layout.activity_config_logo);
        loadConfigFromSp();
        getBinding().tbShowLogo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ignores any button other than the toggle this listener is attached to.
                if (buttonView != getBinding().tbShowLogo) {
                    return;
                }
                mIsShowLogo = isChecked;
            }
        });
        getBinding().layoutYd.setOnClickListener(mOnLogoClickListener);
        getBinding().layoutJd.setOnClickListener(mOnLogoClickListener);
        getBinding().layoutWx.setOnClickListener(mOnLogoClickListener);
        getBinding().tvSaveConfig.setOnClickListener(getOnSaveClickListener());
    }

    /**
     * 从SP中读取配置
     */
    private void loadConfigFromSp() {
        // logo是否隐藏
        mIsShowLogo = SpUtils.getBool("LOGOHIDDEN", true);
        // The value read from LOGOHIDDEN, true when nothing is stored, drives the toggle directly,
        // so a stored true shows it checked.
        getBinding().tbShowLogo.setChecked(mIsShowLogo);

        // logo宽度
        int width = SpUtils.getInt("LOGOWIDTH", 70);
        getBinding().layoutLogoWidth.getEditText().setHint(String.valueOf(width));

        // logo高度
        int height = SpUtils.getInt("LOGOHEIGHT", 70);
        getBinding().layoutLogoHeight.getEditText().setHint(String.valueOf(height));

        // logo底部相对偏移
        int y = SpUtils.getInt("LOGOOFFSETY", 80);
        getBinding().layoutLogoOffsetY.getEditText().setHint(String.valueOf(y));

        // logo图标
        String imgPath = SpUtils.getString("LOGOIMGPATH", "yd_logo");
        switch (imgPath) {
            case "yd_logo":
                getBinding().cbYd.setChecked(true);
                break;
            case "jd_logo":
                getBinding().cbJd.setChecked(true);
                break;
            case "wx_logo":
                getBinding().cbWx.setChecked(true);
                break;
            // An unrecognised stored path checks the first icon but leaves LOGOIMGPATH unchanged
            // until an icon row is tapped.
            default:
                getBinding().cbYd.setChecked(true);
        }
    }

    @NonNull
    private View.OnClickListener getOnSaveClickListener() {
        return new View.OnClickListener() {
            // No field is validated here, and the screen stays open after saving.
            @Override
            public void onClick(View v) {
                // 宽度
                SpUtils.putInt("LOGOWIDTH",
                        Utils.getDpOrDefault(getBinding().layoutLogoWidth.getEditText()));

                // 高度
                SpUtils.putInt("LOGOHEIGHT",
                        Utils.getDpOrDefault(getBinding().layoutLogoHeight.getEditText()));

                // 偏移量
                SpUtils.putInt("LOGOOFFSETY",
                        Utils.getDpOrDefault(getBinding().layoutLogoOffsetY.getEditText()));

                // 是否隐藏
                SpUtils.putBool("LOGOHIDDEN", mIsShowLogo);

                ToastUtils.toastShort("保存成功");
            }
        };
    }

    /**
     * Keeps exactly one of the three checkboxes checked and stores the matching icon name
     * immediately; a click from any other view id changes nothing.
     */
    public class OnLogoClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.layout_yd) {
                getBinding().cbYd.setChecked(true);
                getBinding().cbJd.setChecked(false);
                getBinding().cbWx.setChecked(false);
                SpUtils.putString("LOGOIMGPATH", "yd_logo");
            } else if (id == R.id.layout_jd) {
                getBinding().cbYd.setChecked(false);
                getBinding().cbJd.setChecked(true);
                getBinding().cbWx.setChecked(false);
                SpUtils.putString("LOGOIMGPATH", "jd_logo");
            } else if (id == R.id.layout_wx) {
                getBinding().cbYd.setChecked(false);
                getBinding().cbJd.setChecked(false);
                getBinding().cbWx.setChecked(true);
                SpUtils.putString("LOGOIMGPATH", "wx_logo");
            }
        }
    }
}
