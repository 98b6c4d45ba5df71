package com.belvelix.realtorlib.model;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.belvelix.realtorlib.search.LatLong;
import com.belvelix.realtorlib.util.RealtorLog;
import com.belvelix.realtorlib.util.Strings;

import java.io.Serializable;

/**
 * A listing's address as the server sends it: "line", "city", "state_code", "postal_code" and the
 * point as "lat"/"long" text. normalize() derives latLong once Gson has filled the raw fields.
 */
public class Address implements Normalizable, Serializable
{
    private static final long serialVersionUID = 1L;

    private static final String LOG_TAG = Address.class.getSimpleName();

    @SerializedName("line")
    public String street;

    public String city;

    @SerializedName("state_code")
    public String stateCode;

    @SerializedName("postal_code")
    public String postalCode;

    private String lat;

    @SerializedName("long")
    private String lon;

    /** Derived by normalize(); null while the point is blank or "0", as LatLong.fromJson reads it. */
    public LatLong latLong;

    /**
     * Returns null for empty input or when Gson reports a syntax error.
     */
    public static Address valueOf(String jsonString) {
        Address address = null;
        if (Strings.isNonEmpty(jsonString)) {
            try {
                address = new Gson().fromJson(jsonString, Address.class);
                if (address != null) {
                    address.normalize();
                }
            } catch (JsonSyntaxException e) {
                RealtorLog.e(LOG_TAG, "GSON Parse failed on text [" + jsonString + "]", e);
            }
        }
        return address;
    }

    @Override
    public void normalize() {
        latLong = null;
        if (!Strings.isEmptyOrWhiteSpace(lat) && !Strings.isEmptyOrWhiteSpace(lon) && !"0".equals(lat)
                && !"0".equals(lon)) {
            latLong = new LatLong(Double.valueOf(lat), Double.valueOf(lon));
        }
    }

    /**
     * "street, city, ST 12345", leaving out the parts that are empty.
     */
    public String getAddressLineLong() {
        StringBuilder sb = new StringBuilder();
        if (Strings.isNonEmpty(street)) {
            sb.append(street);
        }
        if (Strings.isNonEmpty(city)) {
            sb.append(sb.length() > 0 ? ", " : "").append(city);
        }
        String stateZip = ((stateCode == null ? "" : stateCode) + " " + (postalCode == null ? "" : postalCode)).trim();
        if (stateZip.length() > 0) {
            sb.append(sb.length() > 0 ? ", " : "").append(stateZip);
        }
        return sb.toString();
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((street == null) ? 0 : street.hashCode());
        result = prime * result + ((city == null) ? 0 : city.hashCode());
        result = prime * result + ((stateCode == null) ? 0 : stateCode.hashCode());
        result = prime * result + ((postalCode == null) ? 0 : postalCode.hashCode());
        result = prime * result + ((lat == null) ? 0 : lat.hashCode());
        result = prime * result + ((lon == null) ? 0 : lon.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        Address other = (Address) obj;
        return same(street, other.street) && same(city, other.city) && same(stateCode, other.stateCode)
                && same(postalCode, other.postalCode) && same(lat, other.lat) && same(lon, other.lon);
    }

    private static boolean same(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public String toString() {
        return "Address [street=" + street + ", city=" + city + ", stateCode=" + stateCode + ", postalCode="
                + postalCode + ", lat=" + lat + ", long=" + lon + "]";
    }
}
