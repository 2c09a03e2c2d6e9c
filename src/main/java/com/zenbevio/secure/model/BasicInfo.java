/*
 * What the pay-init call returns about the payer and the merchant: bill and user numbers, the
 * password and sms-code modes, the session token, the bound cards and the per-bank input rules
 * (mAddParams: bank code + card type -> bank_para flags).
 */
package com.zenbevio.secure.model;

import java.util.List;
import java.util.Map;

public class BasicInfo {

	public String oid_paybill = "";
	public String user_login = "";
	public String oid_userno = "";
	public String amt_balance = "";
	public String name_user = "";
	public String flag_paypasswd = "";
	public String flag_signcode = "";
	public String flag_nopasswd = "";
	public String need_signcode = "";
	public String need_paypasswd = "";
	public String oid_traderno = "";
	public String name_trader = "";
	public String mod_passwd = "";
	public String no_idcard = "";
	public String mob_bind = "";
	public String service_phone = "";
	public String pre_card_agreeno = "";
	public String grid_input = "";
	public String token = "";

	public List<BankCard> bindcards;
	public BankCard firstcard_bind;

	/** Input rules per bank: bank code + card type -> bank_para flag string. Null until loaded. */
	public Map mAddParams;
}
