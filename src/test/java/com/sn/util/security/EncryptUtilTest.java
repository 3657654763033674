/*
 * Checks EncryptUtil's dispatch by type name. Each encrypted result carries its type as a prefix,
 * prefixed input passes through, and unsupported types return a message instead of throwing.
 * Decrypt without a type picks the algorithm from the prefix.
 */
package com.sn.util.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import org.junit.jupiter.api.Test;

import com.sn.util.status.StatusUtil;

class EncryptUtilTest {

	@Test
	void encryptsByType() throws Exception {
		// Outputs repeat from run to run, so exact values can be checked.
		assertEquals("MD5_4QrcOUm6Wau+VuBX8g+IPg==", EncryptUtil.encrypt("MD5", "123456"));
		assertEquals("SHA_fEqNCco3Yq9h5ZUglD3CZJT4lBs=", EncryptUtil.encrypt("SHA", "123456"));
		assertEquals("SHA256_a4ayc/80/OGda4BO/1o/V0etpOqiLx1JwB5S3beHW0s=", EncryptUtil.encrypt("SHA256", "1"));
		assertEquals("SHA256_x", EncryptUtil.encrypt("SHA256", "SHA256_x"));
		assertEquals("AES_5u0pfa4PMX7/uCTaib3slA==", EncryptUtil.encrypt("AES", "123456"));
		assertEquals("DES_ED5wLgc3Mnw=", EncryptUtil.encrypt("DES", "123456"));
		assertEquals("DES3_otDJyS-m-UI=", EncryptUtil.encrypt("DES3", "123456"));
		assertEquals("BASE64_MTIzNDU2", EncryptUtil.encrypt("BASE64", "123456"));
		assertEquals("encryp type [SM4] not support", EncryptUtil.encrypt("SM4", "123456"));
		// MD5 is one-way, so decrypt reports it as unsupported.
		assertEquals("decrypt type [MD5] not support", EncryptUtil.decrypt("MD5", "MD5_x"));
	}

	@Test
	void decryptsWhatItEncrypts() throws Exception {
		String text = "郭XX-营业时间";
		// Each reversible type must round-trip non-ASCII text both with its type named and by
		// prefix alone.
		for (String type : new String[] { "AES", "DES", "DES3", "BASE64" }) {
			String encrypted = EncryptUtil.encrypt(type, text);
			assertEquals(text, EncryptUtil.decrypt(type, encrypted), type);
			assertEquals(text, EncryptUtil.decrypt(encrypted), type);
		}
	}

	@Test
	void keyComesFromStatusProperties() throws Exception {
		// A new EncryptDES picks up des_key from StatusUtil; the finally block removes it and
		// rebuilds, so later tests get the usual key back.
		StatusUtil.put("des_key", "87654321");
		new EncryptDES();
		try {
			String encrypted = EncryptUtil.encrypt("DES", "123456");
			assertNotEquals("DES_ED5wLgc3Mnw=", encrypted);
			assertEquals("123456", EncryptUtil.decrypt(encrypted));
		} finally {
			StatusUtil.getProperties().remove("des_key");
			new EncryptDES();
		}
	}

	@Test
	void choosesByPrefix() throws Exception {
		assertEquals("MD5_x", EncryptUtil.encrypt("MD5_x"));
		assertEquals("123456", EncryptUtil.decrypt("AES_5u0pfa4PMX7/uCTaib3slA=="));
		// Unprefixed text has no type to pick, so a message is returned.
		assertEquals("encryp type not find", EncryptUtil.encrypt("123456"));
	}
}
