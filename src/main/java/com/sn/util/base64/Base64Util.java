/*
 * Wraps the JDK MIME Base64 codec for strings and byte arrays, converting every string with UTF-8.
 * Encoded output is split into lines of at most 76 characters joined by CRLF. Decoding skips
 * characters outside the Base64 alphabet, so wrapped text decodes as-is.
 */
package com.sn.util.base64;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class Base64Util {

    /**
     * String 字符串 编码
     * @param content 需要编码的内容
     * @return
     */
    public static String encode(String content){
        // A null content throws NullPointerException here.
        byte[] bytes = content.getBytes(StandardCharsets.UTF_8);
        byte[] encode = Base64.getMimeEncoder().encode(bytes);
        return new String(encode, StandardCharsets.UTF_8);
    }

    public static String encodeToString(byte[] bytes){
        byte[] encode = Base64.getMimeEncoder().encode(bytes);
        return new String(encode, StandardCharsets.UTF_8);
    }

    public static byte[] encode(byte[] bytes){
        return Base64.getMimeEncoder().encode(bytes);
    }

    /**
     * 解码
     * @param content 需要解码的内容
     * @return
     */
    public static String decode(String content){
        byte[] bytes = content.getBytes(StandardCharsets.UTF_8);
        byte[] decode = Base64.getMimeDecoder().decode(bytes);
        // Decoded bytes that are not valid UTF-8 become replacement characters rather than raising
        // an error.
        return new String(decode,StandardCharsets.UTF_8);
    }

    /**
     * 解码
     * @param encryptString
     * @return
     */
    public static byte[] decode(byte[] encryptString){
        return Base64.getMimeDecoder().decode(encryptString);
    }

    public static String decodeToString(byte[] bytes){
        byte[] decode = Base64.getMimeDecoder().decode(bytes);
        return new String(decode,StandardCharsets.UTF_8);
    }
}
