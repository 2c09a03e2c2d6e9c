/*
 * Turns third-party login on or off and picks which providers, WeChat and QQ, are offered.
 * onCreate reads three stored booleans into fields and into the matching widgets, then attaches
 * listeners that copy each widget's state into its field. The save button writes the fields back.
 * Leaving without saving discards any changes.
 */
package com.cmic.sso.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.cmic.sso.R;
import com.cmic.sso.databinding.ActivityConfigThirdPartyBinding;
import com.cmic.sso.util.SpUtils;
import com.cmic.sso.widget.ToastUtils;

public class ConfigThirdPartyActivity extends BaseActivity<ActivityConfigThirdPartyBinding> {
	private boolean mThirdLoginIsChecked = false;
	private boolean mUseWeChat = true;
	private boolean mUseQQ = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bindContentView(R.layout.activity_config_third_party);

		mThirdLoginIsChecked = SpUtils.getBool("IS_USE_THIRD_LOGIN", false);
		// setChecked runs before the listeners are attached, so the initial values fire no
		// callback; the fields were already set from storage.
		getBinding().tbShowLogo.setChecked(mThirdLoginIsChecked);

		mUseWeChat = SpUtils.getBool("IS_USE_THIRD_WECHAT", true);
		getBinding().cbWechat.setChecked(mUseWeChat);
		mUseQQ = SpUtils.getBool("IS_USE_THIRD_QQ", true);
		getBinding().cbQq.setChecked(mUseQQ);

		getBinding().cbWechat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// This guard ignores callbacks from any other button. Each listener is attached
				// only to its own widget, so in practice it always passes.
				if (getBinding().cbWechat != buttonView) {
					return;
				}
				mUseWeChat = isChecked;
			}
		});

		getBinding().cbQq.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (getBinding().cbQq != buttonView) {
					return;
				}
				mUseQQ = isChecked;
			}
		});

		getBinding().tbShowLogo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (getBinding().tbShowLogo != buttonView) {
					return;
				}
				mThirdLoginIsChecked = isChecked;
			}
		});

		getBinding().tvSaveConfig.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Saves the fields, not the widget states; they agree because the listeners keep
				// them in step. The screen stays open after saving.
				SpUtils.putBool("IS_USE_THIRD_LOGIN", mThirdLoginIsChecked);
				SpUtils.putBool("IS_USE_THIRD_QQ", mUseQQ);
				SpUtils.putBool("IS_USE_THIRD_WECHAT", mUseWeChat);
				ToastUtils.toastShort("保存成功");
			}
		});
	}

}
