/*
 * Reversibly turns a string into hex text of Base64-wrapped DES output using a fixed key, and back
 * again. Encryption runs DES, then Base64, then hex; decryption runs hex, then Base64, then DES.
 * Blank input, or a null encrypt result, yields an empty string.
 */
package com.belvelix.realtorlib.util;

import android.util.Base64;

import com.belvelix.androidlib.util.DES;

public class StringEncryption {
	
	private static final String ENCRYPTION_KEY_DES = "CHANGEME";

	
	
	public static String encryptDESHex(String str) {
		String strPassword = "";
		if(!Strings.isEmptyOrWhiteSpace(str)) {
			byte[] encrypted = DES.encrypt(ENCRYPTION_KEY_DES, str);
		    if (encrypted != null)
		    	strPassword = Strings.toHex((Base64.encodeToString(encrypted, Base64.DEFAULT)).getBytes());			
		} 
		
		return strPassword;
	}
	
	public static String decryptDESHex(String encriptedString) {
		String strPassword = "";
		if(!Strings.isEmptyOrWhiteSpace(encriptedString)) {
			byte[] des = Base64.decode(Strings.hexStringToByteArray(encriptedString), Base64.DEFAULT);
			strPassword = DES.decrypt(ENCRYPTION_KEY_DES, des);
		}
		
		return strPassword;
	}
}
