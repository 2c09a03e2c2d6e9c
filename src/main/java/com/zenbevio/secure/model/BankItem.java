/*
 * A card-bin entry: which bank and card type a card number prefix belongs to, the card length,
 * the bank's input rules (bank_para) and the id types it accepts (idtype_list, code -> name).
 * Also carries what the payer entered for the card when a page submits it. Parcelable so pages
 * can hand it on in an Intent.
 */
package com.zenbevio.secure.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class BankItem implements Parcelable {

	public String bankcode = "";
	public String bankname = "";
	public String cardtype = "";
	public String bank_para = "";
	public String cardlength = "";
	public String card_no = "";
	public String acct_name = "";
	public String id_type = "";
	public String id_no = "";
	public HashMap idtype_list;

	public BankItem() {
	}

	protected BankItem(Parcel in) {
		bankcode = in.readString();
		bankname = in.readString();
		cardtype = in.readString();
		bank_para = in.readString();
		cardlength = in.readString();
		card_no = in.readString();
		acct_name = in.readString();
		id_type = in.readString();
		id_no = in.readString();
		idtype_list = in.readHashMap(BankItem.class.getClassLoader());
	}

	/** Key of this bank's entry in BasicInfo.mAddParams: bank code + card type. */
	public String additionParamCardKey() {
		return bankcode + cardtype;
	}

	/** The card type as shown to the payer. */
	public String getCardTypeString() {
		return cardTypeText(cardtype);
	}

	/** "0" is a debit card; any other type is a credit card. */
	static String cardTypeText(String cardtype) {
		return "0".equals(cardtype) ? "借记卡" : "信用卡";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(bankcode);
		dest.writeString(bankname);
		dest.writeString(cardtype);
		dest.writeString(bank_para);
		dest.writeString(cardlength);
		dest.writeString(card_no);
		dest.writeString(acct_name);
		dest.writeString(id_type);
		dest.writeString(id_no);
		dest.writeMap(idtype_list);
	}

	public static final Creator<BankItem> CREATOR = new Creator<BankItem>() {
		@Override
		public BankItem createFromParcel(Parcel in) {
			return new BankItem(in);
		}

		@Override
		public BankItem[] newArray(int size) {
			return new BankItem[size];
		}
	};
}
