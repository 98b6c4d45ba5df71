/*
 * Static string helpers shared across the library: blank checks, URL and XML escaping, digit
 * extraction, title casing, hex conversion, phone formatting, loose comparison and debug
 * formatting of lists and maps. The methods keep no state. StringEncryption relies on
 * hexStringToByteArray reversing toHex byte for byte.
 */
package com.belvelix.realtorlib.util;

import com.belvelix.realtor.util.Join;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

public class Strings {
	public static final Pattern EMAIL_PATTERN = Pattern.compile(
	        "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}", Pattern.CASE_INSENSITIVE);
	public static final Pattern PHONE_PATTER = Pattern.compile("^[^\\s]+@[^\\s]+\\.[a-z]+$"
    		, Pattern.CASE_INSENSITIVE); 

	private static final char[] HEX_CHARS = "0123456789abcdef".toCharArray();

    /**
     * Whitespace-only counts as empty here: "  " gives true, while isEmpty("  ") gives false.
     */
    public static boolean isEmptyOrWhiteSpace(String string) {
        return string == null || string.trim().length() == 0;
    }
    
    public static boolean isEmpty(String string) {
        return string == null || string.isEmpty();
    }

    public static boolean isNonEmpty(String string) {
    	return !isEmptyOrWhiteSpace(string);
    }

