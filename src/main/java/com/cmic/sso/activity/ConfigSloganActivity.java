/*
 * Edits the slogan's vertical offset and text color. loadConfigFromSp shows the stored values, or
 * 500 and 666666, as hints. The save button checks the color and then writes both keys, and the
 * screen stays open.
 */
package com.cmic.sso.activity;

import android.os.Bundle;
import android.view.View;

import com.cmic.sso.R;
import com.cmic.sso.databinding.ActivityConfigSloganBinding;
import com.cmic.sso.util.MyFocusChangeListener;
import com.cmic.sso.util.SpUtils;
import com.cmic.sso.util.Utils;
import com.cmic.sso.widget.ToastUtils;

public class ConfigSloganActivity extends BaseActivity<ActivityConfigSloganBinding> {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bindContentView(R.layout.activity_config_slogan);
		// Only fills hints, so it does not matter that it runs before the listeners are attached.
		loadConfigFromSp();

		getBinding().layoutSloganTextColor.getEditText().setOnFocusChangeListener(new MyFocusChangeListener());

		getBinding().tvSaveConfig.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//判断输入的内容是否合法
				if (!(Utils.isColor(getBinding().layoutSloganTextColor.getEditText()))) {
					ToastUtils.toastShort("颜色值不合法");
					return;
				}
				// The 500 fallback here matches the read default in loadConfigFromSp; change both
				// together.
				SpUtils.putInt("SLOGANOFFSETY", Utils.getDpOrDefault(getBinding().layoutSloganOffsetY.getEditText(), 500));
				SpUtils.putString("SLOGANTEXTCOLOR", Utils.getTextOrDefault(getBinding().layoutSloganTextColor.getEditText()));
				ToastUtils.toastShort("保存成功");
			}
		});
	}

	private void loadConfigFromSp() {
		int offsetYDefault = 500;
		int mSloganOffsetYLogin = SpUtils.getInt("SLOGANOFFSETY", offsetYDefault);
		getBinding().layoutSloganOffsetY.getEditText().setHint(mSloganOffsetYLogin + "");

        String sloganColorDefault = "666666";
		String mSloganTextColorLogin = SpUtils.getString("SLOGANTEXTCOLOR", sloganColorDefault);
		getBinding().layoutSloganTextColor.getEditText().setHint(mSloganTextColorLogin);
	}
}
