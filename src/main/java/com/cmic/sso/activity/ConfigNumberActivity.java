/*
 * Screen for configuring the phone-number field: number colour, switch-account text colour,
 * vertical offset and whether the switch-account link shows. loadConfigFromSp shows the stored
 * values as hints and sets the toggle, whose state is tracked in mIsShowSwitch. The save button
 * writes all four values only if both colour fields pass Utils.isColor.
 */
package com.cmic.sso.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.cmic.sso.R;
import com.cmic.sso.databinding.ActivityConfigNumberBinding;
import com.cmic.sso.util.MyFocusChangeListener;
import com.cmic.sso.util.SpUtils;
import com.cmic.sso.util.Utils;
import com.cmic.sso.widget.ToastUtils;

/**
 * @Description 号码字段设置
 */

public class ConfigNumberActivity extends BaseActivity<ActivityConfigNumberBinding> {

    /**
     * Follows the toggle; it is loaded from and saved to SWITCHACCHIDDEN, with true when nothing
     * is stored.
     */
    private boolean mIsShowSwitch = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindContentView(R.layout.activity_config_number);

        loadConfigFromSp();

        // 为EditText设置焦点监听
        getBinding().layoutNumColor.getEditText().setOnFocusChangeListener(new MyFocusChangeListener());
        getBinding().layoutSwitchTextColor.getEditText().setOnFocusChangeListener(new MyFocusChangeListener());
        getBinding().tbIfShowSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Guards against being attached to another button, so only tbIfShowSwitch updates
                // the flag.
                if (buttonView != getBinding().tbIfShowSwitch) {
                    return;
                }
                mIsShowSwitch = isChecked;
            }
        });
        getBinding().tvSaveConfig.setOnClickListener(new View.OnClickListener() {
            // If either colour fails the check, no value is written, not even the offset or the
            // toggle state; the screen stays open either way.
            @Override
            public void onClick(View v) {
                // 判断颜色值的合理性
                if (Utils.isColor(getBinding().layoutNumColor.getEditText()) &&
                        Utils.isColor(getBinding().layoutSwitchTextColor.getEditText())) {
                    // 保存配置
                    SpUtils.putString("NUMBERCOLOR",
                            Utils.getTextOrDefault(getBinding().layoutNumColor.getEditText()));

                    SpUtils.putString("SWITCHACCTEXTCOLOR",
                            Utils.getTextOrDefault(getBinding().layoutSwitchTextColor.getEditText()));

                    // The offset is written as an int, matching the getInt read with default 210
                    // in loadConfigFromSp.
                    SpUtils.putInt("NUMFIELDOFFSETY",
                            Utils.getDpOrDefault(getBinding().layoutNumY.getEditText()));
                    SpUtils.putBool("SWITCHACCHIDDEN", mIsShowSwitch);

                    ToastUtils.toastShort("保存成功");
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
        // 号码颜色
        String numColor = SpUtils.getString("NUMBERCOLOR", "000000");
        getBinding().layoutNumColor.getEditText().setHint(numColor);

        // 切换账号字段颜色
        String switchTextColor = SpUtils.getString("SWITCHACCTEXTCOLOR", "5292d9");
        // switchTextColor is already a String, so String.valueOf returns a non-null value
        // unchanged.
        getBinding().layoutSwitchTextColor.getEditText().setHint(String.valueOf(switchTextColor));

        // 号码Y偏移量
        int offsetY = SpUtils.getInt("NUMFIELDOFFSETY", 210);
        getBinding().layoutNumY.getEditText().setHint(String.valueOf(offsetY));

        // 是否隐藏切换账号
        mIsShowSwitch = SpUtils.getBool("SWITCHACCHIDDEN", true);
        getBinding().tbIfShowSwitch.setChecked(mIsShowSwitch);
    }
}
