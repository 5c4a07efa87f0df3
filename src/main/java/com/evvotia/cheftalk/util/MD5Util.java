/*
 * getMD5 delegates to encode with UTF-8. encode turns the text into bytes and digests them with a
 * new MessageDigest per call. toHex then writes each of the 16 digest bytes as two lower-case hex
 * digits.
 */
package com.evvotia.cheftalk.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as 32 lower-case hex characters, used to sign requests and H5 links.
 */
public class MD5Util {

    /**
     * MD5 of the UTF-8 bytes of s.
     */
    public static String getMD5(String s) {
        return encode(s, "UTF-8");
    }

    /**
     * MD5 of s encoded with the given charset. An unknown charset falls back to the platform
     * default.
     */
    public static String encode(String s, String charsetName) {
        byte[] bytes;
        try {
            bytes = s.getBytes(charsetName);
        } catch (UnsupportedEncodingException e) {
            bytes = s.getBytes();
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            return toHex(digest.digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform ships MD5.
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The mask drops the sign bits that >> copies in from negative bytes, so byte -1
            // (0xFF) gives f and then f.
            sb.append(Character.forDigit((b >> 4) & 0xF, 16));
            sb.append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }
}
