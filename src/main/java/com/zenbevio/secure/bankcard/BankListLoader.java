/*
 * Callback for a card query on BankCardPage. When the list of matching banks arrives, it records
 * the queried prefix. If that prefix still matches the page's current one, it stores the list,
 * picks a bank item when exactly one matches, and then either processes a preset bank number or
 * shows candidates. Nothing happens once the task is aborted, and handleResponse clears the page's
 * currentTask after the base handling.
 */
package com.zenbevio.secure.bankcard;

import android.content.Context;
import android.widget.Toast;

import com.zenbevio.secure.config.res;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.signing.BankItemUtil;
import com.zenbevio.secure.signing.PayUtils2;
import com.zenbevio.secure.payflow.QueryCallback;

import java.util.List;

import org.json.JSONObject;

class BankListLoader extends QueryCallback {

    final BankCardPage owner;

    BankListLoader(BankCardPage owner, Context context, PayInfo payInfo, int purpose) {
        super(context, payInfo, purpose);
        this.owner = owner;
    }

    @Override
    public void onCardCheckDone() {
        if (isAborted()) {
            return;
        }
        // A toast duration of 1 is Toast.LENGTH_LONG.
        Toast.makeText(this.owner.activity, com.zenbevio.secure.config.res.StringIds.bz, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onTaskResult(Object result) {
        handleResponse((JSONObject) result);
    }

    @Override
    public void onCardListLoaded(List cards, boolean useCache, String cardNo) {
        if (isAborted()) {
            return;
        }
        // Recorded even when the list below is discarded.
        this.owner.lastQueriedBin = cardNo;
        // A reply for a prefix other than the one the page holds now is ignored, so stale results
        // never replace the current list.
        if (cardNo.equals(this.owner.getCardBin()) && cards != null) {
            if (1 == cards.size()) {
                // Spaces are removed so findBankItem gets the digit count, for example "6222 0212
                // 3456" gives 12.
                String digits = this.owner.cardNoEdit.getText().toString().replace(" ", "");
                this.owner.bankItem = BankItemUtil.findBankItem(cards, digits.length());
                if (this.owner.bankItem != null) {
                    this.owner.showCardInfo(this.owner.bankItem.cardtype, this.owner.bankItem.bank_para,
                            this.owner.bankItem.bankname, this.owner.bankItem.idtype_list);
                    // The card length changes only when a matching item was found.
                    this.owner.cardLength = this.owner.bankItem.cardlength;
                }
            }
            this.owner.bankList = cards;
            if (!PayUtils2.isNullOrEmpty(this.owner.payRequest.bank_no)) {
                this.owner.recognizeCard();
            } else {
                this.owner.showBankFromList();
            }
        }
        // Cleared on every reply that was not aborted, whether or not the list matched.
        this.owner.skipCardCheck = false;
    }

    @Override
    protected void handleResponse(JSONObject response) {
        super.handleResponse(response);
        // Runs after the base handling, so the page no longer holds a reference to this task.
        this.owner.queryTask = null;
    }
}
