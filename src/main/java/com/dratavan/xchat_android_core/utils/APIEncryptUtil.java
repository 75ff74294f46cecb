package com.dratavan.xchat_android_core.utils;

import com.alibaba.fastjson.JSON;
import com.dratavan.xchat_android_library.utils.codec.DESUtils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * Request params sent sealed: the params as JSON, DES-encrypted and Base64-encoded, plus a sign
 * over them that the server checks.
 */
public class APIEncryptUtil {

    public static String encryptParams(Map<String, String> params) throws Exception {
        return DESUtils.DESAndBase64Encrypt(JSON.toJSONString(new TreeMap<>(params)));
    }

    /**
     * MD5 (lower-case hex) of "key=value" pairs sorted by key and joined by "&".
     */
    public static String paramsToSign(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
