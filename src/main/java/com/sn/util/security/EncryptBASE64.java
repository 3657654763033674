/*
 * Encodes strings as URL-safe Base64 with a "BASE64_" prefix and leaves already-prefixed input
 * unchanged. decrypt strips the first prefix, and both directions use the platform charset.
 */
package com.sn.util.security;

import java.util.Base64;

public class EncryptBASE64 {

	public static String encrypt(String content) {
		if(content.startsWith("BASE64_")){
			return content;
		}
		return "BASE64_" + Base64.getUrlEncoder().encodeToString(content.getBytes());
	}

	public static String decrypt(String content) {
		byte[] decodeBase64 = Base64.getUrlDecoder().decode(content.replaceFirst("BASE64_", "").getBytes());
		return new String(decodeBase64);
	}
}
