/*
 * Encrypts with Triple-DES (DESede) in CBC mode with PKCS5 padding. It uses a 24-byte key parsed
 * from the hex property des3_key, or a built-in default, and a fixed hex IV. Static fields
 * initialize in textual order, so the key and IV bytes exist before the single instance is built
 * and creates the SecretKey. encrypt tags URL-safe Base64 output with "DES3_" and skips input
 * already tagged, while decrypt strips the tag and reverses the steps. Checked exceptions
 * propagate to callers here instead of being wrapped.
 */
package com.sn.util.security;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

import com.sn.util.status.StatusUtil;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class EncryptDES3 {
    private SecretKey desKey;

    private static final byte[] key_byte = hexStringToBytes(StatusUtil.getProperties().getProperty("des3_key", "0123456789ABCDEF00112233445566778899AABBCCDDEEFF"));
    private static final byte[] iv_byte = hexStringToBytes("3132333435363738");
    private static final EncryptDES3 encrypDES3 = new EncryptDES3();

    /**
     * A failure while building the key is only logged. desKey then stays null, and every later
     * encrypt or decrypt fails at Cipher.init.
     */
    private EncryptDES3() {
        try {
            createSecretKey();
        } catch (Exception e) {
            log.error(e.getMessage(),e);
        }
    }

    /**
     * Maps an upper-case hex digit to its value from 0 to 15. Any other character yields -1.
     */
    private static byte charToByte(char c) {
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    /**
     * Parses pairs of hex digits into bytes, high nibble first; for example, "1F" gives 1*16+15 =
     * 31. The input is upper-cased first so lower-case digits also parse. A trailing odd character
     * is ignored, and null or empty input returns null.
     */
    private static byte[] hexStringToBytes(String hexString) {
        if (hexString == null || "".equals(hexString)) {
            return null;
        }
        hexString = hexString.toUpperCase();
        int length = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
        }
        return d;
    }

    private void createSecretKey() throws InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException {
        // DESedeKeySpec needs at least 24 bytes and uses only the first 24. A shorter array throws
        // InvalidKeyException, which the constructor catches and logs.
        DESedeKeySpec dks = new DESedeKeySpec(key_byte);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DESede");
        desKey = keyFactory.generateSecret(dks);
    }

    private byte[] encrypt_(byte[] content) throws InvalidKeyException, IllegalBlockSizeException,
            BadPaddingException, InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchPaddingException {
        Cipher c = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        // decrypt_ builds its IV from the same bytes, and CBC needs that match to recover the
        // first block.
        IvParameterSpec iv = new IvParameterSpec(iv_byte);
        c.init(Cipher.ENCRYPT_MODE, desKey, iv);
        return c.doFinal(content);
    }

    private byte[] decrypt_(byte[] content) throws InvalidKeyException, IllegalBlockSizeException,
            BadPaddingException, InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchPaddingException {
        Cipher c = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        IvParameterSpec iv = new IvParameterSpec(iv_byte);
        c.init(Cipher.DECRYPT_MODE, desKey, iv);
        return c.doFinal(content);
    }

    public static String encrypt(String content) throws InvalidKeyException, IllegalBlockSizeException,
            BadPaddingException, InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchPaddingException {
        if(content.startsWith("DES3_")){
            return content;
        }
        // Text is encoded as UTF-8 on both sides, so the round trip does not depend on the
        // platform charset.
        byte[] bytes = encrypDES3.encrypt_(content.getBytes(StandardCharsets.UTF_8));
        return "DES3_" + Base64.getUrlEncoder().encodeToString(bytes);
    }

    public static String decrypt(String content) throws InvalidKeyException, IllegalBlockSizeException,
            BadPaddingException, InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchPaddingException {
        // The tag is removed first because "DES3_" consists of valid URL-safe Base64 characters
        // and would otherwise be decoded as data. replaceFirst removes the first occurrence
        // wherever it appears.
        byte[] bytes = content.replaceFirst("DES3_", "").getBytes(StandardCharsets.UTF_8);
        byte[] decodeBase64 = Base64.getUrlDecoder().decode(bytes);
        byte[] decrypt_ = encrypDES3.decrypt_(decodeBase64);
        return new String(decrypt_, StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws Exception {
        String msg = "tes6";
        String msg1 = encrypt(msg);
        String msg2 = decrypt(msg1);
        System.out.println("明文是:" + msg);
        System.out.println("加密后:" + msg1);
        System.out.println("解密后:" + msg2);
    }
}
