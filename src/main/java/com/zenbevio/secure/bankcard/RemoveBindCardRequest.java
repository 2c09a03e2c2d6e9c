/*
 * Request task for unbinding a card. When the reply arrives, it removes the card with the same
 * agreement number from the page's bindcards list and refreshes the card view.
 */
package com.zenbevio.secure.bankcard;

import android.content.Context;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.task.BaseRequestTask;

import java.util.List;

import org.json.JSONObject;

class RemoveBindCardRequest extends BaseRequestTask {

    final BankCardListFragment page;
    final BankCard bankCard;

    RemoveBindCardRequest(BankCardListFragment page, Context context, PayInfo payInfo, String url, BankCard bankCard) {
        super(context, payInfo, url);
        this.page = page;
        this.bankCard = bankCard;
    }

    @Override
    public void onResponse(JSONObject response) {
        // When no card list is loaded, there is nothing to update.
        if (this.page.basicInfo == null || this.page.basicInfo.bindcards == null) {
            return;
        }
        List bindcards = this.page.basicInfo.bindcards;
        for (int i = 0; i < bindcards.size(); i++) {
            // Cards are matched by agreementno with equals, so every listed card needs a non-null
            // number. Only the first match is removed, and when nothing matches no refresh
            // happens.
            if (((BankCard) bindcards.get(i)).agreementno.equals(this.bankCard.agreementno)) {
                this.page.basicInfo.bindcards.remove(i);
                this.page.refreshCards();
                return;
            }
        }
    }
}
