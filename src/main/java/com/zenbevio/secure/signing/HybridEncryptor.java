/*
 * Encrypts a string for the holder of an RSA private key. Fresh random AES and HMAC keys are
 * wrapped with the given public key, the content is AES-CTR encrypted, and an HMAC-SHA256 tag
 * covers the IV and ciphertext. The result is five Base64 fields joined by "$": wrapped HMAC key,
 * wrapped AES key, IV, ciphertext and tag. Any exception returns null.
 */
package com.zenbevio.secure.signing;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class HybridEncryptor {
	/**
	 * Builds a string of `digit` decimal characters, each drawn from SecureRandom's nextInt(10).
	 */
	private static String randomDigits(int digit) {
		StringBuffer digits = new StringBuffer();
		SecureRandom r = new SecureRandom();
		for (int i = 0; i < digit; i++) {
			digits.append(r.nextInt(10));
		}
		return digits.toString();
	}

	public static String encrypt(String content, String publicKey) {
		// Each key is 32 digit characters, so its bytes form a 32-byte AES key; the IV is 8
		// digits.
		String hmacKey = randomDigits(32);
		String enKey = randomDigits(32);
		String iv = randomDigits(8);
		try {
			String encHMACSHA256Code = rsaEncrypt(hmacKey, publicKey);
			String encEnKey = rsaEncrypt(enKey, publicKey);

			String encIv = Base64Util.encode(iv.getBytes());
			String enContent = aesCtrEncrypt(content.getBytes("UTF-8"), enKey.getBytes(), iv.getBytes());
			String body = encIv + "$" + enContent;

			// The tag is computed over the earlier body, "encIv$enContent", because the right-hand
			// side is evaluated before body is reassigned.
			body = encHMACSHA256Code + "$" + encEnKey + "$" + encIv
				+ "$" + enContent + "$"
				+ Base64Util.encode(hmacSha256(body.getBytes(), hmacKey.getBytes()));
			return body;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static String aesCtrEncrypt(byte[] content, byte[] enKey, byte[] iv) throws Exception {
		SecretKeySpec key = new SecretKeySpec(enKey, "AES");
		Cipher encCipher;
		encCipher = Cipher.getInstance("AES/CTR/NoPadding");
		encCipher.init(Cipher.ENCRYPT_MODE, key, buildIv(iv));
		return Base64Util.encode(encCipher.doFinal(content));
	}

	private static IvParameterSpec buildIv(byte[] iv) {
		// The 8 IV bytes plus this 8-byte counter ending in 1 make the 16-byte block that AES-CTR
		// needs.
		byte[] counter = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0x1 };
		byte[] data = new byte[iv.length + counter.length];
		for (int i = 0; i < iv.length; i++) {
			data[i] = iv[i];
		}
		for (int i = 0; i < counter.length; i++) {
			data[iv.length + i] = counter[i];
		}
		return new IvParameterSpec(data);
	}

	private static byte[] hmacSha256(byte[] content, byte[] deKey) throws Exception {
		SecretKey key = new SecretKeySpec(deKey, "HmacSHA256");
		Mac mac = Mac.getInstance(key.getAlgorithm());
		mac.init(key);
		return mac.doFinal(content);
	}

	/**
	 * Decodes a Base64 X.509 public key and encrypts the UTF-8 message with RSA OAEP (SHA-1,
	 * MGF1), returning Base64.
	 */
	private static String rsaEncrypt(String msg, String publicKeyStr) throws Exception {
		byte[] decodedPublicKey = Base64Util.decode(publicKeyStr);
		Cipher encCipher;
		X509EncodedKeySpec pubKeySpec = new X509EncodedKeySpec(decodedPublicKey);
		KeyFactory keyFactory = KeyFactory.getInstance("RSA");
		PublicKey pbk = keyFactory.generatePublic(pubKeySpec);
		encCipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA1AndMGF1Padding");
		encCipher.init(Cipher.ENCRYPT_MODE, pbk);
		return Base64Util.encode(encCipher.doFinal(msg.getBytes("UTF-8")));
	}
}
