/*
 * Behaves exactly like ModifyPhoneClickListener. It dismisses the action dialog and launches
 * BaseActivity with the ModifyPhoneNum proxy name and the selected card, using request code 6.
 */
package com.zenbevio.secure.bankcard;

import android.content.Intent;
import android.view.View;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.signing.PayUtils2;

/**
 * Modify Phone Click Listener (Alternative)
 * Handles the modify phone action click alternative implementation
 */
class ModifyPhoneClickListenerAlt implements View.OnClickListener {
    final BankCardListFragment page;

    ModifyPhoneClickListenerAlt(BankCardListFragment page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        PayUtils2.dismissSafely(this.page.actionDialog);
        Intent intent = new Intent(this.page.activity, BaseActivity.class);
        intent.putExtra("activity_proxy", "ModifyPhoneNum");
        // Reads selectedItem when the click happens, so it must be set by then.
        intent.putExtra("intent_extra_bank_card", this.page.selectedItem.bankCard);
        this.page.activity.startActivityForResult(intent, 6);
    }
}
