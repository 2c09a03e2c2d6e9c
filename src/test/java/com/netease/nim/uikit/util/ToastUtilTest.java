/*
 * Checks that ToastUtil shows messages through the application passed to AppContext.init, and that
 * each new message becomes the latest toast text.
 */
package com.netease.nim.uikit.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilTest {

    @Test
    public void showsItsToastOnTheApplicationTheAppGaveIt() {
        // init runs before the first showToast, so ToastUtil has an application to show on.
        AppContext.init(RuntimeEnvironment.getApplication());

        ToastUtil.showToast("first");
        assertEquals("first", ShadowToast.getTextOfLatestToast());

        // The one toast is reused: the next message replaces the text on screen.
        ToastUtil.showToast("second");
        assertEquals("second", ShadowToast.getTextOfLatestToast());
    }
}
