/* Tells the pay page that the id number field now holds idNumber (spaces removed). */
package com.zenbevio.secure.signing.event;

public class IdNumberEvent {

	public String idNumber;

	public IdNumberEvent(String idNumber) {
		this.idNumber = idNumber;
	}
}
