/*
 * Renders a login page preview that does nothing, styled from the theme config that initSDK gives
 * AuthnHelper from saved preferences. Each onResume calls initSDK and then performConfig, so
 * changes saved in the config screens opened from the menu show up on return. performConfig needs
 * that order because it reads the config and wires clause links to the dialogs that initSDK
 * creates. Most view properties are read inside try blocks that fall back to built-in colors or
 * drawable names. A floating button and the page body toggle the menu list, and each row's
 * position picks the screen it opens.
 */
package com.cmic.sso.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmic.sso.R;
import com.cmic.sso.databinding.ActivityFakeAuthBinding;
import com.cmic.sso.sdk.auth.AuthnHelper;
import com.cmic.sso.util.SpUtils;
import com.cmic.sso.util.Utils;
import com.cmic.sso.widget.PrivateClauseDialog;
import com.cmic.sso.widget.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 可以自定义的一键登录界面，没有实际功能
 */
public class FakeAuthActivity extends BaseActivity<ActivityFakeAuthBinding> {
    /**
     * Shows the bundled usage guide HTML asset; it is created once in onCreate and opened from
     * menu row 0.
     */
    private PrivateClauseDialog mUserGuideDialog;
    /**
     * Dialog for the fixed service clause; it is rebuilt on every initSDK call and opened by the
     * first clickable span.
     */
    private PrivateClauseDialog mScDialog;
    /**
     * Dialog for the custom clause URL; it is created only when the config holds a non-empty
     * clause URL, so the span handler checks it for null.
     */
    private PrivateClauseDialog mUserScDialog;
    private AuthnHelper mAuthnHelper;

    /**
     * Rows are filled in onCreate, and a row's position decides its action in MenuAdapter.getView.
     */
    private MenuAdapter mMenuAdapter = new MenuAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindContentView(R.layout.activity_fake_auth);

