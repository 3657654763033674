/*
 * Checks RSA round trips with the pair from getPublicKeyBean, called directly and through
 * EncryptUtil's prefixed form.
 */
package com.sn.util.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import com.sn.util.status.StatusUtil;

class EncryptRSATest {

	/**
	 * 721 UTF-8 bytes, more than one RSA block holds; the leading a shifts the three-byte
	 * characters against block edges.
	 */
	private static final String TEXT = "a" + "营业时间".repeat(60);

	@Test
	void roundTripOfMixedTextOverSeveralBlocks() throws Exception {
		RSA_Bean bean = EncryptRSA.getPublicKeyBean();
		String encrypted = EncryptRSA.encrypt(bean.getPublic_key_base64(), TEXT.getBytes(StandardCharsets.UTF_8));
		byte[] decrypted = EncryptRSA.decrypt(bean.getPrivate_key_base64(), encrypted);
		assertEquals(TEXT, new String(decrypted, StandardCharsets.UTF_8));

		// 首尾空白及块边界上的空白保留
		String spaced = " " + "a".repeat(116) + " b\n";
		encrypted = EncryptRSA.encrypt(bean.getPublic_key_base64(), spaced.getBytes(StandardCharsets.UTF_8));
		assertEquals(spaced, new String(EncryptRSA.decrypt(bean.getPrivate_key_base64(), encrypted), StandardCharsets.UTF_8));
	}

	@Test
	void roundTripThroughEncryptUtilWithCustomKeyPair() throws Exception {
		RSA_Bean bean = EncryptRSA.getPublicKeyBean();
		// Registers the pair in shared StatusUtil state under CUSTOM, so EncryptUtil's RSA type
		// uses these keys.
		StatusUtil.update_token_type("CUSTOM", bean.getPublic_key_base64(), bean.getPrivate_key_base64());
		String encrypted = EncryptUtil.encrypt("RSA", TEXT);
		assertTrue(encrypted.startsWith("RSA_"));
		// Prefixed input passes through unchanged, and decrypt picks RSA from the prefix.
		assertEquals(encrypted, EncryptUtil.encrypt(encrypted));
		assertEquals(TEXT, EncryptUtil.decrypt(encrypted));
	}
}
