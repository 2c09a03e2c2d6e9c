/*
 * Reply of the sign-card init call: the card's bank and type, the bank's input rules (bank_para)
 * and accepted id types (idtype_list, code -> name), plus token and service phone.
 */
package com.zenbevio.secure.model;

import java.util.HashMap;

public class SignCardMode {

	public String ret_code = "";
	public String ret_msg = "";
	public String transcode = "";
	public String token = "";
	public String oid_userno = "";
	public String name_trader = "";
	public String bank_para = "";
	public String bankcode = "";
	public String bankname = "";
	public String cardtype = "";
	public String cardlength = "";
	public String bankmemo = "";
	public String service_phone = "";
	public HashMap idtype_list;
}
