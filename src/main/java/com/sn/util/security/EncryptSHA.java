/*
 * Hashes text with the JCA "SHA" algorithm (SHA-1) and returns the digest as standard Base64
 * prefixed with SHA_. Input that already carries that prefix passes through unchanged, and encrypt
 * turns any failure into null.
 */
package com.sn.util.security;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

/**
 * SHA单向加密
 */
public class EncryptSHA {

	/**
	 * SHA加密
	 *
	 * @param msg
	 * @return
	 */
	public static String encrypt(String msg) {
		// Catches every exception, so a null message, which throws in startsWith, also yields
		// null.
		try {
			return encrypt_(msg);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static String encrypt_(String content) throws NoSuchAlgorithmException {
		
		if(content.startsWith("SHA_")) {
			return content;
		}
		
		MessageDigest sha = MessageDigest.getInstance("SHA");
		byte[] srcBytes = content.getBytes();
        // 使用srcBytes更新摘要
        sha.update(srcBytes);
        // 完成哈希计算，得到result
        byte[] resultBytes = sha.digest();

        // A 20-byte SHA-1 digest encodes to 28 Base64 characters, giving a 32-character result.
        return "SHA_"+ Base64.getEncoder().encodeToString(resultBytes);
	}

	public static void main(String[] args) throws NoSuchAlgorithmException {
		String msg = "1";
        String encrypt = encrypt(msg);
        System.out.println("明文是：" + msg);
        System.out.println("密文是：" + encrypt);
	}

}
