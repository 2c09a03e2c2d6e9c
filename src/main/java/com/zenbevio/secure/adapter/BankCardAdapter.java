/*
 * Rows of the bound card list: one row per card with the bank name, the card type, the last four
 * digits of the number and the masked phone bound to it. getSelection hands the page the card
 * behind a tapped row.
 */
package com.zenbevio.secure.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevio.secure.config.res.StringIds;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.signing.PayUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BankCardAdapter extends BaseAdapter {

    /**
     * The card behind a tapped row. card and bankCard are the same object: the page reads one or
     * the other depending on the action, and changes made through either are seen by both.
     */
    public static class CardSelection {
        public final BankCard card;
        public final BankCard bankCard;

        CardSelection(BankCard card) {
            this.card = card;
            this.bankCard = card;
        }
    }

    private final Context context;
    private final List<BankCard> cards = new ArrayList<BankCard>();

    /**
     * payInfo is the page's payment; the rows come from setCards.
     */
    public BankCardAdapter(Context context, PayInfo payInfo) {
        this.context = context;
    }

    /**
     * Replaces the rows with the given cards and redraws the list.
     */
    public void setCards(List<BankCard> newCards) {
        cards.clear();
        if (newCards != null) {
            cards.addAll(newCards);
        }
        notifyDataSetChanged();
    }

    /**
     * The selection for a row; its card is null for a position outside the list.
     */
    public CardSelection getSelection(int position) {
        BankCard card = position >= 0 && position < cards.size() ? cards.get(position) : null;
        return new CardSelection(card);
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public BankCard getItem(int position) {
        return cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RowViews row;
        if (convertView == null) {
            row = new RowViews(context);
            convertView = row.root;
            convertView.setTag(row);
        } else {
            row = (RowViews) convertView.getTag();
        }
        BankCard card = cards.get(position);
        row.bankName.setText(card.bankname + "  " + card.getCardTypeString());
        row.cardInfo.setText(String.format(Locale.getDefault(), StringIds.cardTailFormat,
                PayUtils2.lastFourChars(card.cardno)));
        if (PayUtils2.isNullOrEmpty(card.bind_mob)) {
            row.phone.setVisibility(View.GONE);
        } else {
            row.phone.setVisibility(View.VISIBLE);
            row.phone.setText(String.format(Locale.getDefault(), StringIds.cardPhoneFormat,
                    PayUtils2.maskMobileNumber(card.bind_mob)));
        }
        return convertView;
    }

    private static final class RowViews {
        final LinearLayout root;
        final TextView bankName;
        final TextView cardInfo;
        final TextView phone;

        RowViews(Context context) {
            root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            int padding = PayUtils2.dpToPx(context, 15.0f);
            root.setPadding(padding, padding, padding, padding);
            root.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            bankName = text(context, 16, "#333333");
            cardInfo = text(context, 14, "#666666");
            phone = text(context, 13, "#999999");
            root.addView(bankName);
            root.addView(cardInfo);
            root.addView(phone);
        }

        private static TextView text(Context context, int sp, String color) {
            TextView view = new TextView(context);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            view.setTextColor(Color.parseColor(color));
            return view;
        }
    }
}
