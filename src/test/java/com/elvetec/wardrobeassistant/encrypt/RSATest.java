/*
 * Checks that RSA.encrypt encrypts a body too long for one RSA block as separate blocks. It also
 * checks that the key comes from the wardrobe.rsa.key system property when that is set, and
 * otherwise from the key argument. Each result is decrypted with the private key of the pair that
 * should have been used, block by block as the server does it. The test restores the property
 * afterwards.
 */
package com.elvetec.wardrobeassistant.encrypt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;

import javax.crypto.Cipher;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RSATest {

    private static final String SETTING = "wardrobe.rsa.key";

    @Test
    public void encryptsLongBodiesInBlocksWithTheSettingElseThePassedKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // 1024-bit keys make 128-byte blocks, which decrypt() assumes. PKCS#1 v1.5 padding leaves
        // at most 117 plaintext bytes per block, so the 146-byte body needs two blocks.
        generator.initialize(1024);
        KeyPair passed = generator.generateKeyPair();
        KeyPair setting = generator.generateKeyPair();
        // 146 bytes of UTF-8: two blocks.
        String plain = "{\"mobile\":\"13900001001\",\"password\":\"secret1\",\"name\":\"白色连衣裙\",\"label\":\"通勤,约会,度假\","
                + "\"color\":\"#FFFFFF,#000000\",\"season\":\"春,夏\"}";
        String old = System.getProperty(SETTING);
        try {
            System.clearProperty(SETTING);
            assertEquals(plain, decrypt(RSA.encrypt(plain, key(passed)), passed));
            System.setProperty(SETTING, key(setting));
            // The passed key is still handed in, yet the setting pair must decrypt, so a set
            // property overrides the argument.
            assertEquals(plain, decrypt(RSA.encrypt(plain, key(passed)), setting));
        } finally {
            // Putting back the earlier value, or its absence, keeps the property from carrying
            // into other tests in the same JVM.
            if (old == null) System.clearProperty(SETTING);
            else System.setProperty(SETTING, old);
        }
    }

    private static String key(KeyPair pair) {
        return Base64.getEncoder().encodeToString(pair.getPublic().getEncoded());
    }

    /** What the server does: one line of Base64, 128-byte blocks each decrypted on its own. */
    private static String decrypt(String text, KeyPair pair) throws Exception {
        byte[] bytes = Base64.getDecoder().decode(text);
        // The basic decoder throws on line breaks, so the ciphertext must be one line of Base64.
        // The 256 bytes mean exactly two 128-byte blocks.
        assertEquals(2 * 128, bytes.length);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, pair.getPrivate());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < bytes.length; i += 128) {
            out.write(cipher.doFinal(bytes, i, 128));
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
