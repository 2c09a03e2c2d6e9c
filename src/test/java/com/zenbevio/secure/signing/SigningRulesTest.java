/*
 * Checks the card-number and ID-number validators, MD5 request signing and the masking helpers
 * against fixed inputs. The MD5 expectation is recomputed in the test from the exact string the
 * signing is expected to hash.
 */
package com.zenbevio.secure.signing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.security.MessageDigest;

/** The payment SDK's own rules: card and ID number checks, MD5 request signing, masking. */
@RunWith(RobolectricTestRunner.class)
public class SigningRulesTest {

    @Test
    public void cardNumbersNeedTheLuhnDigitAndIdNumbersTheirCheckCharacterAndARealBirthDate() {
        // The Luhn check passes with the final 8 and fails once it is changed to 3; spaced input
        // is refused even when its digits are valid.
        assertTrue(ValidatorUtil.isValidCardNo("6222021234567890128"));
        assertFalse(ValidatorUtil.isValidCardNo("6222021234567890123"));
        assertFalse(ValidatorUtil.isValidCardNo("6222 0212 3456 7890 128"));

        // The check character X passes in either case; a wrong final digit fails; 19490230
        // (February 30) is not a real birth date.
        assertTrue(CardValidator.isValidIdNumber("11010519491231002X"));
        assertTrue(CardValidator.isValidIdNumber("11010519491231002x"));
        assertFalse(CardValidator.isValidIdNumber("110105194912310021"));
        assertFalse(CardValidator.isValidIdNumber("110105194902300020"));
    }

    @Test
    public void md5SigningSortsTheEncodedNonEmptyFieldsAndAppendsTheKey() throws Exception {
        JSONObject request = new JSONObject().put("b", "2").put("a", "x y").put("c", "");
        SignUtils.signMd5(request, "KEY");

        // Expected input: keys sorted (a, b), empty c dropped, "x y" form-encoded as x+y, then
        // sign_type=MD5 and sign_key=KEY appended.
        byte[] md5 = MessageDigest.getInstance("MD5").digest("a=x+y&b=2&sign_type=MD5&sign_key=KEY".getBytes("ISO-8859-1"));
        // %032x keeps leading zeros that BigInteger drops; lowercasing the signature makes hex
        // case irrelevant.
        assertEquals(String.format("%032x", new BigInteger(1, md5)), request.getString("signature").toLowerCase());
        assertEquals("MD5", request.getString("sign_type"));
        // Signing leaves the encoded value in the request.
        assertEquals("x+y", request.getString("a"));
    }

    @Test
    public void numbersAndNamesAreMaskedAroundTheirEnds() {
        // 19 digits keep the first 6 and last 4 with 9 stars between; a 10-digit number gives "".
        assertEquals("622202*********0128", PayUtils2.maskCardNumber("6222021234567890128"));
        assertEquals("", PayUtils2.maskCardNumber("1234567890"));
        assertEquals("138****5678", PayUtils2.maskMobileNumber("13812345678"));
        // The first and last characters are kept with 16 stars between, for this three-character
        // name.
        assertEquals("张****************三", PayUtils2.maskNameExceptLast("张小三"));
    }
}
