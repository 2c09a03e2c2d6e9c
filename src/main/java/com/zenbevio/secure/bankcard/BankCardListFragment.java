/*
 * Shows the user's bound bank cards in a list and, when a card is tapped, opens a two-button
 * action dialog whose buttons depend on the pay product of the current request. onCreate looks up
 * the PayInfo by the activity's pay key. If that PayInfo or its BasicInfo is missing, onCreate
 * stops early and never builds the list. A tapped card is kept in selectedItem, which the
 * phone-change result and the final dismissal both read. When onActivityResult reports a changed
 * phone, the flag it sets makes dismissDialog sync the card list and return RESULT_OK to the
 * caller.
 */
package com.zenbevio.secure.bankcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.zenbevio.secure.adapter.BankCardAdapter;
import com.zenbevio.secure.adapter.BankCardAdapter.CardSelection;
import com.zenbevio.secure.config.HeaderView;
import com.zenbevio.secure.config.res.IdRes;
import com.zenbevio.secure.config.res.StringIds;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.BasicInfo;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.signing.BankCardUtils;
import com.zenbevio.secure.signing.PayInfoHolder;
import com.zenbevio.secure.signing.PayUtils2;
import com.zenbevio.secure.signing.ProtocolUtil;
import com.zenbevio.secure.widget.dialog.BaseDialog;
import com.zenbevio.secure.widget.dialog.MessageDialog;

/**
 * 银行卡列表页
 */
public class BankCardListFragment extends BasePayPage implements OnClickListener, OnItemClickListener {
	/**
	 * Removal confirmation dialog. Each confirmRemove call dismisses it before replacing it, and
	 * onDestroy dismisses it again.
	 */
	BaseDialog confirmDialog = null;
	/**
	 * Per-card action dialog. It is dismissed before every new tap builds a fresh one.
	 */
	BaseDialog actionDialog = null;
	private ListView listView;
	private BankCardAdapter adapter;
    private PayInfo payInfo;
    /**
     * Set only by onActivityResult after a successful phone change, and read by dismissDialog.
     */
    private boolean bindMobChanged = false;
    /**
     * Card from the last tap, as mapped by the adapter. It stays null until the first tap.
     */
    CardSelection selectedItem;
    BasicInfo basicInfo;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(new HeaderView(activity));
		setWindowFlag(0);
		setTitle(StringIds.card_list_title);
		payInfo = PayInfoHolder.get(activity.payInfoKey);
		// Without a PayInfo or BasicInfo the page keeps only its header and title, and no list or
		// adapter is created.
		if (payInfo == null) {
			return;
		}
		basicInfo = payInfo.getBasicInfo();
		if (basicInfo == null) {
			return;
		}
		// The adapter is built from the same PayInfo. refreshCards then fills it with the bound
		// cards of BasicInfo.
		listView = (ListView)findViewById2(IdRes.bank_card_list);
		adapter = new BankCardAdapter(activity, payInfo);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		refreshCards();
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onRestoreState(Bundle b) {
	}

	@Override
	public void onDestroy() {
        // Both dialogs are dismissed so neither outlives the page.
        PayUtils2.dismissSafely(confirmDialog);
        PayUtils2.dismissSafely(actionDialog);
	}

	@Override
	public void dismissDialog() {
        // This runs only after a phone change on a tapped card. The edited card is merged into
        // BasicInfo.bindcards through ProtocolUtil.syncCardList, and the activity result becomes
        // RESULT_OK with an empty Intent. The base dismissal runs in every case.
        if (bindMobChanged && selectedItem != null) {
            BankCard card = selectedItem.card;
            if (card != null) {
                ProtocolUtil.syncCardList(payInfo.getBasicInfo().bindcards, card);
                Intent data = new Intent();
                activity.setResult(Activity.RESULT_OK, data);
            }
        }
		super.dismissDialog();
	}

	@Override
	public void onClick(View v) {
	}

    void confirmRemove(BankCard card) {
        // Any earlier confirmation is dismissed first, so only one is ever open. The confirm
        // button goes to a BankCardClickListener that holds this page and the card.
        PayUtils2.dismissSafely(confirmDialog);
        confirmDialog = MessageDialog.show(activity, StringIds.be_confirm, null, null, new BankCardClickListener(this, card), StringIds.ok);
    }

    void unbindCard(BankCard card) {
        // The debit flag is "1" when BankCardUtils.isDebitCard accepts the card and "0" otherwise.
        // For example, a debit card sends {agreementno, "1"} to RemoveBindCardRequest.
        String deboitor_card = (BankCardUtils.isDebitCard(card))?"1":"0";
        new RemoveBindCardRequest(this, activity, payInfo, StringIds.be_handling, card)
                .execute(new String[] { card.agreementno, deboitor_card });
    }

    private void showCardActions() {
        OnClickListener nl = null;
        OnClickListener cl = null;
        String posTxt = "";
        PayRequest pq = payInfo.getPayRequest();
        // Without a PayRequest no dialog is shown, and actionDialog keeps the one already
        // dismissed in onItemClick.
        if (pq != null) {
            String biz = pq.pay_product;
            // For pay_product 1, 6 or 7 the positive button uses the card and the other changes
            // the phone. Any other value gets an OK button that unbinds and the alternate phone
            // listener.
            if ("1".equals(biz) || "6".equals(biz)
                    || "7".equals(biz)) {
                posTxt = StringIds.use_card;
                cl = new ConfirmCardActionListener(this);
                nl = new ModifyPhoneClickListener(this);
            } else {
                posTxt = StringIds.ok;
                cl = new UnbindCardClickListener(this);
                nl = new ModifyPhoneClickListenerAlt(this);
            }
            actionDialog = MessageDialog.show(activity, StringIds.please_choose_operate, cl, posTxt,
                    nl, StringIds.cancel);
        }
    }

    final void refreshCards() {
        // Skipped when BasicInfo or its card list is null. This also keeps it away from an adapter
        // that onCreate never created.
        if (basicInfo != null && basicInfo.bindcards != null)
            adapter.setCards(basicInfo.bindcards);
    }

    /**
     * position: list中的位置
     */
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The list position is mapped to a CardSelection. The old action dialog is dismissed
        // before the new one is built, so repeated taps don't stack dialogs.
        selectedItem = adapter.getSelection(position);
        PayUtils2.dismissSafely(actionDialog);
        showCardActions();
    }

    @Override
    public void onEnter() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 6 with RESULT_OK and non-null data is handled. The new phone from the
        // intent_extra_phone_num extra is written into the selected card, and the flag is set for
        // dismissDialog. A card must have been tapped before this request started.
        if (requestCode == 6) {
            if (Activity.RESULT_OK == resultCode && data != null) {
                String newbindmob = data.getStringExtra("intent_extra_phone_num");
                selectedItem.card.bind_mob = newbindmob;
                bindMobChanged = true;
            }
        }
    }

    @Override
    public boolean onKeyEvent(int keyCode, KeyEvent keyEvent) {
        return false;
    }
}