        mUserGuideDialog = new PrivateClauseDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar, "file:///android_asset/illustrate.html");

        // This order must match the switch in MenuAdapter.getView: index 0 opens the guide, 1 to 8
        // open config screens and 9 closes the menu.
        String[] items = new String[]{
                "使用说明",
                "1.修改导航栏样式",
                "2.修改logo图片",
                "3.修改号码栏",
                "4.短信验证码样式",
                "5.修改登录按钮样式",
                "6.修改checkbox及条款",
                "7.增加第三方登录等控件",
                "8.修改slogan样式",
                "关闭"
        };
        // getData returns the adapter's own list, so adding rows before setAdapter needs no change
        // notification.
        mMenuAdapter.getData().addAll(Arrays.asList(items));
        getBinding().lvMenu.setAdapter(mMenuAdapter);

        // Tapping the button swaps it for the menu, and tapping the page body swaps them back.
        getBinding().fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBinding().fab.setVisibility(View.GONE);
                getBinding().lvMenu.setVisibility(View.VISIBLE);
            }
        });
        getBinding().layoutBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBinding().fab.setVisibility(View.VISIBLE);
                getBinding().lvMenu.setVisibility(View.GONE);
            }
        });
        getBinding().tvResetDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // initSDK runs before performConfig so the theme config is rebuilt from
                // preferences before any view reads it.
                Utils.resetDefault();
                initSDK();
                performConfig();
                ToastUtils.toastShort("已恢复默认设置");
            }
        });
    }

    /**
     * Runs on first show and on every return from a config screen, so edits saved there are
     * applied each time the page becomes visible.
     */
    @Override
    protected void onResume() {
        super.onResume();

        //初始化SDK
        initSDK();
        //按照开发者的配置，对界面进行相应的效果设置
        performConfig();
    }

    /**
     * Turns on debug mode and SMS auth, gives the helper a theme config built from saved
     * preferences, sets the third-party row's visibility from its flags and creates the clause
     * dialogs that performConfig's spans open.
     */
    private void initSDK() {
        AuthnHelper.setDebugMode(true);
        mAuthnHelper = AuthnHelper.getInstance(getContext().getApplicationContext());
        //设置短信认证开关
        mAuthnHelper.SMSAuthOn(true);
        mAuthnHelper.setAuthThemeConfig(Utils.getAuthThemeConfigBuilderFromSp().build());

        //第三方登录
        boolean thirdLogin = SpUtils.getBool("IS_USE_THIRD_LOGIN", false);
        // With no saved values the third-party row stays hidden; once it is enabled, layout_wechat
        // shows by default and layout_qq does not.
        boolean thirdLoginWechat = SpUtils.getBool("IS_USE_THIRD_WECHAT", true);
        boolean thirdLoginQQ = SpUtils.getBool("IS_USE_THIRD_QQ", false);
        if (thirdLogin) {
            getBinding().layoutThird.setVisibility(View.VISIBLE);
            getBinding().layoutThird.findViewById(R.id.layout_wechat).setVisibility(thirdLoginWechat ? View.VISIBLE : View.GONE);
            getBinding().layoutThird.findViewById(R.id.layout_qq).setVisibility(thirdLoginQQ ? View.VISIBLE : View.GONE);
        } else {
            getBinding().layoutThird.setVisibility(View.GONE);
        }

        mScDialog = new PrivateClauseDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar, "http://wap.cmpassport.com/resources/html/contract.html");
        // On the first back press the dialog dismisses itself, and returning false leaves the key
        // event unconsumed so normal handling still runs.
        mScDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0) {
                    mScDialog.dismiss();
                }
                return false;
            }
        });

        // The custom-clause dialog is created only when a clause URL is configured; with an empty
        // URL it is not built here.
        if (!TextUtils.isEmpty(AuthnHelper.getInstance(getContext()).getAuthThemeConfig().getClauseUrl())) {
            mUserScDialog = new PrivateClauseDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar, AuthnHelper.getInstance(getContext()).getAuthThemeConfig().getClauseUrl());
            mUserScDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK
                            && event.getRepeatCount() == 0) {
                        mUserScDialog.dismiss();
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Copies each theme value onto its view, builds the clause text with clickable spans and then
     * applies vertical offsets through doSetAuthViewY.
     */
    private void performConfig() {
        //标题栏
        try {
            // If reading the navigation color throws, the bar falls back to the fixed opaque color
            // 0xff0086D0.
            getBinding().titleBar.setBackgroundColor(AuthnHelper.getInstance(getContext()).getAuthThemeConfig().getNavColor());
        } catch (Exception e) {
            getBinding().titleBar.setBackgroundColor(0xff0086D0);
        }
        getBinding().titleBar.setCenterText(AuthnHelper.getInstance(getContext()).getAuthThemeConfig().getNavText());
        try {
            // The configured image name is resolved to a drawable resource id; if that throws, the
            // name umcsdk_return_bg is used instead.
            getBinding().titleBar.setLeftIcon(Utils.getIdentifierDrawable(FakeAuthActivity.this, AuthnHelper.getInstance(getContext()).getAuthThemeConfig().getNavReturnImgPath()));
        } catch (Exception e) {
            getBinding().titleBar.setLeftIcon(Utils.getIdentifierDrawable(FakeAuthActivity.this, "umcsdk_return_bg"));
        }

        ViewGroup.LayoutParams layoutParams = getBinding().fakeLogoImage.getLayoutParams();
        // Logo width and height are configured in dp and converted to pixels, and the params
        // object is changed in place.
        layoutParams.width = Utils.dp2px(AuthnHelper.getInstance(getContext()).getAuthThemeConfig().getLogoWidth());
        layoutParams.height = Utils.dp2px(AuthnHelper.getInstance(getContext()).getAuthThemeConfig().getLogoHeight());
        //logo配置
        try {
            getBinding().fakeLogoImage.setBackgroundResource(Utils.getIdentifierDrawable(FakeAuthActivity.this, AuthnHelper.getInstance(getContext()).getAuthThemeConfig().getLogoImgPath()));
        } catch (Exception e) {
            getBinding().fakeLogoImage.setBackgroundResource(Utils.getIdentifierDrawable(FakeAuthActivity.this, "umcsdk_mobile_logo"));
        }
        // INVISIBLE rather than GONE keeps the logo's space, so views below it do not move when it
        // is hidden.
        getBinding().fakeLogoImage.setVisibility(AuthnHelper.getInstance(getContext()).getAuthThemeConfig().isLogoHidden() ? View.INVISIBLE : View.VISIBLE);

        //切换账号
        //切换账号是否隐藏
        getBinding().tvSwitch.setVisibility(AuthnHelper.getInstance(getContext()).getAuthThemeConfig().isSwitchAccHidden() ? View.INVISIBLE : View.VISIBLE);
        //切换账号颜色
        try {
            getBinding().tvSwitch.setTextColor(AuthnHelper.getInstance(getContext()).getAuthThemeConfig().getSwitchAccTextColor());
        } catch (Exception e) {
            getBinding().tvSwitch.setTextColor(0x5292D9);
        }

        //授权页号码配置
        try {
            // Both number views share the configured color, and if reading it fails both become
            // transparent.
            getBinding().mobileNumber.setTextColor(AuthnHelper.getInstance(getContext()).getAuthThemeConfig().getNumberColor());
            getBinding().fakePhoneTv.setTextColor(AuthnHelper.getInstance(getContext()).getAuthThemeConfig().getNumberColor());
        } catch (Exception e) {
            getBinding().fakePhoneTv.setTextColor(Color.TRANSPARENT);
            getBinding().mobileNumber.setTextColor(Color.TRANSPARENT);
        }


        //登录按钮配置
        getBinding().fakeAuthLoginBtn.setText(AuthnHelper.getInstance(getContext()).getAuthThemeConfig().getLogBtnText());
        try {
            getBinding().fakeAuthLoginBtn.setTextColor(AuthnHelper.getInstance(getContext()).getAuthThemeConfig().getLogBtnTextColor());
        } catch (Exception e) {
            getBinding().fakeAuthLoginBtn.setTextColor(0xffffff);
        }
        // The background is a state list from getLogBtnBackgroundDrawable, with normal, pressed
        // and disabled shades.
        getBinding().fakeAuthLoginBtn.setBackgroundDrawable(getLogBtnBackgroundDrawable());

        //slogan配置
        try {
            getBinding().tvSlogan.setTextColor(AuthnHelper.getInstance(getContext()).getAuthThemeConfig().getSloganTextColor());
        } catch (Exception e) {
            getBinding().tvSlogan.setTextColor(0x666666);
        }

        //协议条款
        String mPrivacy = getClauseText();

        //blockUrl 包起来的区域点击跳转到运营商提供的《中国移动认证服务条款》
        SpannableString privacyString = new SpannableString(mPrivacy);
        // The fixed text before any custom clause is 14 characters: two leading characters, then
        // the bracketed title at indices 2 through 13. A span over 2..14 therefore covers that
        // title with both brackets.
        final int blockLenth = 14;
        /**协议栏基准文字颜色**/
        getBinding().fakePrivateIdentify.setTextColor(AuthnHelper.getInstance(getContext()).getAuthThemeConfig().getClauseBaseColor());
        ClickableSpan blockClick;

        int tag_start, tag_end;
        // With a clause name the text holds two titles and gets two spans, one for the fixed
        // clause and one for the custom clause; without a name only the fixed-clause span is set.
        if (!TextUtils.isEmpty(AuthnHelper.getInstance(getContext()).getAuthThemeConfig().getClauseName())) {
            // Draws the link without an underline in the configured clause color, and opens the
            // fixed-clause dialog if it is not already showing.
            blockClick = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    try {
                        ds.setColor(AuthnHelper.getInstance(getContext()).getAuthThemeConfig().getClauseColor());
                    } catch (Exception e) {
                        ds.setColor(0x0bbe06);
                    }
                }

                @Override
                public void onClick(View view) {
                    if (mScDialog != null && !mScDialog.isShowing()) {
                        mScDialog.show();
                    }
                }
            };

            //其他条款的设置跳转
            ClickableSpan authClick = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    try {
                        ds.setColor(AuthnHelper.getInstance(getContext()).getAuthThemeConfig().getClauseColor());
                    } catch (Exception e) {
                        ds.setColor(0x0bbe06);
                    }
                }

                @Override
                public void onClick(View view) {
                    if (mUserScDialog != null && !mUserScDialog.isShowing()) {
                        mUserScDialog.show();
                    }
                }
            };

            // Searching from blockLenth skips the first bracketed title, so these indices find the
            // brackets getClauseText puts around the custom clause name.
            tag_start = mPrivacy.indexOf("《", blockLenth);
            // Example: with clause name "X" the text ends "和《X》", and index 14 is "和". So
            // tag_start is 15 and tag_end is 17 + 1 = 18, which covers "《X》".
            tag_end = mPrivacy.indexOf("》", blockLenth) + 1;

            privacyString.setSpan(authClick, tag_start, tag_end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        } else {
            blockClick = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    try {
                        ds.setColor(AuthnHelper.getInstance(getContext()).getAuthThemeConfig().getClauseColor());
                    } catch (Exception e) {
                        ds.setColor(0xff0bbe06);
                    }
                }


                @Override
                public void onClick(View view) {
                    if (mScDialog != null && !mScDialog.isShowing()) {
                        mScDialog.show();
                    }
                }
            };
        }

        // This is set in both branches, so the fixed title is clickable whether or not a custom
        // clause is present.
        privacyString.setSpan(blockClick, 2, blockLenth, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        getBinding().fakePrivateIdentify.setText(privacyString);
        // LinkMovementMethod is needed for taps to reach a ClickableSpan's onClick, and the
        // transparent highlight stops a colored box from showing over a tapped link.
        getBinding().fakePrivateIdentify.setLineSpacing(10, 1.0f);
        getBinding().fakePrivateIdentify.setHighlightColor(getResources().getColor(android.R.color.transparent));
        getBinding().fakePrivateIdentify.setMovementMethod(LinkMovementMethod.getInstance());

        //checkBox设置
        try {
            getBinding().fakeCapabilityCheckbox.setBackgroundResource(Utils.getIdentifierDrawable(FakeAuthActivity.this, AuthnHelper.getInstance(getContext()).getAuthThemeConfig().getCheckedImgPath()));
        } catch (Exception e) {
            getBinding().fakeCapabilityCheckbox.setBackgroundResource(Utils.getIdentifierDrawable(FakeAuthActivity.this, "umcsdk_check_image"));
        }

        //设置自定义控件的位置
        doSetAuthViewY();
    }

    /**
     * Pushes each block down by its configured Y offset, converted from dp to pixels. The login
     * button and the clause row also pass 58 dp for the other two margins, while the rest pass 0.
     */
    private void doSetAuthViewY() {
        Utils.setMarginTop(getBinding().fakeLogoImage, Utils.dp2px(getContext(), AuthnHelper.getInstance(getContext()).getAuthThemeConfig().getLogoOffsetY()), 0, 0);
        Utils.setMarginTop(getBinding().fakeAuthSecurityPhone, Utils.dp2px(getContext(), AuthnHelper.getInstance(getContext()).getAuthThemeConfig().getNumFieldOffsetY()), 0, 0);
        Utils.setMarginTop(getBinding().fakeAuthLoginBtn, Utils.dp2px(getContext(), AuthnHelper.getInstance(getContext()).getAuthThemeConfig().getLogBtnOffsetY()), Utils.dp2px(getContext(), 58), Utils.dp2px(getContext(), 58));
        Utils.setMarginTop(getBinding().fakeAuthClauseQIYLayout, Utils.dp2px(getContext(), AuthnHelper.getInstance(getContext()).getAuthThemeConfig().getPrivacyOffsetY()), Utils.dp2px(getContext(), 58), Utils.dp2px(getContext(), 58));
        Utils.setMarginTop(getBinding().tvSlogan, Utils.dp2px(getContext(), AuthnHelper.getInstance(getContext()).getAuthThemeConfig().getSloganOffsetY()), 0, 0);
    }

    /**
     * The fixed prefix here must stay 14 characters long, because performConfig hardcodes that
     * length for the first span and as the search start for the second.
     */
    private String getClauseText() {
        String clauseText;

        if (!TextUtils.isEmpty(AuthnHelper.getInstance(getContext()).getAuthThemeConfig().getClauseName())) {
            clauseText = "同意《中国移动认证服务条款》和《" + AuthnHelper.getInstance(getContext()).getAuthThemeConfig().getClauseName() + "》";
        } else {
            clauseText = "同意《中国移动认证服务条款》";

        }
        return clauseText;
    }

    /**
     * Builds rounded backgrounds (radius 70) for three states from the configured button color, or
     * from the fixed color 0xff077bcd if reading it throws.
     */
    public StateListDrawable getLogBtnBackgroundDrawable() {

        try {
            final int defaultColor = AuthnHelper.getInstance(getContext()).getAuthThemeConfig().getLogBtnBackground();

            GradientDrawable gradientDrawableNormal = new GradientDrawable();
            gradientDrawableNormal.setColor(defaultColor);
            gradientDrawableNormal.setStroke(0, defaultColor);
            gradientDrawableNormal.setCornerRadius(70);

            // An opaque color is a negative int, so the remainder leaves it unchanged and the
            // subtraction lowers only the alpha byte. For example, 0xff077bcd becomes 0xed077bcd
            // when pressed and 0x98077bcd when disabled.
            int pressedColor = (defaultColor % 0x1000000) - 0x12000000;
            int disEnableColor = (defaultColor % 0x1000000) - 0x67000000;

            GradientDrawable gradientDrawablePress = new GradientDrawable();
            gradientDrawablePress.setColor(pressedColor);
            gradientDrawablePress.setStroke(0, pressedColor);
            gradientDrawablePress.setCornerRadius(70);

            GradientDrawable gradientDrawableEnable = new GradientDrawable();
            gradientDrawableEnable.setColor(disEnableColor);
            gradientDrawableEnable.setStroke(0, disEnableColor);
            gradientDrawableEnable.setCornerRadius(70);

            // StateListDrawable uses the first matching entry. An enabled, unpressed button gets
            // the normal shade, any pressed button gets the pressed shade even when disabled, and
            // a disabled, unpressed button gets the disabled shade.
            final int[][] stateSet = new int[][]{new int[]{-android.R.attr.state_pressed, android.R.attr.state_enabled}, new int[]{android.R.attr.state_pressed}, new int[]{-android.R.attr.state_enabled}};

            StateListDrawable background = new StateListDrawable();
            background.addState(stateSet[0], gradientDrawableNormal);

            background.addState(stateSet[1], gradientDrawablePress);

            background.addState(stateSet[2], gradientDrawableEnable);

            return background;
        } catch (Exception e) {

            // Same three-state layout as above, with the pressed and disabled alphas written out
            // as 0xee and 0x99.
            final int defaultColor = 0xff077bcd;

            GradientDrawable gradientDrawableNormal = new GradientDrawable();
            gradientDrawableNormal.setColor(defaultColor);
            gradientDrawableNormal.setStroke(0, defaultColor);
            gradientDrawableNormal.setCornerRadius(70);

            int pressedColor = 0xee077bcd;
            int disEnableColor = 0x99077bcd;

            GradientDrawable gradientDrawablePress = new GradientDrawable();
            gradientDrawablePress.setColor(pressedColor);
            gradientDrawablePress.setStroke(0, pressedColor);
            gradientDrawablePress.setCornerRadius(70);

            GradientDrawable gradientDrawableEnable = new GradientDrawable();
            gradientDrawableEnable.setColor(disEnableColor);
            gradientDrawableEnable.setStroke(0, disEnableColor);
            gradientDrawableEnable.setCornerRadius(70);

            final int[][] stateSet = new int[][]{new int[]{-android.R.attr.state_pressed, android.R.attr.state_enabled}, new int[]{android.R.attr.state_pressed},
                    new int[]{-android.R.attr.state_enabled}};

            StateListDrawable background = new StateListDrawable();
            background.addState(stateSet[0], gradientDrawableNormal);

            background.addState(stateSet[1], gradientDrawablePress);

            background.addState(stateSet[2], gradientDrawableEnable);

            return background;
        }

    }

    /**
     * Holds the menu labels and turns each row into a click target whose position selects an
     * action.
     */
    private class MenuAdapter extends BaseAdapter {

        private List<String> mData = new ArrayList<>();

        /**
         * Returns the live backing list rather than a copy, so callers edit the rows directly.
         */
        public List<String> getData() {
            return mData;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public String getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new TextView is built on every call, and convertView is not reused.
            TextView textView = new TextView(getContext());
            textView.setText(getItem(position));
            int padding = Utils.dp2px(15);
            textView.setTextColor(0xffffffff);
            textView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(padding, padding, padding, padding);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Positions follow the items array from onCreate: 0 shows the guide dialog, 1
                    // to 8 start config activities, and 9 hides the menu and shows the button
                    // again.
                    switch (position) {
                        case 0:
                            if (mUserGuideDialog != null) {
                                mUserGuideDialog.show();
                            }
                            break;
                        case 1:
                            Intent intent1 = new Intent(getContext(), ConfigNavActivity.class);
                            getContext().startActivity(intent1);
                            break;
                        case 2:
                            Intent intent2 = new Intent(getContext(), ConfigLogoActivity.class);
                            getContext().startActivity(intent2);
                            break;
                        case 3:
                            Intent intent3 = new Intent(getContext(), ConfigNumberActivity.class);
                            getContext().startActivity(intent3);
                            break;
                        case 4:
                            Intent intent4 = new Intent(getContext(), ConfigSwitchActivity.class);
                            getContext().startActivity(intent4);
                            break;
                        case 5:

                            Intent intent5 = new Intent(getContext(), ConfigLoginBtnActivity.class);
                            getContext().startActivity(intent5);
                            break;
                        case 6:
                            Intent intent6 = new Intent(getContext(), ConfigPrivacyActivity.class);
                            getContext().startActivity(intent6);
                            break;
                        case 7:
                            Intent intent7 = new Intent(getContext(), ConfigThirdPartyActivity.class);
                            getContext().startActivity(intent7);
                            break;
                        case 8:
                            Intent intent8 = new Intent(getContext(), ConfigSloganActivity.class);
                            getContext().startActivity(intent8);
                            break;
                        case 9:
                            // This hides the list as INVISIBLE, while a tap on the body hides it
                            // as GONE.
                            getBinding().fab.setVisibility(View.VISIBLE);
                            getBinding().lvMenu.setVisibility(View.INVISIBLE);
                            break;
                    }
                }
            });
            return textView;
        }
    }
}
