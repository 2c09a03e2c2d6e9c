/*
 * Decides where a pay request goes first and shows no layout of its own. onCreate starts one of
 * three background tasks: signing in sign mode, a quick-pay task for product "7", or otherwise a
 * query of the bound cards. routeNext then picks the next step. Product "8" opens mobile bank, and
 * an agreement number pays with the matching bound card. A bank number longer than ten characters
 * starts a pre-card task. Otherwise the user goes to the main pay page or the bank list. Each
 * launch through the proxy activity finishes this activity.
 */
package com.zenbevio.secure.bankcard;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.config.res;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.BasicInfo;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.signing.BankCardUtils;
import com.zenbevio.secure.signing.PayInfoHolder;
import com.zenbevio.secure.signing.PayUtils2;
import com.zenbevio.secure.widget.dialog.CompletePayInfoDialog;
import com.zenbevio.secure.widget.dialog.PaySmsDialogPreCard;

import java.util.List;

public class PayRouterPage extends BasePayPage {

	PayInfo payInfo;

	BasicInfo basicInfo;

	PayRequest payRequest;

	PaySmsDialogPreCard preSmsDialog = null;

	CompletePayInfoDialog completeDialog;

	/**
	 * Passed as the fourth task argument in payWithCard; starts at "0".
	 */
	String payFlag = "0";
    
	@Override
	public void onPause() {

	}

	@Override
	public void onActivityResult(int request, int result, Intent data) {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		payInfo = PayInfoHolder.get(activity.payInfoKey);

		payRequest = payInfo.getPayRequest();

		if (payRequest.isSignMode) {
			 new SignTask(this, activity, payRequest, res.StringIds.signing).execute(new String[0]);
		} else if ("7".equals(payRequest.pay_product)) {
			 new QuickPayTask(this,activity, payInfo).execute(new String[0]);
		} else {
			queryBindCards();
		}
	}

    /**
     * Reads basicInfo, so that field must be set before this runs.
     */
    final void routeNext() {

        if( payRequest.getPay_product().equals("8")){
            openMobileBank();
            return;
        }

		String agreeNo = payRequest.agree_no;
		List<BankCard> bindcards = basicInfo.bindcards;

		String bankNo = "";
		// Only a number longer than ten characters is kept, cut to its first ten; for example
		// "123456789012" becomes "1234567890". Shorter numbers leave bankNo empty, so the pre-card
		// branch is skipped.
		if (payRequest.bank_no.length() > 10) {
			bankNo = payRequest.bank_no.substring(0, 10);
		}

		// The pre-card agreement number is used only when the request carries none.
		if (!PayUtils2.isNullOrEmpty(basicInfo.pre_card_agreeno)
				&& PayUtils2.isNullOrEmpty(agreeNo)) {
			agreeNo = basicInfo.pre_card_agreeno;
		}

		if (!TextUtils.isEmpty(agreeNo)) {//已绑卡
			BankCard targetCard = null;
			List<BankCard> bindCards = basicInfo.bindcards;
			if (bindCards != null && !bindCards.isEmpty()) {
				// 查找与协议号匹配的绑卡
				for (int i = 0; i < bindCards.size(); i++) {
					BankCard bankCard = bindCards.get(i);
					if (bankCard.agreementno.equals(agreeNo)) {
						targetCard = bindCards.get(i);
						break;
					}
				}
			}
			if (targetCard != null) {
				String mMod_passwd = basicInfo.mod_passwd;

				// Only mod_passwd "1" or "4" proceeds to payment; any other value ends the flow
				// with a 1011 result.
				if (mMod_passwd.equals("1") || mMod_passwd.equals("4")) {
					payWithCard(targetCard);// 绑卡支付
				} else {
					payInfo.setPayResult(new PayResult(
							"{'ret_code':'1011','ret_msg':'该SDK并未支持此验密方式[mod_passwd]'}"));
				}

			} else {

				// With no matching bound card the flow ends with a 1007 result.
				payInfo.setPayResult(new PayResult(
						"{'ret_code':'1007','ret_msg':'不存在绑定的卡'}"));
			}

		}
		else if (!TextUtils.isEmpty(bankNo)) {
			new PreCardTask(this, activity, payInfo, res.StringIds.loading).execute(new String[]{bankNo, "1"});
		}
		else if (bindcards == null || bindcards.isEmpty() || !BankCardUtils.hasSupportedCard(basicInfo, bindcards)) {
            Intent intent = new Intent(activity, BaseActivity.class);
            intent.putExtra("activity_proxy", "PayMain");
            activity.startActivity(intent);
            activity.finish();
		} else {
			Intent intent = new Intent(activity, BaseActivity.class);
			intent.putExtra("activity_proxy", "PayBankList");
			activity.startActivity(intent);
			activity.finish();
		}
	}

    private void openMobileBank() {
        Intent intent = new Intent(activity, BaseActivity.class);
        intent.putExtra("activity_proxy", "MobileBankProxy");
        activity.startActivity(intent);
        activity.finish();
    }

private void payWithCard(BankCard bankCard) {

		String cnName  = PayUtils2.getCardName(bankCard, payInfo);
		CardPayTask payTask = new CardPayTask(this, activity,
				payInfo, cnName, res.StringIds.paying, true, bankCard);// 绑卡支付
		// Task arguments in order: the password mode, two empty strings, and the pay flag.
		payTask.execute(new String[]{basicInfo.mod_passwd, "" , "" , payFlag});
	}

	final void openSignCard() {
            Intent intent = new Intent(activity, BaseActivity.class);
            // Product "0" opens the quick sign card screen; every other product opens the sign
            // card screen.
            if (payRequest.pay_product.equals("0")) {
                    intent.putExtra("activity_proxy", "SignQuickCard");
            } else {
                intent.putExtra("activity_proxy", "SignCard");
            }
            activity.startActivity(intent);
            activity.finish();
	}

	final void queryBindCards() {

		BindCardsTask bindCardViss = new BindCardsTask(this, activity,
				payInfo.getPayRequest(), res.StringIds.loading);
		bindCardViss.execute(new String[0]);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Always returns false, so no key is consumed here.
		return false;
	}

	@Override
	public void onStop() {

	}

	@Override
	public void restoreBankNo(Bundle bundle) {

	}

	@Override
	public void dismissDialogs() {
		// Only the pre-card SMS dialog is dismissed, and only when one was created.
		if (preSmsDialog != null) {
			preSmsDialog.dismiss();
		}
	}

}
