/*
 * Encrypts UTF-8 text under one fixed key and returns the bytes as single-line Base64; decrypt
 * reverses each step, so it only reads text made with the same key and mode.
 */
package com.dratavan.xchat_android_library.utils.codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES (ECB, PKCS5 padding) then Base64: how passwords go to the server.
 */
public class DESUtils {

    /**
     * DESKeySpec uses the first 8 bytes of this array, so it must stay at least 8 bytes long.
     */
    private static final byte[] KEY = "xchatpwd".getBytes(StandardCharsets.UTF_8);

    /**
     * A fresh Cipher is built for each call because Cipher objects hold state between calls.
     */
    private static Cipher cipher(int mode) throws Exception {
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(mode, factory.generateSecret(new DESKeySpec(KEY)));
        return cipher;
    }

    public static String DESAndBase64Encrypt(String data) throws Exception {
        byte[] out = cipher(Cipher.ENCRYPT_MODE).doFinal(data.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String DESAndBase64Decrypt(String data) throws Exception {
        byte[] out = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(data, Base64.NO_WRAP));
        return new String(out, StandardCharsets.UTF_8);
    }

    /**
     * @return the encrypted text, or null for null input
     */
    public static String DESAndBase64(String data) {
        if (data == null) {
            return null;
        }
        try {
            return DESAndBase64Encrypt(data);
        } catch (Exception e) {
            // Checked crypto failures become an unchecked IllegalStateException, so callers need
            // no try block.
            throw new IllegalStateException(e);
        }
    }
}
