/*
 * Tests the Mine fragment and a second Mine activity against the backend state. Each test seeds a
 * user's money, points, invitations, vouchers or messages before logging in, then waits for the
 * bound text views to show those values. The tests cover the entry views that open their screens,
 * the logged-out placeholders and login redirect, a daily sign-in that pays points once, and how
 * opening the message center clears the unread count. A MineTestSupport per test is closed in
 * tearDown.
 */
package cn.dratator.gtb.android.mine;

import static cn.dratator.gtb.android.TestBackend.await;
import static cn.dratator.gtb.android.mine.MineTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.HomeRoutes;
import backend.TradeRoutes;
import backend.User;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.databinding.ActivitySlclMineBinding;
import cn.dratator.gtb.android.databinding.FragmentHnclMineBinding;
import cn.dratator.gtb.android.login.NewLoginActivity;
import cn.dratator.gtb.android.mine.aboutus.AboutUsActivity;
import cn.dratator.gtb.android.mine.bankcard.BankCardActivity;
import cn.dratator.gtb.android.mine.dialog.SignInDialog;
import cn.dratator.gtb.android.mine.dialog.SigninSuccessDialog;
import cn.dratator.gtb.android.mine.messagecenter.MessageCenterActivity;
import cn.dratator.gtb.android.mine.personaldata.PersonalDataActivity;
import cn.dratator.gtb.android.mine.recharge.RechargeActivity;
import cn.dratator.gtb.android.mine.voucher.VoucherActivity;
import cn.dratator.gtb.android.mine.withdrawal.WithdrawalActivity;

@RunWith(RobolectricTestRunner.class)
public class HnclMineFragmentTest {

    private final MineTestSupport support = new MineTestSupport();

    @After
    public void tearDown() {
        support.close();
    }

    @Test
    public void showsTheUserAndLeadsToEachService() throws Exception {
        // All seeding happens before login and before the fragment is shown, so the fragment's
        // first load already sees the points, invitations, voucher and message.
        User user = support.newUser(1000);
        user.points = 120;
        MineTestSupport.mine().account(user).invited = 3;
        TradeRoutes.addVoucher(MineTestSupport.server().state(), user, "0", 1000, "2,5", "50");
        MineTestSupport.state().message(user, "1001", "成交通知", "您的买入委托已成交");
        support.login(user);

        HnclMineFragment mine = support.show(new HnclMineFragment());
        FragmentHnclMineBinding b = DataBindingUtil.getBinding(mine.getView());
        // The unread count is searched anywhere under tvMessage's parent, which must be a
        // FrameLayout, not in tvMessage itself. Invitations must read "3" and the voucher count
        // "1" for the single voucher added.
        await(() -> "3".equals(b.tvInvitePeople.getText().toString()) && "1".equals(b.tvVoucherNumber.getText().toString())
                && b.tvMessage.getParent() instanceof FrameLayout && MineTestSupport.shows((View) b.tvMessage.getParent(), "1"));
        assertTrue(MineTestSupport.shows(b.getRoot(), user.nickname));
        // With a user logged in, the login prompt is hidden.
        assertEquals(View.GONE, b.tvLogin.getVisibility());
        assertEquals("120", b.tvInteger.getText().toString());
        assertEquals("LV1", b.textviewLevel.getText().toString());

        // The two arrays are parallel: entries[i] must start screens[i], so a new entry needs its
        // screen at the same index.
        View[] entries = {b.flHead, b.tvRecharge, b.tvWithdrawal, b.tvBankCard, b.flVoucher, b.tvAboutUs};
        Class<?>[] screens = {PersonalDataActivity.class, RechargeActivity.class, WithdrawalActivity.class,
                BankCardActivity.class, VoucherActivity.class, AboutUsActivity.class};
        for (int i = 0; i < entries.length; i++) {
            entries[i].performClick();
            started(screens[i]);
        }
        b.tvMessage.performClick();
        started(MessageCenterActivity.class);
        // Opening the message center is expected to mark the seeded message read on the backend,
        // bringing the unread count to 0.
        await(() -> HomeRoutes.of(MineTestSupport.server()).unreadOf(user) == 0);
    }

    @Test
    public void loggedOutItShowsNoCountsAndAsksForLogin() {
        HnclMineFragment mine = support.show(new HnclMineFragment());
        FragmentHnclMineBinding b = DataBindingUtil.getBinding(mine.getView());
        assertEquals(View.VISIBLE, b.tvLogin.getVisibility());
        // Logged out, the points field shows "--" instead of a number.
        assertEquals("--", b.tvInteger.getText().toString());
        b.tvWithdrawal.performClick();
        // Withdrawal needs a logged-in user, so a guest is sent to login.
        started(NewLoginActivity.class);
    }

    @Test
    public void signsInOnceADayForPoints() throws Exception {
        // login(0) returns only once the user's voucher status has been read into UserManager.
        User user = support.login(0);
        HnclMineFragment mine = support.show(new HnclMineFragment());
        FragmentHnclMineBinding b = DataBindingUtil.getBinding(mine.getView());
        b.tvSignIn.performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof SignInDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.textviewSignin).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof SigninSuccessDialog);
        // The first sign-in of the day pays 5 points.
        assertEquals(5, user.points);

        // the same day again
        b.tvSignIn.performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof SignInDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.textviewSignin).performClick();
        await(() -> "今日已签到".equals(MineTestSupport.toast()));
        // A second sign-in on the same day is refused with a toast, and the points stay at 5.
        assertEquals(5, user.points);

        // the sign-in's points raise the growth that the level screen shows
        cn.dratator.gtb.android.user.UserManager.downloadUserMoney();
        // The cached user money is stale until downloadUserMoney() reloads it; the test waits for
        // the integral scope to reach the 5 sign-in points before opening the level screen.
        await(() -> "5".equals(cn.dratator.gtb.android.user.UserManager.getUserBean().moneyBean.getIntegralScope()));
        cn.dratator.gtb.android.databinding.ActivityLevelDetailBinding level = MineTestSupport.binding(
                support.start(cn.dratator.gtb.android.score.LevelDetailActivity.class));
        assertEquals("5", level.textviewValue.getText().toString());
    }

    @Test
    public void theShbMineScreenCountsInvitationsAndUnreadMessages() throws Exception {
        User user = support.newUser(0);
        MineTestSupport.mine().account(user).invited = 2;
        MineTestSupport.state().message(user, "1001", "系统通知", "欢迎使用");
        support.login(user);

        SlclMineActivity screen = support.start(SlclMineActivity.class);
        ActivitySlclMineBinding b = MineTestSupport.binding(screen);
        // As seeded, yqhy must show the 2 invitations and xx the 1 unread message.
        await(() -> "2".equals(b.yqhy.getText().toString()) && "1".equals(b.xx.getText().toString()));
        b.tvMessage.performClick();
        started(MessageCenterActivity.class);
        // After the message center opens, xx falls to "0" on the same screen.
        await(() -> "0".equals(b.xx.getText().toString()));
    }
}
