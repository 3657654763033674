/*
 * Hashes text with SHA-256 and returns SHA256_ followed by the Base64Util encoding of the 32-byte
 * digest; input that already has the prefix is returned as is.
 */
package com.sn.util.security;

import com.sn.util.base64.Base64Util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-256单向加密
 */
public class EncryptSHA256 {

	/**
	 * SHA-256加密，失败时返回null
	 */
	public static String encrypt(String msg) {
		// Only NoSuchAlgorithmException becomes null here; a null msg throws NullPointerException
		// to the caller.
		try {
			return encrypt_(msg);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static String encrypt_(String content) throws NoSuchAlgorithmException {
		
		if(content.startsWith("SHA256_")) {
			return content;
		}
		
		MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
		// Uses the platform default charset, so non-ASCII text can hash differently from one
		// machine to another.
		byte[] srcBytes = content.getBytes();
        // 使用srcBytes更新摘要
        sha256.update(srcBytes);
        // 完成哈希计算，得到result
        byte[] resultBytes = sha256.digest();

        return "SHA256_"+ Base64Util.encodeToString(resultBytes);
	}

	public static void main(String[] args) throws NoSuchAlgorithmException {
		String msg = "1";
        String encrypt = encrypt(msg);
        System.out.println("明文是：" + msg);
        System.out.println("密文是：" + encrypt);
	}

}
