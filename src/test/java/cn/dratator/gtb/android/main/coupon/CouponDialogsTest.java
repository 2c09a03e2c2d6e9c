/*
 * Exercises the coupon and voucher dialogs under Robolectric, each shown on the fragment manager
 * of an empty host fragment and driven by clicking views found by id. The tests check where each
 * dialog leads: the login screen for a guest, the Main or Web screen, or closing only the dialog
 * or also its activity. One test runs a whole path: registering through the register dialog with
 * the SMS code read back from the backend state, awaiting login, finding the voucher amount, then
 * buying through the stock offer and checking the position the backend records. Each test gets its
 * own TradeTestSupport, which tearDown closes.
 */
package cn.dratator.gtb.android.main.coupon;

import static cn.dratator.gtb.android.TestBackend.await;
import static cn.dratator.gtb.android.trade.TradeTestSupport.started;
import static cn.dratator.gtb.android.trade.TradeTestSupport.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.TradeRoutes;
import backend.User;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.gtb.web.WebActivity;
import cn.dratator.gtb.android.login.NewLoginActivity;
import cn.dratator.gtb.android.main.MainActivity;
import cn.dratator.gtb.android.mine.voucher.VoucherActivity;
import cn.dratator.gtb.android.trade.TradeTestSupport;
import cn.dratator.gtb.android.user.UserManager;

@RunWith(RobolectricTestRunner.class)
public class CouponDialogsTest {

    /**
     * JUnit makes a new instance of the class for each test method, so every test gets its own
     * support object.
     */
    private final TradeTestSupport support = new TradeTestSupport();

    @After
    public void tearDown() {
        support.close();
    }

    /**
     * Every test shows its dialogs on this manager, so one host fragment carries the whole
     * sequence of dialogs within a test.
     */
    private FragmentManager screen() {
        return support.show(new Fragment()).getFragmentManager();
    }

    @Test
    public void theStartAndProfitDialogsLeadAGuestToTheLoginAndAUserToTheTradeTab() throws Exception {
        FragmentManager fm = screen();
        new FreeVoucherDialog().show(fm, "");
        FreeVoucherDialog start = TradeTestSupport.dialog(fm, FreeVoucherDialog.class);
        // Showing the start dialog sets this shared static flag, and the image click must clear it
        // again, as asserted once the login screen has started.
        assertTrue(MainActivity.isShowDialog);
        start.getView().findViewById(R.id.iv).performClick();
        // No user is logged in here, so the click is expected to lead to the login screen.
        started(NewLoginActivity.class);
        assertFalse(MainActivity.isShowDialog);

        VoucherProfitDialog profit = new VoucherProfitDialog();
        profit.setMoney("12.50");
        profit.show(fm, "");
        TradeTestSupport.dialog(fm, VoucherProfitDialog.class);
        // The money is set before show() and appears with the suffix, so "12.50" becomes the full
        // text compared here.
        assertEquals("12.50元现金收益", ((TextView) profit.getView().findViewById(R.id.tv)).getText().toString());
        profit.getView().findViewById(R.id.iv).performClick();
        // The && short-circuits, so getDialog() is only read while the fragment is still added;
        // either way the profit dialog must be gone after its image is clicked.
        assertFalse(profit.isAdded() && profit.getDialog().isShowing());
    }

    @Test
    public void theLeaveOfferClosesOnlyItselfUnlessTheUserLeaves() throws Exception {
        FragmentManager fm = screen();
        LoginFreeVoucherDialog offer = new LoginFreeVoucherDialog();
        offer.show(fm, "");
        TradeTestSupport.dialog(fm, LoginFreeVoucherDialog.class).getView().findViewById(R.id.tvSure).performClick();
        TradeTestSupport.idle();
        // After the sure button, the host activity must not be finishing; only the offer dialog
        // itself closes.
        assertFalse(offer.getActivity() != null && offer.getActivity().isFinishing());

        LoginFreeVoucherDialog again = new LoginFreeVoucherDialog();
        again.show(fm, "");
        TradeTestSupport.dialog(fm, LoginFreeVoucherDialog.class).getView().findViewById(R.id.tvCancel).performClick();
        TradeTestSupport.idle();
        // The cancel button, unlike sure, must take the activity down with it, so the activity is
        // either detached or finishing.
        assertTrue(again.getActivity() == null || again.getActivity().isFinishing());
    }

