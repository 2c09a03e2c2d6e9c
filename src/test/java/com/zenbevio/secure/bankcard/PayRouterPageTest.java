/*
 * Builds PayRouterPage objects by hand, filling payRequest, payInfo and basicInfo directly, and
 * collects every PayResult given to the listener in one list. A second test feeds the card-pay
 * form a phone-shaped number.
 */
package com.zenbevio.secure.bankcard;

import static org.junit.Assert.assertEquals;

import android.text.SpannableStringBuilder;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.BasicInfo;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.model.PayResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/** The router's choice for an order with an agreement number, once the init call has answered. */
@RunWith(RobolectricTestRunner.class)
public class PayRouterPageTest {

    /**
     * JUnit creates a new test instance for each test method, so results from one test never reach
     * another's list.
     */
    private final List<PayResult> delivered = new ArrayList<>();

    /**
     * agreeNo goes into the order JSON, cardAgreeNo is the agreement number of the one bound card,
     * and modPasswd sets basicInfo.mod_passwd.
     */
    private PayRouterPage routerFor(String agreeNo, String cardAgreeNo, String modPasswd) {
        PayRouterPage page = new PayRouterPage();
        page.payRequest = PayRequest.fromJson("{'no_order':'LL1','agree_no':'" + agreeNo + "'}");
        page.payInfo = new PayInfo(page.payRequest);
        page.payInfo.setPayResultListener(delivered::add);
        BankCard card = new BankCard();
        card.agreementno = cardAgreeNo;
        page.basicInfo = new BasicInfo();
        page.basicInfo.bindcards = Collections.singletonList(card);
        page.basicInfo.mod_passwd = modPasswd;
        return page;
    }

    @Test
    public void anAgreementWithoutItsBoundCardOrWithAnUnsupportedPasswordModeEndsThePayment() {
        // The order's agreement "A9" matches no bound card ("A1"), which must end with ret_code
        // "1007".
        routerFor("A9", "A1", "1").routeNext();
        // The agreement matches here, but mod_passwd "2" must end with ret_code "1011".
        routerFor("A1", "A1", "2").routeNext();

        // Exactly two results, in call order: one per routeNext call.
        assertEquals(2, delivered.size());
        assertEquals("1007", delivered.get(0).ret_code);
        assertEquals("1011", delivered.get(1).ret_code);
    }

    @Test
    public void aPhoneNumberTypedBeforeTheCardNumberKeepsThePayFormOpen() {
        BankCardPayPage form = new BankCardPayPage();
        form.basicInfo = new BasicInfo();
        form.basicInfo.mAddParams = new HashMap();
        // No assertion: the test passes if onTextChanged returns without throwing on a page that
        // was never opened, with only basicInfo and an empty mAddParams set.
        form.onTextChanged(new SpannableStringBuilder("138 0013 8000"));
    }
}
