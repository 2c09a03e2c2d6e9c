/*
 * Drives the bank card screens from the empty card list through adding a card in three screens,
 * holder and number, then ID number, then SMS code. It checks the masked card in the list, the
 * detail screen and deletion, then refusal of an unsupported number and of a wrong code, and that
 * the full number appears only after the password. Each step screen is taken from the intent the
 * previous screen started and launched by the support, so started() and start() are chained
 * throughout. Every test logs in its own user and closes its support in tearDown.
 */
package cn.dratator.gtb.android.mine.bankcard;

import static cn.dratator.gtb.android.TestBackend.await;
import static cn.dratator.gtb.android.mine.MineTestSupport.binding;
import static cn.dratator.gtb.android.mine.MineTestSupport.fields;
import static cn.dratator.gtb.android.mine.MineTestSupport.shows;
import static cn.dratator.gtb.android.mine.MineTestSupport.started;
import static cn.dratator.gtb.android.mine.MineTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.MineRoutes;
import backend.State;
import backend.User;
import cn.dratator.gtb.android.databinding.ActivityAddBankCardOneBinding;
import cn.dratator.gtb.android.databinding.ActivityAddBankCardThreeBinding;
import cn.dratator.gtb.android.databinding.ActivityAddBankCardTwoBinding;
import cn.dratator.gtb.android.databinding.ActivityBankCardBinding;
import cn.dratator.gtb.android.databinding.ActivityBankCardInfoBinding;
import cn.dratator.gtb.android.databinding.DialogBankCheckSuccessBinding;
import cn.dratator.gtb.android.databinding.DialogCommonBinding;
import cn.dratator.gtb.android.mine.MineTestSupport;
import cn.dratator.gtb.android.mine.bankcardinfo.BankCardInfoActivity;
import cn.dratator.gtb.android.mine.bean.BankCardAndALipayHttpBean;
import cn.dratator.gtb.android.mine.newaddbankcardone.NewAddBankCardOneActivity;
import cn.dratator.gtb.android.mine.newaddbankcardthree.NewAddBankCardThreeActivity;
import cn.dratator.gtb.android.mine.newaddbankcardtwo.NewAddBankCardTwoActivity;

@RunWith(RobolectricTestRunner.class)
public class BankCardActivityTest {

    /**
     * The list and detail screens mask all but the last four digits: this number shows as "****
     * **** **** 5671".
     */
    private static final String CARD = "6222020012345671";

    private final MineTestSupport support = new MineTestSupport();

    @After
    public void tearDown() {
        support.close();
    }

    /** Step one (holder and card number) of the adding the list started; taps next. */
    private void stepOne(String cardNo) {
        // The next click on the list must already have started step one; its intent is taken and
        // the screen launched here.
        ActivityAddBankCardOneBinding one = binding(support.start(started(NewAddBankCardOneActivity.class)));
        // The first field gets the holder and the second the card number, by position in the
        // layout.
        List<EditText> form = fields(one.getRoot());
        form.get(0).setText("王小明");
        form.get(1).setText(cardNo);
        one.tvNext.performClick();
    }

