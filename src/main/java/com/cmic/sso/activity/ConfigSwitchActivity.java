/*
 * Edits the SMS login switch texts: the navigation title, the button label and the button text
 * color. Stored values are shown as hints. The save button checks the color, writes all three keys
 * and then closes the screen.
 */
package com.cmic.sso.activity;

import android.os.Bundle;
import android.view.View;

import com.cmic.sso.R;
import com.cmic.sso.databinding.ActivityConfigSwitchBinding;
import com.cmic.sso.util.MyFocusChangeListener;
import com.cmic.sso.util.SpUtils;
import com.cmic.sso.util.Utils;
import com.cmic.sso.widget.ToastUtils;

public class ConfigSwitchActivity extends BaseActivity<ActivityConfigSwitchBinding> {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bindContentView(R.layout.activity_config_switch);
		loadConfigFromSp();

		getBinding().layoutLoginTextColor.getEditText().setOnFocusChangeListener(new MyFocusChangeListener());

		getBinding().tvSaveConfig.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//判断输入的内容是否合法
				if (!(Utils.isColor(getBinding().layoutLoginTextColor.getEditText()))) {
					ToastUtils.toastShort("颜色值不合法");
					return;
				}
				SpUtils.putString("SMSNAVTEXT", Utils.getTextOrDefault(getBinding().layoutSwitchTitle.getEditText()));
				SpUtils.putString("SMSLOGBTNTEXT", Utils.getTextOrDefault(getBinding().layoutSwitchLoginText.getEditText()));
				SpUtils.putString("SMSLOGBTNTEXTCOLOR", Utils.getTextOrDefault(getBinding().layoutLoginTextColor.getEditText()));
				ToastUtils.toastShort("保存成功");
				// This screen closes after saving, while the privacy, slogan and third-party
				// screens stay open.
				finish();
			}
		});
	}

	private void loadConfigFromSp() {
		String smsNavTextDefault = "登录";
		String mSmsNavTextSwitch = SpUtils.getString("SMSNAVTEXT", smsNavTextDefault);
		getBinding().layoutSwitchTitle.getEditText().setHint(mSmsNavTextSwitch);

		String smsLogBtnTextDefault = "短信验证码登录";
		String mSmsLogBtnTextSwitch = SpUtils.getString("SMSLOGBTNTEXT", smsLogBtnTextDefault);
		getBinding().layoutSwitchLoginText.getEditText().setHint(mSmsLogBtnTextSwitch);

		String textColorDefaultSwitch = "ffffff";
		String mSmsLogBtnTextColorSwitch = SpUtils.getString("SMSLOGBTNTEXTCOLOR", textColorDefaultSwitch);
		getBinding().layoutLoginTextColor.getEditText().setHint(mSmsLogBtnTextColorSwitch);
	}
}
