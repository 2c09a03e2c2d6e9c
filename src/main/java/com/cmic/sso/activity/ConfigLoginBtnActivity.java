/*
 * Screen for editing the login button's text, bottom offset, text colour and background colour,
 * stored through SpUtils. onCreate binds the layout, then loadConfigFromSp shows the stored values
 * or their defaults as hints, then wires the listeners. The save button checks both colour fields
 * before writing all four values and closing the screen.
 */
package com.cmic.sso.activity;

import android.os.Bundle;
import android.view.View;

import com.cmic.sso.R;
import com.cmic.sso.databinding.ActivityConfigLoginBtnBinding;
import com.cmic.sso.util.MyFocusChangeListener;
import com.cmic.sso.util.SpUtils;
import com.cmic.sso.util.Utils;
import com.cmic.sso.widget.ToastUtils;

/**
 * @Description 登录按钮配置界面
 */

public class ConfigLoginBtnActivity extends BaseActivity<ActivityConfigLoginBtnBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindContentView(R.layout.activity_config_login_btn);

        // Must come after bindContentView, because every access here goes through getBinding,
        // which is null until then.
        loadConfigFromSp();

        // 为EditText设置焦点监听
        getBinding().layoutLogBtnTextColor.getEditText()
                .setOnFocusChangeListener(new MyFocusChangeListener());
        getBinding().layoutLogBtnBackground.getEditText()
                .setOnFocusChangeListener(new MyFocusChangeListener());

        getBinding().tvSaveConfig.setOnClickListener(new View.OnClickListener() {
            // Saving is all-or-nothing on the colours: both colour fields must pass Utils.isColor
            // or nothing is written, while the text and offset fields are saved without any check.
            @Override
            public void onClick(View v) {
                // 判断颜色值的合理性
                if (Utils.isColor(getBinding().layoutLogBtnTextColor.getEditText()) &&
                        Utils.isColor(getBinding().layoutLogBtnBackground.getEditText())) {
                    // 保存配置
                    SpUtils.putString("LOGBTNTEXT",
                            Utils.getTextOrDefault(getBinding().layoutLogBtnText.getEditText()));
                    // The offset is written as an int, matching the getInt read of the same key
                    // with default 250 in loadConfigFromSp.
                    SpUtils.putInt("LOGBTNOFFSETY",
                            Utils.getDpOrDefault(getBinding().layoutLogBtnOffsetY.getEditText()));
                    SpUtils.putString("LOGBTNTEXTCOLOR", Utils.getTextOrDefault(getBinding().layoutLogBtnTextColor.getEditText()));
                    SpUtils.putString("LOGBTNBACKGROUND", Utils.getTextOrDefault(getBinding().layoutLogBtnBackground.getEditText()));

                    ToastUtils.toastShort("保存成功");
                    // The screen closes only after a successful save; with an invalid colour the
                    // user stays on it to correct the value.
                    finish();
                } else {
                    ToastUtils.toastShort("颜色值不合法");
                }
            }
        });
    }

    /**
     * 从SP中读取配置
     */
    private void loadConfigFromSp() {
        // 登录按钮文字
        String btnText = SpUtils.getString("LOGBTNTEXT", "本机号码一键登录");
        // Stored values go into the hint, not the text, so each field starts empty and its hint
        // shows the current setting.
        getBinding().layoutLogBtnText.getEditText().setHint(btnText);

        // 底部偏移量
        int offsetY = SpUtils.getInt("LOGBTNOFFSETY", 250);
        getBinding().layoutLogBtnOffsetY.getEditText().setHint(String.valueOf(offsetY));

        // 登录按钮文本颜色
        String textColor = SpUtils.getString("LOGBTNTEXTCOLOR", "ffffff");
        getBinding().layoutLogBtnTextColor.getEditText().setHint(textColor);

        // 登录按钮背景色
        String backgroundColor = SpUtils.getString("LOGBTNBACKGROUND", "077bcd");
        getBinding().layoutLogBtnBackground.getEditText().setHint(backgroundColor);
    }
}