    public static String encodeForUri(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        }
        catch (UnsupportedEncodingException e) {
            // UTF-8 is guaranteed to be supported on Android.
            throw new RuntimeException(e);
        }
    }

    public static String decodeFromUri(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        }
        catch (UnsupportedEncodingException e) {
            // UTF-8 is guaranteed to be supported on Android.
            throw new RuntimeException(e);
        }
    }

    /**
     * & must be replaced first; doing it last would turn the &lt; produced for < into &amp;lt;.
     */
    public static String escapeXml(String input) {
        if (input == null) {
            return null;
        }
        return
            input.replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;");
    }

    /**
     * Only the uppercase forms are decoded, so "%3c" is left as is.
     */
    public static String unpercentEncode(String input) {
        if (input == null) {
            return null;
        }
        return
            input.replace("%3C", "<")
                .replace("%3E", ">");
    }


    /**
     * Null-safe: two nulls are equal, while one null and one string are not.
     */
    public static boolean equal(String one, String two) {
        return one == two || (one != null && one.equals(two));
    }

    /**
     * Digits are concatenated wherever they sit, so "$1,250 sq" gives 1250, and input with no
     * digits gives 0. More digits than an int holds, such as "12345678901", make parseInt throw
     * NumberFormatException. A null input throws NullPointerException.
     */
    public static Integer parseEmbeddedDigits(String input) {
    	String decimalString = input.replaceAll("[^\\d]", ""); // keep only digits
    	if (decimalString.length() == 0) {
    		return 0;  // sensible default
    	}
    	return Integer.parseInt(decimalString);
    }

    public static String titleize(String string) {
    	if (string == null) {
    		return null;
    	}
        // Tokens are split on whitespace and rejoined with single spaces, so runs of spaces
        // collapse. Each token is lowercased and its first character uppercased, so "NEW yORK"
        // gives New and York.
        StringTokenizer tok = new StringTokenizer(string);
        List<String> toReturn = CollectionUtil.newArrayList("");
        while(tok.hasMoreTokens()) {
        	String nextTok = tok.nextToken();
            final String lowercased = nextTok.toLowerCase(Locale.US);
            toReturn.add(lowercased.substring(0, 1).toUpperCase(Locale.US) +
                    lowercased.substring(1));
		}
        return Join.join(" ", toReturn);
    }

    public static String trimSafely(String string) {
        return string == null ? null : string.trim();
    }

    public static String emptyIfNull(String s) {
        return s == null ? "" : s;
    }

    public static boolean isEmailAddress(String emailAddress) {
    	return EMAIL_PATTERN.matcher(emailAddress).matches();
    }

    public static boolean isTrue(String s) {
    	return "true".equalsIgnoreCase(s);
    }

    public static String toHex(byte[] buf) {
        if (buf == null || buf.length == 0)
            return "";
        // Each byte becomes two characters, high nibble first. The masks keep negative bytes in
        // range, so (byte)0xAF gives "af".
        char[] chars = new char[2 * buf.length];
        for (int i = 0; i < buf.length; ++i)
        {
            chars[2 * i] = HEX_CHARS[(buf[i] & 0xF0) >>> 4];
            chars[2 * i + 1] = HEX_CHARS[buf[i] & 0x0F];
        }
        return new String(chars);
    }
    
    /**
     * Reads two characters per byte, so "3F" gives 0x3F. An odd-length string makes charAt(i+1)
     * throw on the last pair, and a null string throws NullPointerException.
     */
    public static byte[] hexStringToByteArray(String hexString) {
	    int len = hexString.length();
	    byte[] data = new byte[len / 2];
	    for (int i = 0; i < len; i+=2) {
	        data[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4)
	                             + Character.digit(hexString.charAt(i+1), 16));
	    }
	    return data;
	}
    
    /**
     * Removes all but the digits from the string.
     */
    public static String digitsOnly(String string) {
		return string == null ? null : string.replaceAll("[^\\d]",""); // keep only digits
    }

	/**
	 * Formats a number of at least 10 digits as (XXX) XXX-XXXX.
	 */
    public static String formatPhoneNumber(String phoneNumber) {
    	String str = Strings.digitsOnly(phoneNumber);
    	// With ten or more digits, the first six form the area code and prefix, and every
    	// remaining digit goes after the hyphen: "555.123.4567 x89" gives "(555) 123-456789". With
    	// fewer digits the input is returned unchanged.
    	if (str.length() >= 10) {
    		String areacode = str.substring(0,3);
    		String phone1 = str.substring(3,6);
    		String phone2 = str.substring(6);
    		phoneNumber = String.format("(%s) %s-%s", areacode, phone1, phone2);    		
    	}
    	return phoneNumber;
    }
    
    public static String formatToGetValidPhoneNumber(String phoneNumber) {
    	String str = Strings.digitsOnly(phoneNumber);
    	if (str.length() >= 10) {
    		String areacode = str.substring(0,3);
    		String phone1 = str.substring(3,6);
    		// Unlike formatPhoneNumber, digits past the tenth are dropped, so "555.123.4567 x89"
    		// gives "555-123-4567".
    		String phone2 = str.substring(6,10);
    		phoneNumber = String.format("%s-%s-%s", areacode, phone1, phone2);    		
    	}
    	return phoneNumber;
    }
    
    public static String formatToGetExtn(String phoneNumber) {
    	String extnNumber = null;
    	String str = Strings.digitsOnly(phoneNumber);
    	// The extension is every digit after the tenth, so the example above gives "89". Exactly
    	// ten digits give "", and fewer than ten give null.
    	if (str.length() >= 10) {
    		String extn = str.substring(10);
    		extnNumber = String.format("%s", extn);   		
    	}
    	return extnNumber;
    }
    
    /**
     * True when either side is blank. Otherwise the trimmed, lowercased values are compared, so "
     * Main " and "MAIN" count as equal.
     */
    public static boolean equalIfBothPresent(String thisString, String thatString) {
    	return Strings.isEmptyOrWhiteSpace(thisString) || 
    			Strings.isEmptyOrWhiteSpace(thatString) ||
    				thisString.trim().toLowerCase(Locale.US).equals(thatString.trim().toLowerCase(Locale.US));
    }
    
 	/**
 	 * Writes the size, then the items, as in "(2: a, b)". A null element throws
 	 * NullPointerException.
 	 */
 	public static String toString(List<?> list) {
		StringBuilder builder = new StringBuilder();
		builder.append("(").append(list.size()).append(": ");
		boolean addComma = false;
		for (Object object : list) {
			if (addComma) {
				builder.append(", ");
			} else {
				addComma = true;
			}
			builder.append(object.toString());
		}
		builder.append(")");
		return builder.toString();
	}

 	/**
 	 * Puts the entry count at the end, as in "{a=1, b=2 :2}". Entries follow the map's key-set
 	 * order, and a null key or value throws NullPointerException.
 	 */
 	public static String toString(Map<?,?> map) {
 		int count = 0;
 		StringBuilder builder = new StringBuilder();
 		builder.append("{");
 		boolean addComma = false;
 		for (Object object : map.keySet()) {
 			if (addComma) {
 				builder.append(", ");
 			} else {
 				addComma = true;
 			}
 			builder.append(object.toString())
 				   .append("=")
 				   .append(map.get(object).toString());
 			count++;
 		}
 		builder.append(" :").append(count).append("}");
 		return builder.toString();
 	}


    /**
     * split is a regular expression passed to String.split, so "." or "|" need escaping. Blank
     * input gives an empty list, and trailing empty pieces are dropped.
     */
    public static  List<String> split(String string, String split){
        List<String> splitedList = new ArrayList<String>();
        if (!isEmptyOrWhiteSpace(string)) {
            String[] splitedArray = string.split(split);
            for (String item : splitedArray){
                splitedList.add(item);
            }
        }
        return splitedList;
    }

}
