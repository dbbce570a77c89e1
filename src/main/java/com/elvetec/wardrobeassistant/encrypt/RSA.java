package com.elvetec.wardrobeassistant.encrypt;

import android.util.Base64;

import com.elvetec.wardrobeassistant.base.Constant;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption of the request bodies with the server's public key.
 */
public class RSA {

    /**
     * Largest plain block for a 1024-bit key with PKCS#1 padding.
     */
    private static final int MAX_BLOCK = 117;

    /**
     * The bean as JSON, encrypted with {@link Constant#PUBLIC_RSA}.
     */
    public static String getEncryptString(Object bean) {
        return encrypt(new Gson().toJson(bean), Constant.PUBLIC_RSA);
    }

    /**
     * Encrypts the UTF-8 text in blocks of at most 117 bytes with the Base64 X.509 public key and
     * returns the joined blocks as one line of Base64. The system property wardrobe.rsa.key, when
     * set, replaces the key.
     */
    public static String encrypt(String plain, String publicKey) {
        String key = System.getProperty("wardrobe.rsa.key", publicKey);
        try {
            PublicKey pubKey = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, pubKey);
            byte[] data = plain.getBytes(StandardCharsets.UTF_8);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int offset = 0; offset < data.length; offset += MAX_BLOCK) {
                out.write(cipher.doFinal(data, offset, Math.min(MAX_BLOCK, data.length - offset)));
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
