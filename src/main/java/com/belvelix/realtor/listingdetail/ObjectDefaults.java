/*
 * Returns obj when non-null, else defaultObj, throwing NullPointerException when both are null.
 */
package com.belvelix.realtor.listingdetail;

public abstract class ObjectDefaults {
    public static Object coalesce(Object obj, Object defaultObj) {
        if (obj != null) return obj;
        if (defaultObj == null) {
            throw new NullPointerException("defaultObj");
        }

        return defaultObj;
    }
}
