/*
 * Sends text to one of several Encrypt* helpers, chosen either by a prefix already on the content
 * or by an explicit type name. The prefix-based methods hand the prefixed text to the helper, and
 * for RSA_, SHA_ and SHA256_ the helper returns it unchanged, so those branches pass the text
 * straight through. Unmatched input never throws; a fixed message string is returned in place of
 * the content.
 */
package com.sn.util.security;

public class  EncryptUtil {
	public static String encrypt(String content)  throws Exception {
	// The prefix tests do not overlap: SHA256_ does not start with SHA_, nor does DES3_ start with
	// DES_, so the order of the branches does not matter.
	if(content.startsWith("MD5_")) {
		content = EncryptMD5.encrypt(content);
	}else if(content.startsWith("SHA_")) {
		content = EncryptSHA.encrypt(content);
	}else if(content.startsWith("SHA256_")) {
		content = EncryptSHA256.encrypt(content);
	}else if(content.startsWith("RSA_")) {
		content = EncryptRSA.encrypt(content);
	}else if(content.startsWith("DES_")) {
		content = EncryptDES.encrypt(content);
	}else if(content.startsWith("DES3_")) {
		content = EncryptDES3.encrypt(content);
	}else if(content.startsWith("AES_")) {
		content = EncryptAES.encrypt(content);
	}else if(content.startsWith("BASE64_")) {
		content = EncryptBASE64.encrypt(content);
	}else {
		content = "encryp type not find"; 
	}
	 return content;
	}
	public static String decrypt(String content)  throws Exception {
		
	// Only reversible schemes are listed; hashed prefixes such as SHA_ or SHA256_ fall through to
	// the not-find message.
	if(content.startsWith("RSA_")) {
		content = EncryptRSA.decrypt(content);
	}else if(content.startsWith("DES_")) {
		content = EncryptDES.decrypt(content);
	}else if(content.startsWith("DES3_")) {
		content = EncryptDES3.decrypt(content);
	}else if(content.startsWith("AES_")) {
		content = EncryptAES.decrypt(content);
	}else if(content.startsWith("BASE64_")) {
		content = EncryptBASE64.decrypt(content);
	}else {
		content = "encryp type not find"; 
	}
	 return content;
	}
	
	public static String encrypt(String type,String content)  throws Exception {
		// Putting the constant first in equals keeps a null type from throwing; matching is
		// case-sensitive, so "sha" reaches the unsupported branch.
		if("MD5".equals(type)) {
			content = EncryptMD5.encrypt(content);
			
		}else if("SHA".equals(type)) {
			content = EncryptSHA.encrypt(content);
			
		}else if("SHA256".equals(type)) {
			content = EncryptSHA256.encrypt(content);
			
		}else if("RSA".equals(type)) {
			content = EncryptRSA.encrypt(content);
			
		}else if("DES".equals(type)) {
			content = EncryptDES.encrypt(content);
			
		}else if("DES3".equals(type)) {
			content = EncryptDES3.encrypt(content);
			
		}else if("AES".equals(type)) {
			content = EncryptAES.encrypt(content);
			
		}else if("BASE64".equals(type)) {
			content = EncryptBASE64.encrypt(content);
			
		}else {
			content = "encryp type ["+type+"] not support"; 
			
		}
		return content;
	}
	public static String decrypt(String type,String content)  throws Exception {
		// Hash types have no branch here and yield the unsupported message instead of an
		// exception.
		if("RSA".equals(type)) {
			content = EncryptRSA.decrypt(content);
			
		}else if("DES".equals(type)) {
			content = EncryptDES.decrypt(content);
			
		}else if("DES3".equals(type)) {
			content = EncryptDES3.decrypt(content);
			
		}else if("AES".equals(type)) {
			content = EncryptAES.decrypt(content);
			
		}else if("BASE64".equals(type)) {
			content = EncryptBASE64.decrypt(content);
		}else {
			content = "decrypt type ["+type+"] not support";
		}
		return content;
	}
	
	public static void main(String[] args) {
		try {
			System.out.println("==============="+"加密测试"+"===================");
			String type ="MD5";
			// Each type runs once on plain text and once on prefixed text, showing the prefix
			// check that returns already-marked values unchanged where the helper has one.
			System.out.println(encrypt(type,"123456"));
			System.out.println(encrypt(type,"MD5_"+"123456"));
			type ="SHA";
			System.out.println(encrypt(type,"123456"));
			System.out.println(encrypt(type,"SHA_"+"123456"));
			type ="SHA256";
			System.out.println(encrypt(type,"123456"));
			System.out.println(encrypt(type,"SHA256_"+"123456"));
			type ="AES";
			System.out.println(encrypt(type,"123456"));
			System.out.println(encrypt(type,"AES_"+"123456"));
			type ="DES";
			System.out.println(encrypt(type,"123456"));
			System.out.println(encrypt(type,"DES_"+"123456"));
			type ="DES3";
			System.out.println(encrypt(type,"123456"));
			System.out.println(encrypt(type,"DES3_"+"123456"));
			type ="RSA";
			System.out.println(encrypt(type,"123456"));
			System.out.println(encrypt(type,"RSA_"+"123456"));
			type ="BASE64";
			System.out.println(encrypt(type,"123456"));
			System.out.println(encrypt(type,"BASE64_"+"123456"));
			
			
			//解密
			System.out.println("=================="+"解密测试"+"================");
			System.out.println(decrypt("BASE64","BASE64_MTIzNDU2"));
			// Fixed sample ciphertexts decode only under the same keys that produced them; the RSA
			// one needs the private key that StatusUtil currently returns.
			System.out.println(decrypt("RSA","RSA_dMvmP-Rh8T6iz6cj7L3o8_mrCGxo3bOk-6IoFZq7Aiz_6A-Cu50sI-OiOR2fxD1O2cSxZvH0qngBdKTQPYB6jaClykkUB3PxgOyRJ0pB69C0sjjwpIvkmEXlc0Ag0kMB3xmudQiLOhMN-GgSprPKcQ4Hyc0qgJ8C26WyQVBRnKE"));
			System.out.println(decrypt("DES","DES_v7gGtEzcKhA"));
			System.out.println(decrypt("DES3","DES3_otDJyS-m-UI"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