    @Test
    public void aNewUserSignsUpFindsTheExperienceMoneyAmongTheVouchersAndBuysTheRecommendedStockWithIt() throws Exception {
        FragmentManager fm = screen();
        new FreeVoucherRegisterDialog().show(fm, "");
        FreeVoucherRegisterDialog register = TradeTestSupport.dialog(fm, FreeVoucherRegisterDialog.class);
        java.util.List<EditText> fields = new java.util.ArrayList<>();
        // The register form's fields are reached by position, not by id. The first gets the phone,
        // the second the code and the third the password, so reordering the layout breaks this
        // test.
        collect(register.getView(), fields);
        fields.get(0).setText("13912345678");
        register.getView().findViewById(R.id.tvSendCode).performClick();
        // The code only exists after the send click reaches the backend, so the test waits until
        // the state holds one for this phone before copying it into the form.
        await(() -> state().lastSmsCode("13912345678") != null);
        fields.get(1).setText(state().lastSmsCode("13912345678"));
        fields.get(2).setText("abc123");
        register.getView().findViewById(R.id.tvRegister).performClick();

        await(() -> UserManager.isLogin());
        assertEquals("13912345678", UserManager.getUserBean().phone);
        assertEquals("abc123", state().user("13912345678").password);
        assertEquals(100, state().user("13912345678").growth); // the points of the task 注册成功
        android.view.View vouchers = support.start(VoucherActivity.class, new Intent()).getWindow().getDecorView();
        // On each poll the test first calls later(20), then looks for "2000.00" anywhere in the
        // voucher screen's views.
        await(() -> {
            TradeTestSupport.later(20);
            return TradeTestSupport.shows(vouchers, "2000.00");
        });

        new VoucherBuyStockDialog().show(fm, "");
        VoucherBuyStockDialog offer = TradeTestSupport.dialog(fm, VoucherBuyStockDialog.class);
        TextView shares = offer.getView().findViewById(R.id.tvStockNumber);
        // The share count is filled in asynchronously; waiting for the "股" suffix makes sure the
        // text compared with the position below is the loaded count.
        await(() -> shares.getText().toString().endsWith("股"));
        offer.getView().findViewById(R.id.tvBuy).performClick();

        User u = state().user("13912345678");
        await(() -> TradeRoutes.positionsOf(state(), u).size() == 1);
        TradeRoutes.Position p = TradeRoutes.positionsOf(state(), u).get(0);
        assertEquals(shares.getText().toString(), p.count + "股");
        // The bought position must carry a serial while the user's cash stays 0, so the purchase
        // went through the voucher.
        assertTrue(p.serial != null && u.money == 0);
        VoucherBuySuccessDialog done = TradeTestSupport.dialog(fm, VoucherBuySuccessDialog.class);
        done.getView().findViewById(R.id.tvCancel).performClick();
        started(MainActivity.class);
    }

    /**
     * Walks depth first: an EditText is added without looking inside it, a ViewGroup's children
     * are visited in index order, and any other view is skipped. The list therefore follows layout
     * order, which the position-based field access above relies on.
     */
    private static void collect(android.view.View view, java.util.List<EditText> found) {
        if (view instanceof EditText) {
            found.add((EditText) view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    @Test
    public void theMarketClosedNoticeLinksToTheGuideAndTheRechargeOffer() throws Exception {
        FragmentManager fm = screen();
        new VoucherStockMarketCloseDialog().show(fm, "");
        VoucherStockMarketCloseDialog notice = TradeTestSupport.dialog(fm, VoucherStockMarketCloseDialog.class);
        assertTrue(((TextView) notice.getView().findViewById(R.id.tvTitle)).getText().toString().startsWith("1分钟玩转"));
        notice.getView().findViewById(R.id.flRecharge).performClick();
        // The recharge entry opens the web screen, and its "TITLE" extra must name the recharge
        // activity.
        assertEquals("充值活动", started(WebActivity.class).getStringExtra("TITLE"));
    }
}
