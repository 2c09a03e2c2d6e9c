/*
 * A bank card of the payer: a bound card from the init reply (agreement number, bank, masked
 * number, type) or a new card being entered (number, holder, id, validity, cvv2, phone).
 * Parcelable so pages can hand it on in an Intent. cardtype "0" is a debit card, anything else
 * a credit card.
 */
package com.zenbevio.secure.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BankCard implements Parcelable {

	public String agreementno = "";
	public String bankcode = "";
	public String bankname = "";
	public String cardno = "";
	public String cardtype = "";
	public String bind_mob = "";
	public String recently_used = "";
	public String flag_vdate = "";
	public String acctname = "";
	public String idtype = "";
	public String idCard = "";
	public String certificate_validity = "";
	public String validate = "";
	public String cvv2 = "";

	public BankCard() {
	}

	protected BankCard(Parcel in) {
		agreementno = in.readString();
		bankcode = in.readString();
		bankname = in.readString();
		cardno = in.readString();
		cardtype = in.readString();
		bind_mob = in.readString();
		recently_used = in.readString();
		flag_vdate = in.readString();
		acctname = in.readString();
		idtype = in.readString();
		idCard = in.readString();
		certificate_validity = in.readString();
		validate = in.readString();
		cvv2 = in.readString();
	}

	/** Takes the bank and card type of the card-bin entry the entered number matched. */
	public void parseCardbinItemInfo(BankItem item) {
		if (item == null) {
			return;
		}
		bankcode = item.bankcode;
		bankname = item.bankname;
		cardtype = item.cardtype;
	}

	/** The card type as shown to the payer. */
	public String getCardTypeString() {
		return BankItem.cardTypeText(cardtype);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(agreementno);
		dest.writeString(bankcode);
		dest.writeString(bankname);
		dest.writeString(cardno);
		dest.writeString(cardtype);
		dest.writeString(bind_mob);
		dest.writeString(recently_used);
		dest.writeString(flag_vdate);
		dest.writeString(acctname);
		dest.writeString(idtype);
		dest.writeString(idCard);
		dest.writeString(certificate_validity);
		dest.writeString(validate);
		dest.writeString(cvv2);
	}

	public static final Creator<BankCard> CREATOR = new Creator<BankCard>() {
		@Override
		public BankCard createFromParcel(Parcel in) {
			return new BankCard(in);
		}

		@Override
		public BankCard[] newArray(int size) {
			return new BankCard[size];
		}
	};
}
