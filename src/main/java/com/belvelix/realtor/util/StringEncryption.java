package com.belvelix.realtor.util;

import android.util.Base64;

import com.belvelix.realtor.security.DES;
import com.belvelix.utils.Strings;

public class StringEncryption {

    private final static String ENCRYPTION_KEY_DES = "changeme";

    /**
     * Encryption--
     * 1. DES encrypt (returns byte[])
     * 2. byte[]... encode with android.util.Base64.encodeToString to a base64 String
     * 3. base64String .getBytes
     * 4. convertBytesToHex ( Strings.toHex(byte[]) )
     *
     * returns an empty string if input is null or empty, or if encryption fails.
     */
    public static String encryptDESHex(String data) {
        if (Strings.isEmpty(data)) {
            return "";
        }
        byte[] encryptedBase64 = DES.encrypt(ENCRYPTION_KEY_DES, data);
        if (encryptedBase64 != null) {
            String encryptedBase64String = Base64.encodeToString(encryptedBase64, Base64.DEFAULT);
            byte[] encryptedBase64UTF8 = encryptedBase64String.getBytes();

            return Strings.toHex(encryptedBase64UTF8);
        }
        else {
            return "";
        }
    }

    /**
     * Decryption--
     *
     * 1. hexToByteArray(hexString) produces a byte array
     * 2. android.util.Base64.decode with android.util.Base64.DEFAULT flag.
     * 3. DES decrypt ( using byte[] )
     *
     * returns an empty string if input is null or empty.
     */
    public static String decryptDESHex(String encryptedString) {
        if (Strings.isEmpty(encryptedString)) {
            return "";
        }

        byte[] hexBytes = Strings.hexStringToByteArray(encryptedString);
        byte[] decodedBase64 = Base64.decode(hexBytes, Base64.DEFAULT);
        return DES.decrypt(ENCRYPTION_KEY_DES, decodedBase64);
    }

}
