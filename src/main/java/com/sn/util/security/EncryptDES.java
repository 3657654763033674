/*
 * Encrypts UTF-8 text with DES, Base64 URL-encodes the result and tags it "DES_". The key comes
 * from the des_key property or a built-in default. The constructor assigns the static deskey, so
 * the eager static instance sets it during class initialization. Because the constructor is
 * public, every further construction reassigns the key from the properties.
 */
package com.sn.util.security;

import com.sn.util.status.StatusUtil;
import com.sun.crypto.provider.SunJCE;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Security;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class EncryptDES {
	private static SecretKey deskey;

	private static final String key = "12345678";
	private static final EncryptDES encrypDES = new EncryptDES();

	public EncryptDES() {
		try {
			Security.addProvider(new SunJCE());
			deskey = new SecretKeySpec(StatusUtil.getProperties().getProperty("des_key", key).getBytes(StandardCharsets.UTF_8), "DES");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Already-prefixed input passes through unchanged. Any failure is printed and null is
	 * returned, whereas decrypt throws RuntimeException.
	 */
	public static String encrypt(String content) {
		if(content.startsWith("DES_")){
			return content;
		}
		try {
			byte[] encrypt_ = encrypDES.encrypt_(content.getBytes(StandardCharsets.UTF_8));
			return "DES_" + Base64.getUrlEncoder().encodeToString(encrypt_);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public byte[] encrypt_(byte[] content) throws InvalidKeyException, IllegalBlockSizeException,
			BadPaddingException, NoSuchAlgorithmException, NoSuchPaddingException {
		// Plain "DES" leaves mode and padding to the provider's default, and decrypt_ requests the
		// same transformation so the two match.
		Cipher c = Cipher.getInstance("DES");
		c.init(Cipher.ENCRYPT_MODE, deskey);
		return c.doFinal(content);
	}

	public static String decrypt(String content) {
		try {
			// The prefix must be stripped first because all its characters are valid URL-safe
			// Base64 and would otherwise be decoded into the ciphertext.
			byte[] bytes = content.replaceFirst("DES_", "").getBytes(StandardCharsets.UTF_8);
			byte[] decodeBase64 = Base64.getUrlDecoder().decode(bytes);
			byte[] decrypt_ = encrypDES.decrypt_(decodeBase64);
			return new String(decrypt_, StandardCharsets.UTF_8);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public byte[] decrypt_(byte[] content) throws InvalidKeyException, IllegalBlockSizeException,
			BadPaddingException, NoSuchAlgorithmException, NoSuchPaddingException {
		Cipher c = Cipher.getInstance("DES");
		c.init(Cipher.DECRYPT_MODE, deskey);
		return c.doFinal(content);
	}

	public static void main(String[] args) throws Exception {
		String content = "郭XX-搞笑相声全集";
		String encontent = encrypt(content);
		System.out.println("明文是:" + content);
		System.out.println("加密后:" + encontent);
		String decontent = decrypt(encontent);
		System.out.println("解密后:" + decontent);
	}
}
