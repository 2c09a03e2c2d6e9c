/*
 * Lets the user edit the privacy clause settings: clause name, link, name color, base text color,
 * vertical offset and one of three checkbox icon styles. loadConfigFromSp reads the stored values
 * and shows them only as hints, so every field starts empty. Clicking one of the three icons
 * changes its highlight and mCheckBoxGroup in memory only. Nothing is written until the save
 * button is pressed; it checks both colors first, then writes every value along with the image
 * names for the chosen style.
 */
package com.cmic.sso.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cmic.sso.R;
import com.cmic.sso.databinding.ActivityConfigPrivacyBinding;
import com.cmic.sso.util.MyFocusChangeListener;
import com.cmic.sso.util.SpUtils;
import com.cmic.sso.util.Utils;
import com.cmic.sso.widget.ToastUtils;

public class ConfigPrivacyActivity extends BaseActivity<ActivityConfigPrivacyBinding> implements View.OnClickListener {
	//选中的勾选框图标样式（1-3）
	private int mCheckBoxGroup = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bindContentView(R.layout.activity_config_privacy);

		// Only the two color fields get the shared focus listener; the name, link and offset
		// fields do not.
		getBinding().layoutPrivacyNameTextColor.getEditText().setOnFocusChangeListener(new MyFocusChangeListener());
		getBinding().layoutPrivacyTextColor.getEditText().setOnFocusChangeListener(new MyFocusChangeListener());
		// Must run after bindContentView, because it reaches every view through getBinding.
		loadConfigFromSp();
	}

	private void loadConfigFromSp() {
		mCheckBoxGroup = SpUtils.getInt("CHECKBOX_GROUP_ID", 1);
		// A stored value outside 1–3 matches no case, so no icon is highlighted and mCheckBoxGroup
		// keeps that value until an icon is clicked.
		switch (mCheckBoxGroup) {
			case 1:
				getBinding().ivCheckedIcon1.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
				getBinding().ivCheckedIcon2.setBackgroundColor(Color.WHITE);
				getBinding().ivCheckedIcon3.setBackgroundColor(Color.WHITE);
				break;
			case 2:
				getBinding().ivCheckedIcon1.setBackgroundColor(Color.WHITE);
				getBinding().ivCheckedIcon2.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
				getBinding().ivCheckedIcon3.setBackgroundColor(Color.WHITE);
				break;
			case 3:
				getBinding().ivCheckedIcon1.setBackgroundColor(Color.WHITE);
				getBinding().ivCheckedIcon2.setBackgroundColor(Color.WHITE);
				getBinding().ivCheckedIcon3.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
				break;
		}
		// The three icons and the save button share this activity as listener; onClick tells them
		// apart by view id.
		getBinding().ivCheckedIcon1.setOnClickListener(this);
		getBinding().ivCheckedIcon2.setOnClickListener(this);
		getBinding().ivCheckedIcon3.setOnClickListener(this);

		getBinding().tvSaveConfig.setOnClickListener(this);

		String clauseNameCurrent = SpUtils.getString("CLAUSE_NAME", "接入方协议");
		// Stored values become hints, not text, so a field the user leaves alone is still empty
		// when save reads it.
		getBinding().layoutPrivacyName.getEditText().setHint(clauseNameCurrent);

		String urlDefault = "http://www.baidu.com";
		String urlActivityLogin = SpUtils.getString("CLAUSE_URL", urlDefault);
		getBinding().layoutPrivacyUrl.getEditText().setHint(urlActivityLogin);

		String clauseNameColorDefault = "0086d0";
		String mPrivacyNameTextColorLogin = SpUtils.getString("CLAUSE_COLOR", clauseNameColorDefault);
		getBinding().layoutPrivacyNameTextColor.getEditText().setHint(mPrivacyNameTextColorLogin);

		String baseColorDefault = "666666";
		String mPrivacyTextColorLogin = SpUtils.getString("CLAUSE_BASE_COLOR", baseColorDefault);
		getBinding().layoutPrivacyTextColor.getEditText().setHint(mPrivacyTextColorLogin);

		int offsetYDefault = 300;
		int mPrivacyOffsetYLogin = SpUtils.getInt("PRIVACYOFFSETY", offsetYDefault);
		// The int is turned into a string for the hint, so a stored 300 shows as "300".
		getBinding().layoutPrivacyOffsetY.getEditText().setHint(mPrivacyOffsetYLogin + "");
	}

	@Override
	public void onClick(View v) {
		// The three icon branches repeat the highlighting in loadConfigFromSp, so change both
		// places together.
		int i = v.getId();
		if (i == R.id.iv_checked_icon1) {
			getBinding().ivCheckedIcon1.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
			getBinding().ivCheckedIcon2.setBackgroundColor(Color.WHITE);
			getBinding().ivCheckedIcon3.setBackgroundColor(Color.WHITE);
			mCheckBoxGroup = 1;
		} else if (i == R.id.iv_checked_icon2) {
			getBinding().ivCheckedIcon1.setBackgroundColor(Color.WHITE);
			getBinding().ivCheckedIcon2.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
			getBinding().ivCheckedIcon3.setBackgroundColor(Color.WHITE);
			mCheckBoxGroup = 2;
		} else if (i == R.id.iv_checked_icon3) {
			getBinding().ivCheckedIcon1.setBackgroundColor(Color.WHITE);
			getBinding().ivCheckedIcon2.setBackgroundColor(Color.WHITE);
			getBinding().ivCheckedIcon3.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
			mCheckBoxGroup = 3;
		} else if (i == R.id.tv_save_config) {
			//判断输入的内容是否合法
			if (!(Utils.isColor(getBinding().layoutPrivacyTextColor.getEditText()) && Utils.isColor(getBinding().layoutPrivacyNameTextColor.getEditText()))) {
				ToastUtils.toastShort("颜色值不合法");
				return;
			}
			String clauseName = getBinding().layoutPrivacyName.getEditText().getText().toString().trim();
			// An empty name is skipped, so the earlier stored name stays. The other fields go
			// through getTextOrDefault, which decides their fallback.
			if (!TextUtils.isEmpty(clauseName)) {
				SpUtils.putString("CLAUSE_NAME", clauseName);
			}
			SpUtils.putString("CLAUSE_COLOR", Utils.getTextOrDefault(getBinding().layoutPrivacyNameTextColor.getEditText()));
			SpUtils.putString("CLAUSE_BASE_COLOR", Utils.getTextOrDefault(getBinding().layoutPrivacyTextColor.getEditText()));
			SpUtils.putString("CLAUSE_URL", Utils.getTextOrDefault(getBinding().layoutPrivacyUrl.getEditText()));
			// This call passes no explicit default, while the slogan screen passes 500.
			SpUtils.putInt("PRIVACYOFFSETY", Utils.getDpOrDefault(getBinding().layoutPrivacyOffsetY.getEditText()));
			// The group id and the image names are written in the same click so they stay matched.
			// For example, icon 2 stores 2 with cb1_false and cb1_true. Group 2 maps to the cb1
			// images and group 3 to the cb2 images.
			SpUtils.putInt("CHECKBOX_GROUP_ID", mCheckBoxGroup);
			// If mCheckBoxGroup is outside 1–3, no image names are written and the earlier ones
			// stay.
			switch (mCheckBoxGroup) {
				case 1:
					SpUtils.putString("UNCHECKEDIMGPATH", "checkbox_unchecked");
					SpUtils.putString("CHECKEDIMGPATH", "checkbox_checked");
					break;
				case 2:
					SpUtils.putString("UNCHECKEDIMGPATH", "cb1_false");
					SpUtils.putString("CHECKEDIMGPATH", "cb1_true");
					break;
				case 3:
					SpUtils.putString("UNCHECKEDIMGPATH", "cb2_false");
					SpUtils.putString("CHECKEDIMGPATH", "cb2_true");
					break;
			}
			ToastUtils.toastShort("保存成功");
		}
	}
}
