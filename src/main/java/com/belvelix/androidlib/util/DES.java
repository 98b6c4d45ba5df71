/*
 * Encrypts and decrypts strings with DES, building the secret key from the UTF-8 bytes of a key
 * string through a DESKeySpec and a SecretKeyFactory. The two methods mirror each other: encrypt
 * turns UTF-8 text into cipher bytes, and decrypt turns those bytes back into UTF-8 text. Data
 * round-trips only when both calls get the same key string.
 */
package com.belvelix.androidlib.util;

import android.annotation.SuppressLint;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public final class DES {

    /**
     * Decrypts DES-encrypted data with the given key.
     *
     * @return the decrypted text, or null on failure
     */
    public static String decrypt(String key, byte[] data) {
        String t = null;
        try {
            // DESKeySpec uses only the first 8 key bytes, so "abcdefgh12" and "abcdefgh" give the
            // same key. A key shorter than 8 bytes throws InvalidKeyException, which ends in the
            // empty catch. A null key throws NullPointerException, which isn't caught.
            DESKeySpec desKeySpec = new DESKeySpec(key.getBytes("UTF8"));
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey secretKey = keyFactory.generateSecret(desKeySpec);

            // The bare algorithm name leaves mode and padding to the provider's defaults, and
            // encrypt uses the same name, so both sides agree.
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            // Input whose length isn't a whole number of blocks, or whose padding doesn't check
            // out (as can happen with a different key), throws inside the catch list and leaves t
            // null.
            byte[] out = cipher.doFinal(data);
            t = new String(out, "UTF8");
        } catch (InvalidKeyException | UnsupportedEncodingException | NoSuchAlgorithmException | InvalidKeySpecException | NoSuchPaddingException | IllegalBlockSizeException | BadPaddingException e) {
        }

        return t;
    }

    /**
     * Encrypts the given text with DES using the given key.
     *
     * @return the encrypted bytes, or null on failure
     */
    @SuppressLint("TrulyRandom")
    public static byte[] encrypt(String key, String data) {
        byte[] t = null;
        try {
            DESKeySpec desKeySpec = new DESKeySpec(key.getBytes("UTF8"));
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey secretKey = keyFactory.generateSecret(desKeySpec);

            // The text is encoded as UTF-8 here, which matches the UTF-8 decoding in decrypt.
            byte[] cleartext = data.getBytes("UTF8");

            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            t = cipher.doFinal(cleartext);

        } catch (InvalidKeyException | UnsupportedEncodingException | NoSuchAlgorithmException | InvalidKeySpecException | NoSuchPaddingException | IllegalBlockSizeException | BadPaddingException e) {
        }
        return t;
    }
}