    /** Steps two (ID number) and three (the SMS code sent to the user's phone), after step one passed. */
    private ActivityAddBankCardTwoBinding stepsTwoAndThree(User user) throws Exception {
        // Step one's next click does not start the following screen at once, so the test waits
        // until Robolectric's application has a started activity queued.
        await(() -> org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The screens are named out of order: the ID number screen is the Three class and the SMS
        // code screen is the Two class, so the flow runs One, Three, Two.
        ActivityAddBankCardThreeBinding three = binding(support.start(started(NewAddBankCardThreeActivity.class)));
        three.et.setText("110101199003070038");
        three.tvNext.performClick();
        ActivityAddBankCardTwoBinding two = binding(support.start(started(NewAddBankCardTwoActivity.class)));
        State state = MineTestSupport.server().state();
        // The SMS screen asks the backend for a code; the test waits until the state records one
        // for this user's phone, which callers then read.
        await(() -> state.lastSmsCode(user.phone) != null);
        return two;
    }

    @Test
    public void aCardAddedInThreeStepsIsListedAndCanBeDeleted() throws Exception {
        User user = support.login(0);
        BankCardActivity list = support.start(BankCardActivity.class);
        ActivityBankCardBinding cards = binding(list);
        cards.flNoBankCard.performClick();
        stepOne(CARD);
        ActivityAddBankCardTwoBinding sms = stepsTwoAndThree(user);
        sms.et.setText(MineTestSupport.server().state().lastSmsCode(user.phone));
        sms.tvNext.performClick();

        // The list refreshes asynchronously once the code is accepted, so the test waits for
        // exactly one card in the adapter.
        await(() -> cards.rv.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, cards.flNoBankCard.getVisibility());
        assertTrue(shows(cards.rv, "**** **** **** 5671"));
        // The item click handler is called directly for position 0, the only card.
        list.onItemClick(null, 0);
        BankCardInfoActivity info = support.start(started(BankCardInfoActivity.class));
        ActivityBankCardInfoBinding detail = binding(info);
        assertTrue(shows(detail.getRoot(), "工商银行"));
        detail.head.menuRight.performClick();
        // Deleting goes through the common confirm dialog; only its sure button removes the card.
        MineTestSupport.dialog(info, DialogCommonBinding.class).tvSure.performClick();

        await(info::isFinishing);
        assertTrue(MineTestSupport.mine().account(user).cards.isEmpty());
        assertEquals("删除成功", toast());

        // another card within the minute: the code used up, a new one comes without a picture code
        State state = MineTestSupport.server().state();
        // The used code is read before the second run so the await below can tell a newly sent
        // code from the old one.
        String used = state.lastSmsCode(user.phone);
        cards.flNoBankCard.performClick();
        stepOne(CARD);
        stepsTwoAndThree(user);
        await(() -> !used.equals(state.lastSmsCode(user.phone)));
    }

    @Test
    public void refusesABadNumberAndAWrongCodeAndShowsTheFullNumberOnlyAfterThePassword() throws Exception {
        User user = support.login(0);
        BankCardActivity list = support.start(BankCardActivity.class);
        ActivityBankCardBinding cards = binding(list);
        cards.flNoBankCard.performClick();
        stepOne("6222020012345678");
        // A number that differs from CARD only in its last digit is refused at step one with a
        // toast.
        await(() -> "暂不支持该卡，请使用其它卡".equals(toast()));

        cards.flNoBankCard.performClick();
        stepOne(CARD);
        ActivityAddBankCardTwoBinding sms = stepsTwoAndThree(user);
        sms.et.setText("12345");
        sms.tvNext.performClick();
        await(() -> "验证码错误".equals(toast()));
        // After the wrong code "12345" no card is stored.
        assertTrue(MineTestSupport.mine().account(user).cards.isEmpty());

        // This card is added straight through the backend, and the detail screen is opened with a
        // bean built from JSON with its id, bank name, number and holder, passed as the "BEAN"
        // extra.
        MineRoutes.Card card = MineTestSupport.mine().addCard(user, CARD, "王小明", "110101199003070038");
        BankCardAndALipayHttpBean.CardsBean bean = new Gson().fromJson("{\"id\":\"" + card.id + "\",\"bankName\":\""
                + card.bankName + "\",\"cardNo\":\"" + CARD + "\",\"uname\":\"王小明\"}", BankCardAndALipayHttpBean.CardsBean.class);
        BankCardInfoActivity info = support.start(new Intent(list, BankCardInfoActivity.class).putExtra("BEAN", bean));
        ActivityBankCardInfoBinding detail = binding(info);
        // Before any password, the detail screen shows only the masked number.
        assertTrue(shows(detail.getRoot(), "**** **** **** 5671"));
        detail.ivShowChange.performClick();
        DialogBankCheckSuccessBinding password = MineTestSupport.dialog(info, DialogBankCheckSuccessBinding.class);
        password.etPassword.setText("wrong");
        password.tvSure.performClick();
        await(() -> "密码错误".equals(toast()));
        // A wrong password shows a toast and leaves the full number hidden; only the second,
        // accepted password reveals it.
        assertFalse(shows(detail.getRoot(), CARD));
        password.etPassword.setText("secret");
        password.tvSure.performClick();
        await(() -> shows(detail.getRoot(), CARD));
    }
}
