package com.belvelix.realtor.util;

import java.util.Collection;

public class Join {

    /**
     * Join together the elements of the collection by inserting delimiter between them.
     * Null elements and elements with an empty string form are skipped.
     *
     * @param delimiter the text placed between elements
     * @param pieces the elements to join
     * @return the joined string
     */
    public static String join(String delimiter, Collection<?> pieces) {
        // Stays empty until the first element is appended, so the result has no leading delimiter.
        String del = "";
        StringBuilder sb = new StringBuilder();
        for (Object obj : pieces) {
            String s = obj==null ? null : obj.toString();
            // Skipped elements never add a delimiter, so join(",", a, "", b) gives "a,b". A null
            // collection throws.
            if (obj!=null && s.length() > 0) {
                sb.append(del).append(obj);
                del = delimiter;
            }
        }
        return sb.toString();
    }

    public static String join(String delimiter, Object... collection) {
        String del = "";
        StringBuilder sb = new StringBuilder();
        for (Object obj : collection) {
            String s = obj==null ? null : obj.toString();
            // Same rule as above: null and empty-string elements are skipped.
            if (s!=null && s.length() > 0) {
                sb.append(del).append(s);
                del = delimiter;
            }
        }
        return sb.toString();
    }
}
