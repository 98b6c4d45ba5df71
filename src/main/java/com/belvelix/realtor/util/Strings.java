/*
 * String helpers: null-aware checks and comparison, UTF-8 URI encoding and decoding, XML escaping,
 * digit extraction, title casing, hex encoding, e-mail matching and US-style phone formatting.
 */
package com.belvelix.realtor.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.List;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

public class Strings {
    /**
     * Follows the form Android uses for an app package's own XML attribute namespace.
     */
    public static final String MOVE_NS = "http://schemas.android.com/apk/res/com.belvelix.realtor";
    public static final Pattern EMAIL_PATTERN = Pattern.compile("^[^\\s]+@[^\\s]+\\.[a-z]+$", Pattern.CASE_INSENSITIVE);

    public static boolean isEmptyOrWhiteSpace(String value) {
        // trim strips characters up to and including the space, so text of only tabs or newlines
        // counts as empty.
        return (null == value || value.trim().length() == 0);
    }

    public static boolean hasContent(String value) {
        // Unlike isEmptyOrWhiteSpace, whitespace counts as content, so " " returns true.
        return null != value && value.length() > 0;
    }

    public static String encodeForUri(String value) {
        try {
            // Uses form encoding, so a space becomes "+". Every Java platform must support UTF-8,
            // so the checked exception is only rethrown as unchecked.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    public static String decodeFromUri(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    public static String escapeXml(String value) {
        // The ampersand is replaced first so that the ampersands of the entities added after it
        // are not escaped again.
        return (null == value ? null
                : value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
    }

    public static String unpercentEncode(String value) {
        // Only the upper-case forms are matched, so "%3c" is left as is.
        return (null == value ? null : value.replace("%3C", "<").replace("%3E", ">"));
    }

    public static boolean equal(String the, String other) {
        return the == other || the != null && the.equals(other);
    }

    public static Integer parseEmbeddedDigits(String str) {
        // Every non-digit is dropped, so "-5" gives 5 and "(555) 123" gives 555123. With no digits
        // the result is 0. Digits above Integer.MAX_VALUE make parseInt throw
        // NumberFormatException.
        String decimalString = str.replaceAll("[^\\d]", "");
        return decimalString.length() == 0 ? 0 : Integer.parseInt(decimalString);
    }

    public static String titleize(String string) {
        if (string == null) {
            return null;
        }

        StringTokenizer tok = new StringTokenizer(string);
        // The empty seed is dropped by Join.join, which skips empty strings.
        List<String> toReturn = Lists.newArrayList(new String[]{""});

        while(tok.hasMoreTokens()) {
            String nextTok = tok.nextToken();
            String lower = nextTok.toLowerCase();
            // Each whitespace-separated token is lower-cased and then its first character
            // upper-cased. So "NEW  yORK" becomes "New York", with runs of whitespace collapsed to
            // one space.
            toReturn.add(lower.substring(0, 1).toUpperCase() + lower.substring(1));
        }

        return Join.join(" ", toReturn);
    }

    public static String trimSafely(String string) {
        if (string == null) {
            return null;
        }
        return string.trim();
    }

    public static String emptyIfNull(String s) {
        return s == null ? "" : s;
    }

    public static boolean isEmailAddress(String emailAddress) {
        return EMAIL_PATTERN.matcher(emailAddress).matches();
    }

    private final static char[] HEX_CHARS = "0123456789abcdef".toCharArray();
    /** Get a hex string back from bytes */
    public static String toHex(byte[] buf) {
        if (buf == null || buf.length == 0) return "";
        char[] hexChars = new char[buf.length * 2];
        for (int j = 0; j < buf.length; j++) {
            // Masking before the shift avoids sign extension of negative bytes, so byte -1 gives
            // "ff", high nibble first.
            hexChars[j * 2] = HEX_CHARS[(buf[j] & 0xF0) >>> 4];
            hexChars[j * 2 + 1] = HEX_CHARS[buf[j] & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Format a phone number of at least 10 digits as (XXX) XXX-XXXX...;
     * shorter numbers are returned unchanged.
     */
    public static String formatPhoneNumber(String unformattedPhoneNumber) {
        String phoneNumber = unformattedPhoneNumber;
        // Clean up phone number before parsing
        phoneNumber = phoneNumber.replace("(", "").replace(")", "").replace("-", "").replace(".", "");
        phoneNumber = phoneNumber.replace(" ", "");
        // Every digit past the sixth goes into the last group: "555.123.4567" gives "(555)
        // 123-4567", and "15551234567" gives "(155) 512-34567". Shorter numbers return the
        // original text without cleanup.
        if(phoneNumber.length() >= 10) {
            String areacode = phoneNumber.substring(0, 3);
            String phone1 = phoneNumber.substring(3, 6);
            String phone2 = phoneNumber.substring(6);
            return String.format("(%s) %s-%s", areacode, phone1, phone2);
        }
        return unformattedPhoneNumber;
    }
    
}
