/*
 * Turns a string into MD5_ followed by the Base64 of its MD5 digest, and returns input that
 * already has that prefix as it is.
 */
package com.sn.util.security;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

/**
 * MD5单向加密
 */
public class EncryptMD5 {

	/**
	 * MD5加密，已带MD5_前缀时原样返回
	 */
	public static String encrypt(String content) {
		// The prefix check means encrypting a result again changes nothing; a null content throws
		// here.
		if(content.startsWith("MD5_")) {
			return content;
		}
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			// 完成哈希计算，得到result
			byte[] resultBytes = md5.digest(content.getBytes());
			return "MD5_"+ Base64.getEncoder().encodeToString(resultBytes);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return null;
		}
	}

}
