/*
 * Robolectric tests for the recharge screen: picking an amount tier and a payment channel, then
 * checking what each channel does. open starts the screen and waits until the tier list holds six
 * entries and the WeChat row carries a tag, and clicks are made only after that. Alipay orders
 * land in the backend account, bank card payments either lead to adding a card or go through the
 * payment SDK activity, and WeChat opens a WebActivity at a URL from Constants.Url.getRechargeUrl.
 * Alipay results are fed into the screen's private mHandler by reflection.
 */
package cn.dratator.gtb.android.mine.recharge;

import static cn.dratator.gtb.android.TestBackend.await;
import static cn.dratator.gtb.android.mine.MineTestSupport.started;
import static cn.dratator.gtb.android.mine.MineTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;

import backend.MineRoutes;
import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.signing.PayInfoHolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import backend.User;
import cn.dratator.gtb.android.databinding.ActivityRechargeBinding;
import cn.dratator.gtb.android.gtb.web.WebActivity;
import cn.dratator.gtb.android.mine.MineTestSupport;
import cn.dratator.gtb.android.mine.newaddbankcardone.NewAddBankCardOneActivity;
import cn.dratator.gtb.android.utils.CheckMoneyUtils;
import cn.dratator.gtb.android.utils.Constants;

@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

    private final MineTestSupport support = new MineTestSupport();

    @After
    public void tearDown() {
        support.close();
    }

    private RechargeActivity open(ActivityRechargeBinding[] binding) throws Exception {
        // The binding is returned through the one-element array so the caller gets both it and the
        // screen from one call.
        RechargeActivity screen = support.start(RechargeActivity.class);
        binding[0] = MineTestSupport.binding(screen);
        ActivityRechargeBinding b = binding[0];
        // Both the six tiers and the tag on llWX are set only after the screen's data loads, so
        // tests wait for both.
        await(() -> b.rv.getAdapter().getItemCount() == 6 && b.llWX.getTag() != null);
        return screen;
    }

    @Test
    public void anAlipayOrderIsMadeAndStaysUnpaid() throws Exception {
        // The user starts with 100 so the test can show that a failed payment leaves the balance
        // as it was.
        User user = support.login(100);
        ActivityRechargeBinding[] b = new ActivityRechargeBinding[1];
        open(b);
        b[0].llZFB.performClick();
        assertTrue(b[0].cbZFB.isChecked());
        // With the default tier, submitting via Alipay must leave one unpaid order on the backend
        // and a failure toast on screen.
        b[0].tvRecharge.performClick();

        MineRoutes.Account account = MineTestSupport.mine().account(user);
        await(() -> account.unpaidOrders.size() == 1 && "支付失败".equals(toast()));
        // The order map's values are copied into a list to compare with a single 500.0, the
        // default tier amount.
        assertEquals(Collections.singletonList(500.0), new java.util.ArrayList<>(account.unpaidOrders.values()));
        assertEquals(100, user.money, 0);
    }

    @Test
    public void aBankCardPaymentWithoutACardAddsOneFirstAndOtherChannelsOpenTheirPage() throws Exception {
        support.login(0);
        ActivityRechargeBinding[] b = new ActivityRechargeBinding[1];
        open(b);
        // With no saved card, the bank card row shows generic text, and paying starts the add-card
        // screen carrying "500" under RechargeActivity.MONEY.
        assertEquals("银联官方页面安全支付", b[0].tvCardInfo.getText().toString());
        b[0].llYL.performClick();
        b[0].tvRecharge.performClick();
        assertEquals("500", started(NewAddBankCardOneActivity.class).getStringExtra(RechargeActivity.MONEY));

        // Switching to WeChat with the same tier opens the web page built from channel "WX" and
        // amount "500".
        b[0].llWX.performClick();
        b[0].tvRecharge.performClick();
        Intent page = started(WebActivity.class);
        assertEquals(Constants.Url.getRechargeUrl("WX", "500"), page.getStringExtra("URL"));
    }

    @Test
    public void aBankCardPaymentGoesThroughThePaymentSdkAndIsRefused() throws Exception {
        User user = support.login(100);
        // With a card on file, the same bank card click goes to the payment SDK instead of the
        // add-card screen.
        MineTestSupport.mine().addCard(user, "6222021234567890123", "张三", "110101199003077777");
        ActivityRechargeBinding[] b = new ActivityRechargeBinding[1];
        open(b);
        b[0].llYL.performClick();
        b[0].tvRecharge.performClick();
        // The SDK screen is taken from the application's started-activity queue, so the test waits
        // until an intent is queued.
        await(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        BaseActivity sdk = support.start(started(BaseActivity.class));
        // The pay request is found through the key the SDK activity holds and must carry a
        // non-empty order number.
        assertFalse(PayInfoHolder.get(sdk.payInfoKey).getPayRequest().no_order.isEmpty());

        // the gateway stand-in refuses; the SDK closes and the screen shows the refusal
        await(() -> sdk.isFinishing() && "支付通道未开通，本次未支付".equals(toast()));
        // The refusal leaves the starting balance of 100 untouched.
        assertEquals(100, user.money, 0);
    }

    @Test
    public void aCustomAmountMustLieWithinTheTierLimits() throws Exception {
        support.login(0);
        ActivityRechargeBinding[] b = new ActivityRechargeBinding[1];
        RechargeActivity screen = open(b);
        // Position 5 is the last of the six tiers, the one that reveals the amount input.
        screen.onItemClick(null, 5);
        assertEquals(View.VISIBLE, b[0].llInputMoney.getVisibility());
        b[0].llWX.performClick();
        // Values just under 10.00 and just over 50000.00 get the same range toast, while 10 passes
        // and reaches the WeChat page with amount "10".
        for (String money : new String[]{"9.99", "50000.01"}) {
            b[0].et.setText(money);
            b[0].tvRecharge.performClick();
            assertEquals("充值金额不能大于50000.00或者小于10.00", toast());
        }
        b[0].et.setText("10");
        b[0].tvRecharge.performClick();
        assertEquals(Constants.Url.getRechargeUrl("WX", "10"), started(WebActivity.class).getStringExtra("URL"));

        // an Alipay order also needs a plain amount with at most two decimals
        assertTrue(CheckMoneyUtils.checkMoney("10.5"));
        assertFalse(CheckMoneyUtils.checkMoney("10.555"));
        assertFalse(CheckMoneyUtils.checkMoney(""));
    }

    @Test
    public void onlyAlipayStatus9000CountsAsPaid() throws Exception {
        support.login(0);
        ActivityRechargeBinding[] b = new ActivityRechargeBinding[1];
        RechargeActivity screen = open(b);
        // Each row holds resultStatus, result text and the expected toast; for 4000 the expected
        // toast equals the result text passed in, while 8000 and 6001 expect other fixed texts.
        String[][] answers = {{"8000", "", "支付结果确认中"}, {"4000", "订单支付失败", "订单支付失败"}, {"6001", "", "支付失败"}};
        for (String[] answer : answers) {
            alipayAnswers(screen, answer[0], answer[1]);
            assertEquals(answer[2], toast());
        }
        // None of those three answers may have opened the success dialog.
        assertFalse(paidShown(screen));
        // Toasts are reset so the next toast read can only come from the 9000 answer.
        ShadowToast.reset();
        alipayAnswers(screen, "9000", "");
        assertEquals("支付成功", toast());
        assertTrue(paidShown(screen));
    }

    private static boolean paidShown(RechargeActivity screen) {
        // Runs pending main looper work so a queued transaction for the success dialog commits,
        // then reports whether any fragment is a RechargeSuccessDialog.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        for (android.support.v4.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof RechargeSuccessDialog) {
                return true;
            }
        }
        return false;
    }

    /** What the Alipay SDK's payV2 answers, handed to the screen as its pay thread does. */
    private static void alipayAnswers(RechargeActivity screen, String status, String result) throws Exception {
        java.util.Map<String, String> map = new java.util.HashMap<>();
        map.put("resultStatus", status);
        map.put("result", result);
        // mHandler is private, so it is read by reflection, and handleMessage is called directly
        // rather than posted, so its work runs before this method returns.
        Field field = RechargeActivity.class.getDeclaredField("mHandler");
        field.setAccessible(true);
        Message msg = new Message();
        msg.obj = map;
        ((Handler) field.get(screen)).handleMessage(msg);
    }
}
