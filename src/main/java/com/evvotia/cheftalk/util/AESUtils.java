/*
 * encrypt and decrypt each build a fresh Cipher per call, run the whole input through doFinal, and
 * get their key from the same keySpec. A round trip therefore needs the same key string on both
 * sides. Text crosses the byte boundary as UTF-8 in both directions.
 */
package com.evvotia.cheftalk.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) with a text key, as the callers use it for phone numbers and codes:
 * the key is the CONST.PrefKey.SecretKey preference, whose UTF-8 bytes must be 16, 24 or 32
 * long. Cipher text travels as Base64 without line breaks. Both methods throw on a bad key or
 * input, and callers catch that.
 */
public class AESUtils {

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    public static String encrypt(String content, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec(key));
        byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    public static String decrypt(String content, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, keySpec(key));
        byte[] decrypted = cipher.doFinal(Base64.decode(content, Base64.NO_WRAP));
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    private static SecretKeySpec keySpec(String key) {
        // Uses the key's UTF-8 bytes directly, without hashing, so their count sets the AES key
        // size.
        return new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
    }
}
