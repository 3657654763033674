/*
 * Checks that Base64Util round-trips mixed Chinese and ASCII text long enough that the encoded
 * form is split into CRLF-separated lines.
 */
package com.sn.util.base64;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class Base64UtilTest {

	@Test
	void roundTripOfLongText() {
		String text = "营业时间0123456789012345678901234567890123456789012345678901234567890123456789";
		String encoded = Base64Util.encode(text);
		assertTrue(encoded.contains("\r\n"));
		assertEquals(text, Base64Util.decode(encoded));
	}
}
