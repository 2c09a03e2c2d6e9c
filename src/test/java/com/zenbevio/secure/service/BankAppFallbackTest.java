/*
 * Each test hosts a bank pay service in a plain Robolectric activity, calls pay, and checks that
 * the service's webView became the first child of the content view and loaded the expected URL. No
 * activity may be started, launched must stay false and getPayResult must be null. For the CCB
 * service the order parameters are appended to the URL as a query, and the page's bank-app link is
 * consumed without opening anything.
 */
package com.zenbevio.secure.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import com.zenbevio.secure.service.bank.BankAbcPayService;
import com.zenbevio.secure.service.bank.CcbPayService;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Without the bank app on the device, the bank services show the bank's web page instead. */
@RunWith(RobolectricTestRunner.class)
public class BankAppFallbackTest {

    /**
     * setup() brings the activity to resumed, so its content view exists for the service to add
     * its web view to.
     */
    private static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * assertSame compares identity: the shown view must be the service's own webView, not an equal
     * one.
     */
    private static void assertShown(Activity activity, BasePayService service) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(service.webView, content.getChildAt(0));
    }

    @Test
    public void abcLoadsThePayPageWhenTheBankAppIsMissing() throws Exception {
        Activity activity = host();
        BankAbcPayService service = new BankAbcPayService(activity, "pay-key");
        String url = "https://bank.test/pay?TOKEN=T123&lang=zh";

        // In this environment isInstalled must report false; that is the case that selects the web
        // fallback.
        assertFalse(service.isInstalled());
        service.pay(new JSONObject(), url, new JSONObject());

        assertShown(activity, service);
        // The URL is loaded unchanged, query and TOKEN included.
        assertEquals(url, shadowOf(service.webView).getLastLoadedUrl());
        // getNextStartedActivity returns null when no intent was started from the activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Nothing went to a bank app, so there is no result to poll.
        assertFalse(service.launched);
        assertNull(service.getPayResult());
    }

    @Test
    public void ccbLoadsThePayPageWithTheOrderWhenTheBankAppIsMissing() throws Exception {
        Activity activity = host();
        CcbPayService service = new CcbPayService(activity, "pay-key");
        JSONObject params = new JSONObject().put("ORDERID", "42");

        assertFalse(service.isInstalled());
        service.pay(new JSONObject(), "https://bank.test/ccb", params);

        assertShown(activity, service);
        // The params {"ORDERID":"42"} become "?ORDERID=42" after the base URL.
        assertEquals("https://bank.test/ccb?ORDERID=42", shadowOf(service.webView).getLastLoadedUrl());

        // The page's link into the bank app is taken, but opens nothing without the app.
        assertTrue(((BasePayService) service).handleUrl("mbspay://pay?ORDERID=42"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(service.launched);
        assertNull(service.getPayResult());
    }
}
