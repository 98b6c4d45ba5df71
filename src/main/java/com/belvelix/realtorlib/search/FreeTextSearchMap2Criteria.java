/*
 * Maps a free-text parser's JSON reply onto a search filter. generateFormSearchCriteria reads the
 * "results" object and uses getRangeValue to pull each field into a two-slot array. Each array
 * holds either a single value or a lower/upper pair. It then writes location, postal code, beds,
 * baths and price into the caller's existing filter, which is changed in place and returned.
 * Fields absent from the reply leave the filter's current values alone, except the location, which
 * is replaced on each call.
 */
package com.belvelix.realtorlib.search;

import android.location.Address;

import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

public class FreeTextSearchMap2Criteria {

    public static FormSearchCriteria generateFormSearchCriteria(FormSearchCriteria existingFilter,
            StrictJsonObject parserResponse) {
        FormSearchCriteria ret = null;

        // A null reply, a missing "results" object or a JsonException while reading it all yield
        // null, so callers must handle a null filter.
        if (parserResponse == null) {
            return null;
        }

        // Slot 0 holds the single value or the lower bound and slot 1 the upper bound; both stay
        // null when the field is missing from the reply.
        String[] type = new String[2];
        String[] state = new String[2];
        String[] zip = new String[2];
        String[] city = new String[2];
        String[] bed = new String[2];
        String[] bath = new String[2];
        String[] addrline = new String[2];
        String[] price = new String[2];

        try {
            StrictJsonObject results = parserResponse.getJsonObject("results");
            if (results == null) {
                return null;
            }
            getRangeValue(results, "type", type);
            getRangeValue(results, "state", state);
            getRangeValue(results, "postal_code", zip);
            getRangeValue(results, "city", city);
            getRangeValue(results, "bed", bed);
            getRangeValue(results, "bath", bath);
            getRangeValue(results, "address", addrline);
            getRangeValue(results, "price", price);
        } catch (JsonException e) {
            e.printStackTrace();
            return null;
        }

        // The returned filter is the same object that was passed in, so the caller's filter is
        // modified directly.
        ret = existingFilter;

        // set address location.
        LocationCriteria location = new LocationCriteria();
        // The location is rebuilt as an ADDRESS search even when no address part was parsed, so
        // any earlier location criteria is dropped.
        Address addr = new Address(null);
        if (state[0] != null) {
            addr.setAdminArea(state[0]);
        }
        if (city[0] != null) {
            addr.setLocality(city[0]);
        }
        if (zip[0] != null) {
            addr.setPostalCode(zip[0]);
        }
        if (addrline[0] != null) {
            addr.setAddressLine(0, addrline[0]);
        }
        location.setAddress(addr);
        location.setSearchMethod(SearchMethod.ADDRESS);
        ret.setLocationCriteria(location);

        // set postal code.
        if (zip[0] != null) {
            ret.setPostalCode(zip[0]);
        }

        // set Beds
        if (bed[1] == null && bed[0] != null) {
            // A lone value fixes both bounds, so {"value":"3"} gives min 3 and max 3. A range
            // fills only its non-empty ends, so lower "2" with an empty upper sets min 2 and keeps
            // the old max. Integer.parseInt throws NumberFormatException, which is not caught
            // here, on text that is not a whole number.
            ret.setMinBeds(Integer.parseInt(bed[0]));
            ret.setMaxBeds(Integer.parseInt(bed[0]));
        } else if (bed[1] != null) {
            if (bed[0].length() > 0) {
                ret.setMinBeds(Integer.parseInt(bed[0]));
            }
            if (bed[1].length() > 0) {
                ret.setMaxBeds(Integer.parseInt(bed[1]));
            }
        }

        // set Baths
        if (bath[1] == null && bath[0] != null) {
            // Baths follow the same single-value and range rules as beds.
            ret.setMinBaths(Integer.parseInt(bath[0]));
            ret.setMaxBaths(Integer.parseInt(bath[0]));
        } else if (bath[1] != null) {
            if (bath[0].length() > 0) {
                ret.setMinBaths(Integer.parseInt(bath[0]));
            }
            if (bath[1].length() > 0) {
                ret.setMaxBaths(Integer.parseInt(bath[1]));
            }
        }

        // set Price
        if (price[1] == null && price[0] != null) {
            // Prices are parsed as int, so a value above Integer.MAX_VALUE (2147483647) throws
            // NumberFormatException.
            ret.setMinPrice(Integer.parseInt(price[0]));
            ret.setMaxPrice(Integer.parseInt(price[0]));
        } else if (price[1] != null) {
            if (price[0].length() > 0) {
                ret.setMinPrice(Integer.parseInt(price[0]));
            }
            if (price[1].length() > 0) {
                ret.setMaxPrice(Integer.parseInt(price[1]));
            }
        }

        return ret;
    }

    /**
     * Fills aryValues from the object named fieldName. A non-empty "value" goes to slot 0 and
     * leaves slot 1 null; otherwise slot 0 gets "lower" and slot 1 gets "upper", each an empty
     * string when absent, so {"lower":"200000"} gives ["200000", ""]. A missing object leaves both
     * slots untouched, and a JsonException is printed and swallowed.
     */
    private static void getRangeValue(StrictJsonObject parserResponse, String fieldName, String[] aryValues) {
        try {
            StrictJsonObject node = parserResponse.getJsonObject(fieldName);
            if (node != null) {
                String value = node.has("value") ? node.getString("value") : "";
                /* checking double side values */
                if (value != null && value.length() > 0) {
                    aryValues[0] = value;
                } else {
                    value = node.has("lower") ? node.getString("lower") : "";
                    String upper = node.has("upper") ? node.getString("upper") : "";
                    if (value != null && value.length() > 0) {
                        aryValues[0] = value;
                    } else {
                        aryValues[0] = "";
                    }
                    if (upper != null && upper.length() > 0) {
                        aryValues[1] = upper;
                    } else {
                        aryValues[1] = "";
                    }
                }
            }
        } catch (JsonException e) {
            e.printStackTrace();
        }
    }

}
