/*
 * Reply of the token sign/pay init call, filled by JsonMapper from the same-named JSON keys.
 * getPayCard gives the card it names, for the sms dialog.
 */
package com.zenbevio.secure.model;

public class TokenSignInitDomain {

	public String ret_code = "";
	public String ret_msg = "";
	public String token = "";
	public String oid_partner = "";
	public String user_id = "";
	public String no_order = "";
	public String money_order = "";
	public String agreementno = "";
	public String bankcode = "";
	public String bankname = "";
	public String cardno = "";
	public String cardtype = "";
	public String bind_mob = "";
	public String acct_name = "";
	public String id_no = "";

	/** The card this init reply is about. */
	public BankCard getPayCard() {
		BankCard card = new BankCard();
		card.agreementno = agreementno;
		card.bankcode = bankcode;
		card.bankname = bankname;
		card.cardno = cardno;
		card.cardtype = cardtype;
		card.bind_mob = bind_mob;
		card.acctname = acct_name;
		card.idCard = id_no;
		return card;
	}
}
