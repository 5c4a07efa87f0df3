// The backend stand-in (not the real server): reads and writes the AES-encrypted phone numbers
// and codes the app sends (LoginAndRegisterActivity, BoundPhoneActivity, CreateCanTing*, ...).
package com.evvotia.cheftalk.server;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app encrypts phone numbers and SMS codes with util.AESUtils under the key in pref
 * CONST.PrefKey.SecretKey, and decrypts mobiles it receives with the same key. The code shows no
 * way the key reaches the server, so the stand-in is given it (Store.setDeviceKey, or the system
 * property Store.DEVICE_KEY_PROPERTY) and uses the app's own AESUtils when it is on the class
 * path, so both sides agree by construction. Without AESUtils it uses AES/ECB/PKCS5Padding over
 * the key's UTF-8 bytes (zero-padded to 16/24/32) with Base64 text. With no key, values pass as
 * sent.
 */
final class DeviceCipher {

    private static final String APP_AES = "com.evvotia.cheftalk.util.AESUtils";

    private DeviceCipher() {
    }

    /** The plain value, or null when it cannot be decrypted under key. */
    static String decrypt(String value, String key) {
        if (value == null || key == null || key.isEmpty()) return value;
        try {
            Method m = appAes("decrypt");
            if (m != null) return (String) m.invoke(null, value, key);
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, keySpec(key));
            return new String(c.doFinal(Base64.getDecoder().decode(value.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    static String encrypt(String value, String key) {
        if (value == null || key == null || key.isEmpty()) return value;
        try {
            Method m = appAes("encrypt");
            if (m != null) return (String) m.invoke(null, value, key);
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, keySpec(key));
            return Base64.getEncoder().encodeToString(c.doFinal(value.getBytes(StandardCharsets.UTF_8)));
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("AESUtils.encrypt failed", e.getCause());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Method appAes(String name) {
        try {
            Class<?> c = Class.forName(APP_AES, true, DeviceCipher.class.getClassLoader());
            return c.getMethod(name, String.class, String.class);
        } catch (ClassNotFoundException | NoSuchMethodException | LinkageError e) {
            return null;
        }
    }

    private static SecretKeySpec keySpec(String key) {
        byte[] k = key.getBytes(StandardCharsets.UTF_8);
        int len = k.length <= 16 ? 16 : k.length <= 24 ? 24 : 32;
        return new SecretKeySpec(Arrays.copyOf(k, len), "AES");
    }
}
