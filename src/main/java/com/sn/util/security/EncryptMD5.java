package com.sn.util.security;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

/**
 * MD5单向加密
 */
public class EncryptMD5 {

	/**
	 * MD5加密
	 *
	 * @param msg
	 * @return
	 */
	public static String encrypt(String msg) {
		try {
			return encrypt_(msg);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static String encrypt_(String content) throws NoSuchAlgorithmException {
		
		if(content.startsWith("MD5_")) {
			return content;
		}
		
		MessageDigest md5 = MessageDigest.getInstance("MD5");
		byte[] srcBytes = content.getBytes();
        // 使用srcBytes更新摘要
        md5.update(srcBytes);
        // 完成哈希计算，得到result
        byte[] resultBytes = md5.digest();

        return "MD5_"+ Base64.getEncoder().encodeToString(resultBytes);
	}

}
