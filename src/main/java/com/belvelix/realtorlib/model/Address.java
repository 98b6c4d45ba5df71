/*
 * Gson-mapped address with a derived map position. valueOf parses the JSON, and normalize then
 * turns the raw lat and lon fields into a LatLong. getAddressLineLong joins the non-empty text
 * fields for display. Equality and hashing use only the four text fields, so two addresses with
 * different coordinates still compare equal.
 */
package com.belvelix.realtorlib.model;

import com.belvelix.realtorlib.search.LatLong;
import com.belvelix.realtorlib.util.Strings;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A property's address as the listing services send it, read by Gson.
 */
public class Address implements Serializable, Normalizable {
    private static final long serialVersionUID = 1L;

    @SerializedName("line")
    public String street;

    public String city;

    @SerializedName("state_code")
    public String stateCode;

    @SerializedName("postal_code")
    public String postalCode;

    /**
     * Gson fills these from the "lat" and "lon" keys, and normalize copies them into latLong.
     */
    double lat;

    double lon;

    /**
     * Stays null unless normalize finds both coordinates non-zero or the JSON sets it directly.
     */
    public LatLong latLong;

    /**
     * Null or empty input gives null. The address comes back normalized.
     */
    public static Address valueOf(String addressJson) {
        if (addressJson == null || addressJson.isEmpty()) {
            return null;
        }
        // A new Gson is made on each call; malformed JSON makes fromJson throw instead of
        // returning null.
        Address address = new Gson().fromJson(addressJson, Address.class);
        // fromJson returns null for the JSON literal null, so that case passes through without
        // normalizing.
        if (address != null) {
            address.normalize();
        }
        return address;
    }

    /**
     * latLong is built only when both coordinates are non-zero.
     */
    @Override
    public void normalize() {
        // A point exactly on the equator or the prime meridian counts as missing, and an existing
        // latLong is then left unchanged.
        if (lat != 0 && lon != 0) {
            latLong = new LatLong(lat, lon);
        }
    }

    /**
     * "street, city, ST 12345", leaving out the parts that are empty.
     */
    public String getAddressLineLong() {
        StringBuilder builder = new StringBuilder();
        if (Strings.isNonEmpty(street)) {
            builder.append(street);
        }
        if (Strings.isNonEmpty(city)) {
            // Example: street "S", city null, state "TX" and postal "Z" give "S, TX Z".
            builder.append(builder.length() > 0 ? ", " : "").append(city);
        }
        if (Strings.isNonEmpty(stateCode)) {
            builder.append(builder.length() > 0 ? ", " : "").append(stateCode);
        }
        if (Strings.isNonEmpty(postalCode)) {
            // The postal code follows with a space, not a comma, and when it stands alone it has
            // no leading space.
            builder.append(builder.length() > 0 ? " " : "").append(postalCode);
        }
        return builder.toString();
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Coordinates and latLong are left out of the hash to match equals.
        result = prime * result + ((street == null) ? 0 : street.hashCode());
        result = prime * result + ((city == null) ? 0 : city.hashCode());
        result = prime * result + ((stateCode == null) ? 0 : stateCode.hashCode());
        result = prime * result + ((postalCode == null) ? 0 : postalCode.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Address)) {
            return false;
        }
        Address other = (Address) obj;
        return (street == null ? other.street == null : street.equals(other.street))
                && (city == null ? other.city == null : city.equals(other.city))
                && (stateCode == null ? other.stateCode == null : stateCode.equals(other.stateCode))
                && (postalCode == null ? other.postalCode == null : postalCode.equals(other.postalCode));
    }

    @Override
    public String toString() {
        return "Address [street=" + street + ", city=" + city + ", stateCode=" + stateCode
                + ", postalCode=" + postalCode + ", latLong=" + latLong + "]";
    }
}
