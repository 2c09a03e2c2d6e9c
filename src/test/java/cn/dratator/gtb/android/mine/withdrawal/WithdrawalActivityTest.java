/*
 * Robolectric tests for the withdrawal screen, covering its amount rules and where the money goes.
 * open binds one card to the user, logs in, starts the screen and waits until the bank name shows
 * the card's last four digits, so every test starts with the card loaded. The tests then enter an
 * amount, submit it and poll until the backend balance shows the new figure, and two of them also
 * wait for UserManager's copy.
 */
package cn.dratator.gtb.android.mine.withdrawal;

import static cn.dratator.gtb.android.TestBackend.await;
import static cn.dratator.gtb.android.mine.MineTestSupport.toast;
import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.MineRoutes;
import backend.User;
import cn.dratator.gtb.android.databinding.ActivityWithdrawalBinding;
import cn.dratator.gtb.android.mine.MineTestSupport;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.EventUtils;

@RunWith(RobolectricTestRunner.class)
public class WithdrawalActivityTest {

    private final MineTestSupport support = new MineTestSupport();

    @After
    public void tearDown() {
        support.close();
    }

    /** The withdrawal screen of a logged-in user with this money and one bound card, ready to submit. */
    private ActivityWithdrawalBinding open(User user) throws Exception {
        MineTestSupport.mine().addCard(user, "6222020012345671", "王小明", "110101199003070038");
        support.login(user);
        WithdrawalActivity screen = support.start(WithdrawalActivity.class);
        ActivityWithdrawalBinding b = MineTestSupport.binding(screen);
        MineTestSupport.later(200);
        // The bank name must come to contain the last four digits of the card added above.
        await(() -> b.tvBankName.getText().toString().contains("5671"));
        return b;
    }

    @Test
    public void aWithdrawalTakesTheMoneyFromTheFund() throws Exception {
        User user = support.newUser(500);
        ActivityWithdrawalBinding b = open(user);
        assertEquals("500.00", b.tvAvailableMoney.getText().toString());
        b.etMoney.setText("200");
        b.tvCommit.performClick();

        // Taking 200 from 500 leaves 300 on the backend, and the app's copy shows it as "300.00".
        await(() -> user.money == 300);
        await(() -> "300.00".equals(UserManager.getUserBean().moneyBean.getAmount()));
        // The withdrawal is recorded as type "2" with amount 200, the same form the message center
        // test seeds for a withdrawal.
        MineRoutes.Record record = MineTestSupport.mine().account(user).records.get(0);
        assertEquals("2", record.type);
        assertEquals(200, record.amount, 0);
    }

    @Test
    public void underOneHundredTheWholeBalanceGoesAtOnceAndAboveItEachWithdrawalIsAtLeastOneHundred() throws Exception {
        // Traced with the numbers used: with 80 available, 50 is refused and only all 80 passes,
        // leaving 0; with 150 available, 99.99 is refused and 100 passes, leaving 50.
        User small = support.newUser(80);
        ActivityWithdrawalBinding b = open(small);
        b.etMoney.setText("50");
        b.tvCommit.performClick();
        assertEquals("可提现金额小于100，需一次性全部提现", toast());
        b.etMoney.setText("80");
        b.tvCommit.performClick();
        await(() -> small.money == 0 && "0.00".equals(UserManager.getUserBean().moneyBean.getAmount()));
        // The support object is closed before a second user is set up and is then used again.
        support.close();

        User large = support.newUser(150);
        b = open(large);
        b.etMoney.setText("99.99");
        b.tvCommit.performClick();
        assertEquals("可提现金额大于100，单笔提现需超过100", toast());
        b.etMoney.setText("100");
        b.tvCommit.performClick();
        await(() -> large.money == 50 && "50.00".equals(UserManager.getUserBean().moneyBean.getAmount()));
    }

    @Test
    public void anAlipayChoiceWithNoAlipayAccountLeftWithdrawsToTheCard() throws Exception {
        User user = support.newUser(500);
        ActivityWithdrawalBinding b = open(user);
        // Posts the common event keyed by the screen's simple class name with FLAG_USE_ZFB and
        // false, and waits 200 ms before entering the amount; the withdrawal must still reach the
        // card.
        EventUtils.commonEvent(WithdrawalActivity.class.getSimpleName(), WithdrawalActivity.FLAG_USE_ZFB, false);
        MineTestSupport.later(200);
        b.etMoney.setText("200");
        b.tvCommit.performClick();

        await(() -> user.money == 300);
        assertEquals(200, MineTestSupport.mine().account(user).records.get(0).amount, 0);
    }
}
