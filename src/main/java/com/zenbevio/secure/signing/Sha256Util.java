/* SHA-256 digest of a sign string, as lower-case hex. */
package com.zenbevio.secure.signing;

import java.security.MessageDigest;

/**
 * Hashes the UTF-8 bytes of a sign string with SHA-256 into 64 lower-case hex characters.
 */
public class Sha256Util {

	public static String sign(String content) throws Exception {
		MessageDigest digest = MessageDigest.getInstance("SHA-256");
		byte[] hash = digest.digest(content.getBytes("UTF-8"));
		StringBuilder hex = new StringBuilder(hash.length * 2);
		for (byte b : hash) {
			// Masking with 0xf drops the sign bits of negative bytes, so every byte gives exactly
			// two digits.
			hex.append(Character.forDigit((b >> 4) & 0xf, 16));
			hex.append(Character.forDigit(b & 0xf, 16));
		}
		return hex.toString();
	}
}
