/*
 * Drives the login-button config screen under Robolectric, then builds a fresh preview activity to
 * check that the saved text and colour reach its login button, and that an invalid colour is
 * refused with a toast. A preview is built only after the config screen's save click, so the
 * preview reads the values at creation. Two smaller checks follow: the number screen's
 * switch-account toggle starts checked, and the guide page is packaged as an asset.
 */
package com.cmic.sso.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cmic.sso.databinding.ActivityConfigLoginBtnBinding;
import com.cmic.sso.databinding.ActivityFakeAuthBinding;

import java.io.InputStream;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConfigScreensTest {

    @Test
    public void thePreviewShowsTheLoginButtonTheConfigScreenSaved() {
        // setup() moves the activity through create, start and resume, so the binding's views
        // exist before text is typed into them.
        ActivityController<ConfigLoginBtnActivity> config =
                Robolectric.buildActivity(ConfigLoginBtnActivity.class).setup();
        ActivityConfigLoginBtnBinding screen = config.get().getBinding();
        screen.layoutLogBtnText.getEditText().setText("快速登录");
        // The colour is typed as six hex digits with no '#' and no alpha; the preview later
        // expects 0xffff0000, which is ff0000 with full alpha added.
        screen.layoutLogBtnTextColor.getEditText().setText("ff0000");
        screen.tvSaveConfig.performClick();
        // Only a successful save is expected to close the screen; the invalid-colour test makes no
        // such check.
        assertTrue(config.get().isFinishing());

        ActivityFakeAuthBinding preview =
                Robolectric.buildActivity(FakeAuthActivity.class).setup().get().getBinding();
        assertEquals("快速登录", preview.fakeAuthLoginBtn.getText().toString());
        assertEquals(0xffff0000, preview.fakeAuthLoginBtn.getCurrentTextColor());
    }

    @Test
    public void anInvalidColourIsNotSaved() {
        ActivityController<ConfigLoginBtnActivity> config =
                Robolectric.buildActivity(ConfigLoginBtnActivity.class).setup();
        ActivityConfigLoginBtnBinding screen = config.get().getBinding();
        screen.layoutLogBtnText.getEditText().setText("快速登录");
        screen.layoutLogBtnTextColor.getEditText().setText("red");
        screen.tvSaveConfig.performClick();

        // "red" is not a hex value, so the save is expected to stop at this toast.
        assertEquals("颜色值不合法", ShadowToast.getTextOfLatestToast());
        ActivityFakeAuthBinding preview =
                Robolectric.buildActivity(FakeAuthActivity.class).setup().get().getBinding();
        // The preview still shows its default label, so the button text typed on this screen was
        // not saved either.
        assertEquals("本机号码一键登录", preview.fakeAuthLoginBtn.getText().toString());
    }

    @Test
    public void theNumberScreenOpensWithSwitchAccountShownAsByDefault() {
        assertTrue(Robolectric.buildActivity(ConfigNumberActivity.class).setup().get()
                .getBinding().tbIfShowSwitch.isChecked());
    }

    @Test
    public void theUserGuidePageIsShipped() throws Exception {
        FakeAuthActivity preview = Robolectric.buildActivity(FakeAuthActivity.class).setup().get();
        try (InputStream page = preview.getAssets().open("illustrate.html")) {
            // The "\\A" delimiter makes Scanner return the whole stream as one token;
            // try-with-resources closes the asset stream.
            assertTrue(new Scanner(page, "UTF-8").useDelimiter("\\A").next().contains("<title>使用说明</title>"));
        }
    }
}
