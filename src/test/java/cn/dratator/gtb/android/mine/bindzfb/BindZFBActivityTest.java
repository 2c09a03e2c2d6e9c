/*
 * Binds and unbinds an Alipay account from the bank card list, each change confirmed on the common
 * SMS check screen. confirmWithSmsCode checks the type the screen was started with, waits for the
 * code sent to the user's phone, makes sure an empty code keeps the screen open, then enters
 * either the given code or the one the backend recorded. The tests then check the account fields
 * on the backend and what the list shows. Each test closes its MineTestSupport in tearDown.
 */
package cn.dratator.gtb.android.mine.bindzfb;

import static cn.dratator.gtb.android.TestBackend.await;
import static cn.dratator.gtb.android.mine.MineTestSupport.binding;
import static cn.dratator.gtb.android.mine.MineTestSupport.fields;
import static cn.dratator.gtb.android.mine.MineTestSupport.started;
import static cn.dratator.gtb.android.mine.MineTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.MineRoutes;
import backend.State;
import backend.User;
import cn.dratator.gtb.android.databinding.ActivityBankCardBinding;
import cn.dratator.gtb.android.databinding.ActivityBindZfbBinding;
import cn.dratator.gtb.android.databinding.ActivityCommonCheckSmsCodeBinding;
import cn.dratator.gtb.android.mine.MineTestSupport;
import cn.dratator.gtb.android.mine.bankcard.BankCardActivity;
import cn.dratator.gtb.android.mine.commonchecksmscode.CommonCheckSmsCodeActivity;

@RunWith(RobolectricTestRunner.class)
public class BindZFBActivityTest {

    private final MineTestSupport support = new MineTestSupport();

    @After
    public void tearDown() {
        support.close();
    }

    /** The SMS check the screen started (type "4" bind, "5" unbind): enters the code sent and confirms. */
    private CommonCheckSmsCodeActivity confirmWithSmsCode(User user, String type, String code) throws Exception {
        Intent intent = started(CommonCheckSmsCodeActivity.class);
        // Binding passes type "4" and unbinding "5", and a mismatch fails here before any code is
        // entered.
        assertEquals(type, intent.getStringExtra(CommonCheckSmsCodeActivity.TYPE));
        CommonCheckSmsCodeActivity check = support.start(intent);
        ActivityCommonCheckSmsCodeBinding b = binding(check);
        State state = MineTestSupport.server().state();
        await(() -> state.lastSmsCode(user.phone) != null);
        b.tvNext.performClick();
        // With the field still empty, next must not finish the screen.
        assertFalse(check.isFinishing());
        // A null code means the last code the backend sent to this phone; any other value is
        // entered as given, to test a wrong code.
        fields(b.getRoot()).get(0).setText(code != null ? code : state.lastSmsCode(user.phone));
        b.tvNext.performClick();
        return check;
    }

    @Test
    public void anAlipayAccountBoundIsShownWithThePaymentMeans() throws Exception {
        User user = support.login(0);
        BankCardActivity list = support.start(BankCardActivity.class);
        ActivityBankCardBinding cards = binding(list);
        cards.flNoAliPay.performClick();
        ActivityBindZfbBinding form = binding(support.start(started(BindZFBActivity.class)));
        form.etZFB.setText("13800001111");
        form.tvCommit.performClick();
        // Without the holder's name, commit starts nothing; the SMS check only begins once both
        // fields are set.
        assertNull(org.robolectric.Shadows.shadowOf(list.getApplication()).peekNextStartedActivity());
        form.etName.setText("王小明");
        form.tvCommit.performClick();
        CommonCheckSmsCodeActivity check = confirmWithSmsCode(user, "4", null);

        await(check::isFinishing);
        MineRoutes.Account account = MineTestSupport.mine().account(user);
        assertEquals("13800001111", account.alipayAccount);
        assertEquals("王小明", account.alipayName);
        // Back on the list, the bound account appears asynchronously in the Alipay row, which
        // shows the account number.
        await(() -> cards.flAliPay.getVisibility() == View.VISIBLE);
        assertEquals("13800001111", cards.tvAlipayName.getText().toString());
    }

    @Test
    public void unbindingNeedsTheRightSmsCode() throws Exception {
        // The account is seeded as bound before login, so the list shows the bound row and its
        // unbind button from the start.
        User user = support.newUser(0);
        MineRoutes.Account account = MineTestSupport.mine().account(user);
        account.alipayId = "900";
        account.alipayAccount = "13800001111";
        support.login(user);
        BankCardActivity list = support.start(BankCardActivity.class);
        ActivityBankCardBinding cards = binding(list);
        await(() -> cards.flAliPay.getVisibility() == View.VISIBLE);
        cards.tvUnbind.performClick();
        CommonCheckSmsCodeActivity check = confirmWithSmsCode(user, "5", "12345");
        await(() -> "验证码错误".equals(toast()));
        // A wrong code keeps the check screen open and leaves the binding in place.
        assertEquals("900", account.alipayId);

        // The right code is entered on the same still-open screen, then confirmed again.
        fields(binding(check).getRoot()).get(0).setText(MineTestSupport.server().state().lastSmsCode(user.phone));
        ((ActivityCommonCheckSmsCodeBinding) binding(check)).tvNext.performClick();
        await(check::isFinishing);
        assertNull(account.alipayId);
        // Once alipayId is cleared, the test returns to the list, which must switch to the empty
        // Alipay row.
        support.comeBackTo(list);
        await(() -> cards.flNoAliPay.getVisibility() == View.VISIBLE);
    }
}
