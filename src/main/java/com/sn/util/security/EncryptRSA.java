/*
 * Encrypts and decrypts bytes with raw RSA ("RSA/ECB/NoPadding"). Plaintext is cut into 117-byte
 * chunks and ciphertext into 128-byte blocks, and the results of each chunk are joined in order.
 * Keys come in as Base64 strings (X.509 public, PKCS#8 private) and are rebuilt through
 * KeyFactory, or are made by getPublicKeyBean, which generates a 1024-bit pair into an RSA_Bean.
 * The one-argument encrypt and decrypt take their keys from StatusUtil, convert text as UTF-8, and
 * mark ciphertext with an RSA_ prefix that decrypt strips again.
 */
package com.sn.util.security;

import com.sn.util.base64.Base64Util;
import com.sn.util.status.StatusUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class  EncryptRSA {
	
	/**
	 * 加密算法RSA.
	 *
	 * @param content 需要加密的内容
	 * @param publicKey 公钥密钥
	 * @return the string
	 * @throws Exception the exception
	 */
	public static String encrypt(String publicKey,byte[] content) throws Exception {
		// Rebuilds the PublicKey from its Base64 X.509 form on every call, then Base64-encodes the
		// joined cipher blocks.
		byte[] encrypt = encrypt(getPublicKeyByString(publicKey), content);
		return Base64Util.encodeToString(encrypt);
	}

	/**
	 * <P>
	 * 公钥加密
	 * </p>
	 *
	 * @param publicKey
	 *            公钥
	 * @param data
	 *            待加密数据
	 * @return byte[] 加密数据
	 * @throws NoSuchAlgorithmException
	 * @throws NoSuchPaddingException
	 * @throws InvalidKeyException
	 * @throws BadPaddingException
	 * @throws IllegalBlockSizeException
	 */
	private static byte[] encrypt(PublicKey publicKey, byte[] data)
			throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException,
			BadPaddingException {
		// A null key skips all work and yields null instead of throwing.
		if (publicKey != null) {
			// With NoPadding each chunk is encrypted as a bare integer, and under a 1024-bit key
			// each doFinal returns a 128-byte block, the size decrypt reads back.
			Cipher cipher = Cipher.getInstance("RSA/ECB/NoPadding");
			cipher.init(Cipher.ENCRYPT_MODE, publicKey);
			int inputLen = data.length;
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			int offSet = 0;
			byte[] cache;
			int i = 0;
			// Example: 300 input bytes are cut into 117, 117 and 66 bytes, giving three blocks, or
			// 384 bytes under a 1024-bit key; an empty array skips the loop and returns an empty
			// array.
			while (inputLen - offSet > 0) {
				if (inputLen - offSet > 117) {
					cache = cipher.doFinal(data, offSet, 117);
				} else {
					cache = cipher.doFinal(data, offSet, inputLen - offSet);
				} 
				out.write(cache, 0, cache.length);
				i++;
				// The next offset is recomputed from the chunk count rather than added to, so it
				// always lands on a multiple of 117.
				offSet = i * 117;
			}
			byte[] encryptedData = out.toByteArray();
			try {
				// Closing a ByteArrayOutputStream has no effect; the catch only satisfies the
				// checked IOException.
				out.close();
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
			return encryptedData;
		}
		return null;
	}

	/**
	 * 解密方法.
	 *
	 * @param content the content
	 * @param privateKey the private key (BASE64)
	 * @return the decrypted bytes
	 * @throws Exception the exception
	 */
	public static byte[] decrypt(String privateKey, String content) throws Exception {
		// The content is Base64 text whose decoded bytes are expected to be the 128-byte blocks
		// that encrypt produced.
		return decrypt(getPrivateKeyByString(privateKey), Base64Util.decode(content.getBytes(StandardCharsets.UTF_8)));
	}

	/**
	 * <P>
	 * 私钥解密
	 * </p>
	 *
	 * @param encryptedData
	 *            已加密数据
	 * @param privateKey
	 *            私钥
	 * @return byte[] 解密数据
	 * @throws NoSuchAlgorithmException
	 * @throws NoSuchPaddingException
	 * @throws InvalidKeyException
	 * @throws BadPaddingException
	 * @throws IllegalBlockSizeException
	 */
	private static byte[] decrypt(PrivateKey privateKey, byte[] encryptedData)
			throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException,
			BadPaddingException {
		if (privateKey != null) {
			Cipher cipher = Cipher.getInstance("RSA/ECB/NoPadding");
			cipher.init(Cipher.DECRYPT_MODE, privateKey);
			int inputLen = encryptedData.length;
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			int offSet = 0;
			byte[] cache;
			int i = 0;
			while (inputLen - offSet > 0) {
				// Reads fixed 128-byte blocks to match encrypt's output under a 1024-bit key, so
				// 384 bytes give three doFinal calls.
				if (inputLen - offSet > 128) {
					cache = cipher.doFinal(encryptedData, offSet, 128);
				} else {
					cache = cipher.doFinal(encryptedData, offSet, inputLen - offSet);
				}
				
				// Raw decryption returns each block as a full 128 bytes with leading zeros.
				// ISO-8859-1 maps each byte to one char and back unchanged, so the regex strips
				// exactly those leading 0x00 bytes. For example, a 66-byte last chunk comes back
				// as 62 zeros plus its 66 bytes, and zero bytes that began a plaintext chunk are
				// removed as well.
				cache=new String(cache, StandardCharsets.ISO_8859_1).replaceFirst("^\\x00+", "").getBytes(StandardCharsets.ISO_8859_1);
				
				out.write(cache, 0, cache.length);
				i++;
				offSet = i * 128;
			}
			byte[] decryptedData = out.toByteArray();
			try {
				out.close();
			} catch (IOException e) {
				// Unlike encrypt, a failure to close is only printed here, and the collected bytes
				// are still returned.
				e.printStackTrace();
			}
			return decryptedData;
		}
		return null;
	}

	/**
	 * 根据公钥密钥生成.
	 *
	 * @param key 加密的密钥
	 * @return the public key by string
	 * @throws Exception the exception
	 */
	public static PublicKey getPublicKeyByString(String key) throws Exception {
		// The key string is Base64 of an X.509 encoding, the form that publicKey.getEncoded()
		// yields in getPublicKeyBean.
		byte[] keyBytes = Base64Util.decode(key.getBytes(StandardCharsets.UTF_8));
		X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
		KeyFactory keyFactory = KeyFactory.getInstance("RSA");
		return keyFactory.generatePublic(keySpec);
	}

	/**
	 * 根据私钥密钥生成.
	 *
	 * @param key 加密的密钥
	 * @return the private key by string
	 * @throws Exception the exception
	 */
	public static PrivateKey getPrivateKeyByString(String key) throws Exception {
		// Expects Base64 of a PKCS#8 encoding, matching privateKey.getEncoded() as stored by
		// getPublicKeyBean.
		byte[] keyBytes = Base64Util.decode(key.getBytes(StandardCharsets.UTF_8));

		PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
		KeyFactory keyFactory = KeyFactory.getInstance("RSA");
		return keyFactory.generatePrivate(keySpec);
	}


    /**
     * 获得RSA 生成的公钥私钥bean
     * @return
     */
    public static RSA_Bean getPublicKeyBean() {
    	RSA_Bean bean = new RSA_Bean();
    	// Any failure is swallowed, leaving every field of the returned bean null.
    	try {
			KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance("RSA");
			keyPairGen.initialize(1024);
			KeyPair keyPair = keyPairGen.generateKeyPair();
			RSAPrivateKey privateKey = (RSAPrivateKey) keyPair.getPrivate();
			RSAPublicKey publicKey = (RSAPublicKey) keyPair.getPublic();
			bean.setPrivateKey(privateKey);
			bean.setPublicKey(publicKey);
			// These Base64 strings are in the exact format that getPublicKeyByString and
			// getPrivateKeyByString accept.
			bean.setPrivate_key_base64(Base64Util.encodeToString(privateKey.getEncoded()));
			bean.setPublic_key_base64(Base64Util.encodeToString(publicKey.getEncoded()));
		} catch (Exception e) {
		}
        return bean;
    }
    
    /**
     * RSA测试
     * @param args
     * @throws Exception
     */
    public static void main(String[] args) throws Exception {
        String msg = "于生成公钥和私钥对01234567890123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890";
        //字数越长，截取的就越长  117个字节就换一行，二次加密
        msg = "\u4e8e\u751f\u6210\u516c\u94a5\u548c\u79c1\u94a5\u5bf9\u4e8e\u751f\u6210\u516c\u94a5\u548c\u79c1\u94a5\u5bf9\u4e8e\u751f\u94a5\u548c\u79c1\u94a5\u5bf9\u4e8e\u751f\u6210\u516c\u94a5\u548c\u79c1\u94a5\u5bf9\u4e8e\u751f\u94a5\u548c\u79c1\u94a5\u5bf9\u4e8e\u751f\u6210\u516c\u94a5\u548c\u79c1\u94a5\u5bf9\u4e8e\u751f\u94a5\u548c\u79c1\u94a5\u5bf9\u4e8e\u751f\u6210\u516c\u94a5\u548c\u79c1\u94a5\u5bf9\u4e8e\u751f\u94a5\u548c\u79c1\u94a5\u5bf9\u4e8e\u751f\u6210\u516c\u94a5\u548c\u79c1\u94a5\u5bf9\u4e8e\u751f\u94a5\u548c\u79c1\u94a5\u5bf9\u4e8e\u751f\u6210\u516c\u94a5\u548c\u79c1\u94a5\u5bf9\u4e8e\u751f\u94a5\u548c\u79c1\u94a5\u5bf9\u4e8e\u751f\u6210\u516c\u94a5\u548c\u79c1\u94a5\u5bf9\u4e8e\u751f\u6210\u516c\u94a5\u548c\u79c1\u94a5\u5bf9\u4e8e\u751f\u6210\u516c\u94a5\u548c\u79c1\u94a5\u5bf9\u4e8e\u751f\u6210\u516c\u94a5\u548c\u79c1\u94a5\u5bf9\u4e8e\u751f\u6210\u516c\u94a5\u548c\u79c1\u94a5\u5bf9";
        
        RSA_Bean publicKeyBean = getPublicKeyBean();
        
        // getBytes() uses the platform default charset, so the byte count, and with it the number
        // of 117-byte chunks, depends on that charset; the decrypted text is decoded with the same
        // default.
        byte[] srcBytes = msg.getBytes();
        byte[] resultBytes  = encrypt(publicKeyBean.getPublicKey(), srcBytes);
        
        System.out.println("加密前是:"+msg);
        
        byte[] decBytes  = decrypt(publicKeyBean.getPrivateKey(), resultBytes);
        System.out.println("解密后是:"+new String(decBytes));
    }
    

    public static String encrypt(String content){
    	try {
    		// Text already carrying the RSA_ marker is returned unchanged, so calling this twice
    		// does not encrypt twice.
    		if(content.startsWith("RSA_")) {
    			return content;
    		}
    		// StatusUtil.getPublicKey() has to supply a Base64 X.509 key string; any failure,
    		// including null content, is rethrown unchecked.
    		return "RSA_"+encrypt(StatusUtil.getPublicKey(), content.getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
    }

    public static String decrypt(String content){
    	try {
    		// replaceFirst removes the RSA_ marker that encrypt(String) added before the Base64
    		// text is decoded, and the bytes are read as UTF-8 to mirror that encoding.
    		byte[] decrypt = decrypt(StatusUtil.getPrivate_key(), content.replaceFirst("RSA_", ""));
    		return  new String(decrypt,StandardCharsets.UTF_8);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
    }

}
