/*
 * Holds one autocomplete result parsed from JSON and derives from it a display label, a search
 * method and an android.location.Address. The derived methods read the public fields when called,
 * so assigning a field later changes every later result. buildLocality is shared by getDisplayName
 * and toAddress.
 */
package com.belvelix.realtor.location;

import android.location.Address;

import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonObject;
import com.belvelix.realtor.search.SearchMethod;

import java.io.Serializable;
import java.util.Locale;

public class LocationSuggestion implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    public String id;
    public String areaType;
    public String line;
    public String city;
    public String county;
    public String stateCode;
    public String postalCode;
    public String neighborhood;
    public String latitude;
    public String longitude;

    /**
     * A null object leaves every field null, including latitude and longitude. Otherwise id
     * defaults to an empty string and the other text fields to null. Coordinates become "0" when
     * the centroid is absent, unreadable or lacks them.
     */
    public LocationSuggestion(StrictJsonObject jobj) {
        if (jobj != null) {
            id = getStringOrDefault(jobj, "_id", "");
            areaType = getStringOrDefault(jobj, "area_type", null);
            line = getStringOrDefault(jobj, "line", null);
            city = getStringOrDefault(jobj, "city", null);
            county = getStringOrDefault(jobj, "county", null);
            stateCode = getStringOrDefault(jobj, "state_code", null);
            postalCode = getStringOrDefault(jobj, "postal_code", null);
            neighborhood = getStringOrDefault(jobj, "neighborhood", null);
            if (jobj.has("centroid")) {
                StrictJsonObject centroid = null;
                try {
                    centroid = jobj.getJsonObject("centroid");
                } catch (JsonException e) {
                    e.printStackTrace();
                }
                if (centroid != null) {
                    latitude = getStringOrDefault(centroid, "lat", "0");
                    longitude = getStringOrDefault(centroid, "lon", "0");
                }
            }

            if (latitude == null) {
                latitude = "0";
            }
            if (longitude == null) {
                longitude = "0";
            }

        }

    }

    /**
     * Returns def when the object is null, the key is absent or the value is null. It also returns
     * def when reading throws JsonException, which is printed rather than rethrown.
     */
    private static String getStringOrDefault(StrictJsonObject jobj, String key, String def) {
        if (jobj != null) {
            try {
                if (jobj.has(key)) {
                    String val = jobj.getString(key);
                    if (val != null) {
                        def = val;
                    }
                }
            } catch (JsonException e) {
                e.printStackTrace();
            }
        }
        return def;
    }

    /**
     * Joins the neighborhood to the city, so Midtown and Reno give "Midtown - Reno". Without a
     * neighborhood the city is returned as it is, possibly null; getDisplayName checks for that,
     * while toAddress passes it straight to setLocality.
     */
    private String buildLocality() {

        String locality = "";
        if (neighborhood != null && neighborhood.length() > 0) {
            locality = neighborhood;
            if (city != null && city.length() > 0) {
                locality += " - " + city;
            }
        } else {
            locality = city;
        }
        return locality;
    }

    /**
     * The most specific field is checked first. A street line means ADDRESS even when a postal
     * code and city are also set, and a suggestion with none of the three falls back to RADIUS.
     */
    public SearchMethod getSearchMethod() {
        if (line != null && line.length() > 0) {
            return SearchMethod.ADDRESS;
        }

        if (postalCode != null && postalCode.length() > 0) {
            return SearchMethod.ZIPCODE;
        }

        if (city != null && city.length() > 0) {
            return SearchMethod.CITY;
        }
        return SearchMethod.RADIUS;
    }

    public Address toAddress() {
        Address a = new Address(Locale.getDefault());
        if (stateCode != null) {
            a.setAdminArea(stateCode);
        }

        if (postalCode != null) {
            a.setPostalCode(postalCode);
        }

        String locality = buildLocality();

        a.setLocality(locality);

        if (line != null) {
            a.setAddressLine(0, line);
        }

        // Coordinates are stored as strings and parsed here, so a non-numeric value makes
        // Double.parseDouble throw NumberFormatException. The constructor's "0" defaults parse to
        // 0.0.
        if (latitude != null) {
            a.setLatitude(Double.parseDouble(latitude));
        }

        if (longitude != null) {
            a.setLongitude(Double.parseDouble(longitude));
        }
        return a;
    }

    public String getDisplayName() {
        String display = "";
        boolean hasLine = false;
        if (line != null && line.length() > 0) {
            display = line;
            hasLine = true;
        }

        String locality = buildLocality();
        if (locality != null && locality.length() > 0) {
            if (display.length() > 0) {
                display += ", " + locality;
            } else {
                display = locality;
            }
        }

        if (!hasLine && postalCode != null && postalCode.length() > 0) {
            if (display.length() > 0) {
                display += ", " + postalCode;
            } else {
                display = postalCode;
            }
        }
        // if we have a county, but no other information, just return an empty string
        if (county != null && county.length() > 0 && display.length() <= 0) {
            // In this branch the state code is skipped too, so the name stays empty and
            // filterUniqueSuggestions drops the suggestion.
            display = "";
        } else {

            if (stateCode != null && stateCode.length() > 0) {
                if (display.length() > 0) {
                    display += ", " + stateCode;
                } else {
                    display = stateCode;
                }
            }
            if (hasLine && postalCode != null && postalCode.length() > 0) {
                if (display.length() > 0) {
                    display += ", " + postalCode;
                } else {
                    display = postalCode;
                }
            }
        }

        return display;
    }

    /**
     * Object.clone copies each field reference, and because the class implements Cloneable it does
     * not throw. String fields are immutable, so the copy's fields can be reassigned without
     * changing the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
