/*
 * Encrypts and decrypts strings with AES/CBC/PKCS5Padding through one private eager instance,
 * keyed from the aes_key property or a built-in default. The static encrypt prefixes the Base64
 * ciphertext with "AES_" and returns already-prefixed input unchanged. decrypt strips the first
 * "AES_" before decoding. Both wrap any checked exception in RuntimeException.
 */
package com.sn.util.security;

import com.sn.util.status.StatusUtil;
import com.sun.crypto.provider.SunJCE;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Security;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptAES {
	private final String key = "1234567890123456";
	/**
	 * The key string is turned into bytes with the platform charset. AES accepts only 16, 24 or 32
	 * key bytes, and any other length makes Cipher.init throw InvalidKeyException.
	 */
	private final SecretKey aesKey =  new SecretKeySpec(StatusUtil.getProperties().getProperty("aes_key", key).getBytes(),"AES");
	private static final EncryptAES encrypAES = new EncryptAES();

	private EncryptAES() {
		try {
			Security.addProvider(new SunJCE());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public String encrypt_(String content,String ivKey) throws InvalidKeyException, IllegalBlockSizeException, BadPaddingException, InvalidAlgorithmParameterException, UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException{
		// The IV is ivKey padded with '0' characters and cut to 16 characters; for example, "abc"
		// becomes "abc" followed by 13 zeros. Decryption must be given the same ivKey.
		IvParameterSpec iv = new IvParameterSpec((ivKey+"000000000000000000").substring(0,16).getBytes(StandardCharsets.UTF_8));
		Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
		c.init(Cipher.ENCRYPT_MODE, aesKey, iv);
		// The plaintext uses the platform charset here, and decrypt_ rebuilds the String with the
		// platform charset too, so both sides must run with the same default.
		byte[] src = content.getBytes();
		return Base64.getEncoder().encodeToString(c.doFinal(src));
	}
	
	public String decrypt_(String content,String ivKey) throws InvalidKeyException, IllegalBlockSizeException, BadPaddingException, InvalidAlgorithmParameterException, UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException {
		byte[] encodeBase64 =  Base64.getDecoder().decode(content);
		IvParameterSpec iv = new IvParameterSpec((ivKey+"000000000000000000").substring(0,16).getBytes(StandardCharsets.UTF_8));
		Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
		c.init(Cipher.DECRYPT_MODE, aesKey, iv);
		return new String(c.doFinal(encodeBase64));
	}

	public static String encrypt(String content,String ivkey) {
		try {
			// Input already starting with "AES_" is returned as it is, so calling encrypt twice
			// does not encrypt twice.
			if(content.startsWith("AES_")){
				return content;
			}
			return "AES_"+encrypAES.encrypt_(content,ivkey);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	public static String encrypt(String content) {
		return encrypt(content,"");
	}

	public static String decrypt(String content) {
		return decrypt(content,"");
	}

	public static String decrypt(String content,String ivKey){
		try {
			// replaceFirst removes the first "AES_" wherever it occurs. The prefix must go because
			// Base64 decoding of it would fail.
			return encrypAES.decrypt_(content.replaceFirst("AES_", ""),ivKey);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static void main(String[] args) throws Exception {
		String msg = "123";
		String encontent = encrypt(msg);
		String decontent = decrypt(encontent);
		System.out.println("明文是:" + msg);
		System.out.println("加密后:" + encontent);
		System.out.println("解密后:" + decontent);
	}
}
