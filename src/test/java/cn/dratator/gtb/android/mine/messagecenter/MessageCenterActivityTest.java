/*
 * Robolectric tests that drive the message center, the money record list and the about screen
 * against the backend held by a MineTestSupport instance. Each test seeds backend state (stored
 * messages, an account record, or a fresh SMS registration), logs in through the support object
 * and starts a screen. It then polls with await until the fragments that load from the backend
 * reach the expected entry count, and only then asserts on their data. The find helper reaches
 * pages inside an activity by class and optional TYPE argument. tearDown closes the support object
 * after every test.
 */
package cn.dratator.gtb.android.mine.messagecenter;

import static cn.dratator.gtb.android.TestBackend.await;
import static cn.dratator.gtb.android.mine.MineTestSupport.started;
import static cn.dratator.gtb.android.mine.MineTestSupport.toast;
import static org.junit.Assert.assertEquals;

import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.MineRoutes;
import backend.User;
import cn.dratator.gtb.android.BuildConfig;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.databinding.ActivityAboutUsBinding;
import cn.dratator.gtb.android.databinding.FragmentHnclMineBinding;
import cn.dratator.gtb.android.login.smsregister.smsregisterone.SmsRegisterOneActivity;
import cn.dratator.gtb.android.login.smsregister.smsregistertwo.SmsRegisterTwoActivity;
import cn.dratator.gtb.android.mine.HnclMineFragment;
import cn.dratator.gtb.android.mine.MineTestSupport;
import cn.dratator.gtb.android.mine.aboutus.AboutUsActivity;
import cn.dratator.gtb.android.mine.moneyrecord.MoneyRecordActivity;
import cn.dratator.gtb.android.mine.moneyrecord.MoneyRecordBean;
import cn.dratator.gtb.android.mine.moneyrecord.MoneyRecordFragment;
import cn.dratator.gtb.android.trade.traderecord.TradeRecordActivity;
import cn.dratator.gtb.android.user.UserManager;

/** The message center, the money records and the about page. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityTest {

    /**
     * JUnit makes a new test instance for each test method, so every test gets its own support
     * object.
     */
    private final MineTestSupport support = new MineTestSupport();

    @After
    public void tearDown() {
        support.close();
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F find(FragmentActivity screen, Class<F> type, String arg) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // The cast below is backed by isInstance on the same fragment. When arg is non-null
            // the fragment must have been given arguments, and a fragment whose TYPE is null
            // simply does not match because equals is called on arg.
            if (type.isInstance(f) && (arg == null || arg.equals(f.getArguments().getString("TYPE")))) {
                return (F) f;
            }
        }
        return null;
    }

    @Test
    public void messagesAreListedNewestFirstAndATradeNoticeOpensTheTradeRecords() throws Exception {
        User user = support.newUser(0);
        // The second stored message is expected at index 0 below, so the list must come back
        // newest first.
        MineTestSupport.state().message(user, "1001", "买入成交", "您的买入委托已成交");
        MineTestSupport.state().message(user, "1001", "卖出成交", "您的卖出委托已成交");
        support.login(user);

        MessageCenterActivity screen = support.start(MessageCenterActivity.class);
        // find is called again inside the condition because the fragment may not exist until the
        // activity's fragment transaction runs, and the size check waits for the backend answer to
        // be bound.
        await(() -> find(screen, MessageCenterFragment.class, null) != null
                && find(screen, MessageCenterFragment.class, null).getDatas().size() == 2);
        MessageCenterFragment messages = find(screen, MessageCenterFragment.class, null);
        assertEquals("卖出成交", messages.getDatas().get(0).title);
        // A null view is passed, so the position alone picks the message. Clicking the first entry
        // must start TradeRecordActivity.
        messages.onItemClick(null, 0);
        started(TradeRecordActivity.class);
    }

    @Test
    public void aNewUserIsToldOfTheRegistrationAndTheUnreadCountShowsIt() throws Exception {
        String phone = "13800009001";
        // Registers a new user through both SMS screens and reads the code from backend state, so
        // the account exists only by way of the app's own registration path.
        SmsRegisterOneActivity one = support.start(SmsRegisterOneActivity.class);
        ((TextView) one.findViewById(R.id.etPhone)).setText(phone);
        one.findViewById(R.id.tvNext).performClick();
        await(() -> MineTestSupport.server().state().lastSmsCode(phone) != null);
        MineTestSupport.later(100);
        // started returns the intent the first screen launched, and support.start turns it into
        // the real code entry screen with its extras.
        SmsRegisterTwoActivity two = support.start(started(SmsRegisterTwoActivity.class));
        ((TextView) two.findViewById(R.id.etCode)).setText(MineTestSupport.server().state().lastSmsCode(phone));
        two.findViewById(R.id.tvNext).performClick();
        await(UserManager::isLogin);

        FragmentHnclMineBinding mine = DataBindingUtil.getBinding(support.show(new HnclMineFragment()).getView());
        // Waits until the parent of the message label shows 1, the unread message that
        // registration created.
        await(() -> MineTestSupport.shows((View) mine.tvMessage.getParent(), "1"));
        MessageCenterActivity screen = support.start(MessageCenterActivity.class);
        await(() -> find(screen, MessageCenterFragment.class, null) != null
                && find(screen, MessageCenterFragment.class, null).getDatas().size() == 1);
        assertEquals("注册成功", find(screen, MessageCenterFragment.class, null).getDatas().get(0).title);
    }

    @Test
    public void withdrawalsAreListedAsMoneyOut() throws Exception {
        User user = support.newUser(0);
        // A record of type "2" and amount 200 goes straight into the backend account; the withdraw
        // tab is expected to show it as -200.00.
        MineTestSupport.mine().account(user).records.add(new MineRoutes.Record("2", 200));
        support.login(user);

        MoneyRecordActivity screen = support.start(MoneyRecordActivity.class);
        await(() -> find(screen, MoneyRecordFragment.class, MoneyRecordFragment.TYPE_WITHDRAW) != null
                && find(screen, MoneyRecordFragment.class, MoneyRecordFragment.TYPE_WITHDRAW).getDatas().size() == 1);
        MoneyRecordBean.ResultBean record = find(screen, MoneyRecordFragment.class, MoneyRecordFragment.TYPE_WITHDRAW).getDatas().get(0);
        assertEquals("-200.00", record.getAmount());
    }

    @Test
    public void aboutUsShowsTheVersionAndFindsItUpToDate() throws Exception {
        // No login is needed here; the version line is prefixed text plus
        // BuildConfig.VERSION_NAME, and the update check must end in the up-to-date toast.
        AboutUsActivity screen = support.start(AboutUsActivity.class);
        ActivityAboutUsBinding b = MineTestSupport.binding(screen);
        assertEquals("版本号：" + BuildConfig.VERSION_NAME, b.tvVersion.getText().toString());
        b.tvCheckUpdate.performClick();
        await(() -> "当前已是最新版本".equals(toast()));
    }
}
