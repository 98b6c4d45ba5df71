/*
 * Reads optional JSON values as boxed objects, so an absent key yields the caller's default, which
 * may be null, rather than a primitive zero or false.
 */
package com.belvelix.realtorlib.util;

import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

public class JsonObjects {
    static final String LOG_TAG = JsonObjects.class.getSimpleName();

    public static Boolean optBooleanObject(final StrictJsonObject jsonObject, final String key) throws JsonException {
        return optBooleanObject(jsonObject, key, null);
    }

    /**
     * Only a present key replaces the default; errors raised by getBoolean are not caught here and
     * reach the caller.
     */
    public static Boolean optBooleanObject(final StrictJsonObject jsonObject, final String key, final Boolean defaultValue) throws JsonException {
        Boolean value = defaultValue;
        if (jsonObject.has(key)) {
            if (jsonObject.getBoolean(key)) {
                value = Boolean.TRUE;
            }
            else {
                value = Boolean.FALSE;
            }
        }
        return value;
    }

    public static Double optDoubleObject(final StrictJsonObject jsonObject, final String key, final Double defaultValue) {
        Double value = defaultValue;
        if (jsonObject.has(key)) {
            // Reads the value as text and parses it; blank text keeps the default, and unparseable
            // text such as "abc" is logged and also keeps the default.
            final String valStr = jsonObject.optString(key, null);
            if (!Strings.isEmptyOrWhiteSpace(valStr)) {
                try {
                    value = Double.parseDouble(valStr);
                }
                catch (NumberFormatException e) {
                    RealtorLog.e(LOG_TAG, "invalid double value = " + valStr + ", key = " + key);
                }
            }
        }
        return value;
    }

    public static Integer optIntegerObject(final StrictJsonObject jsonObject, final String key, final Integer defaultValue) {
        Integer value = defaultValue;
        if (jsonObject.has(key)) {
            // Integer.parseInt takes only whole numbers, so text such as "12.0" fails, is logged
            // and leaves the default.
            final String valStr = jsonObject.optString(key, null);
            if (!Strings.isEmptyOrWhiteSpace(valStr)) {
                try {
                    value = Integer.parseInt(valStr);
                }
                catch (NumberFormatException e) {
                    RealtorLog.e(LOG_TAG, "invalid int value = " + valStr + ", key = " + key);
                }
            }
        }
        return value;
    }
}
