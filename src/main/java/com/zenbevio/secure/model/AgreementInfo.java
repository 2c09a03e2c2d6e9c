/* A service agreement the payer can open: its title and the page that shows it. */
package com.zenbevio.secure.model;

public class AgreementInfo {

	public String title = "";
	public String url = "";
}
