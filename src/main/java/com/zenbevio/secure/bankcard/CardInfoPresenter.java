/*
 * Asks the user to type a card number and shows which bound card it must match. onCreate builds
 * the layout, loads payInfo, writes the hint text and wires the confirm button and a text watcher.
 * A confirm click strips the spaces from the input and passes the number to CardQueryTask. The
 * hint names the last bound card for some pay_product values and the first bound card otherwise,
 * with its last four digits in colour.
 */
package com.zenbevio.secure.bankcard;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.BasicInfo;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.ui.CardVerifyLayout;
import com.zenbevio.secure.config.res.IdRes;
import com.zenbevio.secure.config.res.StringIds;
import com.zenbevio.secure.signing.PayInfoHolder;

import java.util.Locale;

public class CardInfoPresenter extends BasePayPage implements View.OnClickListener {

    /**
     * Read by the confirm click and watched by the InputTextWatcher added in bindListeners.
     */
    EditText inputView;
    Button confirmButton;
    PayInfo payInfo;
    private TextView cardInfoView;
    private PayRequest payRequest;

    public CardInfoPresenter() {
    }

    @Override
    public void onEnter() {
    }

    @Override
    public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
    }

    /* (non-Javadoc)
     * @see com.zenbevio.secure.bankcard.BasePayPage#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(new CardVerifyLayout(activity));
        // payRequest must be loaded before initViews, which picks the hint from pay_product.
        payInfo = PayInfoHolder.get(activity.payInfoKey);
        payRequest = payInfo.getPayRequest();
        initViews();
        bindListeners();
    }

    @Override
    public boolean onKeyEvent(int paramInt, KeyEvent paramKeyEvent) {
        return false;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == IdRes.confirmButton) {
            // Spaces are removed before sending, so "1234 5678" becomes "12345678".
            String cardNo = inputView.getText().toString().replaceAll(" ", "");
            // The cleaned number goes both to the task's constructor and to execute.
            CardQueryTask task = new CardQueryTask(this, activity, payInfo,
                    StringIds.cardQueryMessage, cardNo);
            task.execute(new String[] { cardNo });
        }
    }

    private void initViews() {
        confirmButton = (Button) findViewById2(IdRes.confirmButton);
        inputView = (EditText) findViewById2(IdRes.cardInputEdit);
        cardInfoView = (TextView) findViewById2(IdRes.cardInfoText);
        // The last bound card is described when pay_product ends with "1" or equals "6" or "7",
        // and the first bound card otherwise.
        if(payRequest.pay_product.endsWith("1")||payRequest.pay_product.equals("6") || payRequest.pay_product.equals("7")){
            cardInfoView.setText(Html.fromHtml(buildLastCardInfo()));
        }else {
            cardInfoView.setText(Html.fromHtml(buildFirstCardInfo()));
        }
    }

    private void bindListeners() {
        confirmButton.setOnClickListener(this);
        inputView.addTextChangedListener(new InputTextWatcher(this));
    }

    /**
     * 组装第一张绑定卡卡号信息
     * 
     * @return
     */
    private String buildFirstCardInfo() {
        // Stays empty, leaving the hint blank, when basic info or firstcard_bind is missing.
        String cardInfo = "";
        BasicInfo basicInfo = payInfo.getBasicInfo();
        BankCard firstCard = null;
        if (basicInfo != null) {
            firstCard = basicInfo.firstcard_bind;
        }
        if (firstCard != null) {
            String cardType = firstCard.getCardTypeString();
            String cardNoShow = firstCard.cardno;
            // Only the last four characters are kept, so a cardno ending in 1234 shows "1234". A
            // shorter number is shown whole.
            if (cardNoShow.length() >= 4) {
                cardNoShow = cardNoShow.substring(cardNoShow.length() - 4);
            }

            // cardInfoFormat receives, in order, the bank name, the card type string, the coloured
            // digits and a coloured 4.
            cardInfo = String.format(Locale.getDefault(),
                    StringIds.cardInfoFormat, firstCard.bankname, cardType, "<font color='#028ad7'>"
                            + cardNoShow + "</font>", "<font color='#028ad7'>" + 4 + "</font>");
        }
        return cardInfo;
    }

    /**
     * 组装最后一张绑定卡卡号信息
     *
     * @return
     */
    private String buildLastCardInfo() {
        String cardInfo = "";
        BasicInfo basicInfo = payInfo.getBasicInfo();
        BankCard lastCard = null;
        if (basicInfo != null) {
            // The last entry of bindcards is used, so the list must hold at least one card
            // whenever basic info exists.
            lastCard = basicInfo.bindcards.get(basicInfo.bindcards.size()-1);
        }
        // The rest matches buildFirstCardInfo, with the same digit cut and format arguments.
        if (lastCard != null) {
            String cardType = lastCard.getCardTypeString();
            String cardNoShow = lastCard.cardno;
            if (cardNoShow.length() >= 4) {
                cardNoShow = cardNoShow.substring(cardNoShow.length() - 4);
            }

            cardInfo = String.format(Locale.getDefault(),
                    StringIds.cardInfoFormat, lastCard.bankname, cardType, "<font color='#028ad7'>"
                            + cardNoShow + "</font>", "<font color='#028ad7'>" + 4 + "</font>");
        }
        return cardInfo;
    }
}
