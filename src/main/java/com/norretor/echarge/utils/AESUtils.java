/*
 * Encrypts a string with AES in CBC mode with PKCS5 padding, using a fixed key and IV taken from
 * the UTF-8 bytes of constants. It returns the ciphertext as Base64 text on one line. Callers
 * reach it through a lazily created single instance.
 */
package com.norretor.echarge.utils;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密（CBC/PKCS5Padding），密文以Base64文本返回，用作请求的Nebula字段
 */
public class AESUtils {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * Each of these constants is 16 ASCII characters, so each yields 16 bytes: an AES-128 key and
     * the 16-byte IV that CBC requires.
     */
    private static final String KEY = "NebulaEChargeKey";
    private static final String IV = "NebulaEChargeIv0";

    private static AESUtils aesUtils = null;

    private AESUtils() {
    }

    /**
     * The instance is created on the first call; it holds no state.
     */
    public static AESUtils getAesUtils() {
        if (aesUtils == null)
            aesUtils = new AESUtils();
        return aesUtils;
    }

    public String AESEncode(String content) {
        try {
            // A new Cipher is made on each call, so calls share no cipher state.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(UTF_8), "AES"),
                    new IvParameterSpec(IV.getBytes(UTF_8)));
            // NO_WRAP keeps the output on one line; Android's default Base64 flags insert line
            // breaks.
            return Base64.encodeToString(cipher.doFinal(content.getBytes(UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // Checked crypto errors are rethrown as an unchecked exception, so callers get no
            // error return value.
            throw new IllegalStateException(e);
        }
    }
}
