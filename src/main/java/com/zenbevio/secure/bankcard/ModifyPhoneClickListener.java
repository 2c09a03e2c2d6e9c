/*
 * Opens the phone-change screen for the currently selected card. It dismisses the action dialog,
 * then launches BaseActivity with the ModifyPhoneNum proxy name and the card as an extra, using
 * request code 6.
 */
package com.zenbevio.secure.bankcard;

import android.content.Intent;
import android.view.View;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.signing.PayUtils2;

/**
 * Modify Phone Click Listener
 * Handles the modify phone action click
 */
class ModifyPhoneClickListener implements View.OnClickListener {
    private final BankCardListFragment page;

    ModifyPhoneClickListener(BankCardListFragment page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        PayUtils2.dismissSafely(this.page.actionDialog);
        Intent intent = new Intent(this.page.activity, BaseActivity.class);
        intent.putExtra("activity_proxy", "ModifyPhoneNum");
        // selectedItem must already be set when the click arrives, or this line throws a
        // NullPointerException.
        intent.putExtra("intent_extra_bank_card", this.page.selectedItem.bankCard);
        // Request code 6 is what the activity's onActivityResult receives with the reply.
        this.page.activity.startActivityForResult(intent, 6);
    }
}
