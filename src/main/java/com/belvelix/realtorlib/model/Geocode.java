/*
 * Holds a geocoding result; Gson fills the raw lat and lon, and normalize must run afterwards
 * before latLong is read.
 */
package com.belvelix.realtorlib.model;

import com.google.gson.annotations.SerializedName;
import com.belvelix.realtorlib.search.LatLong;

public class Geocode
{
    public String type;
    public String city;

    @SerializedName("state_code")
    public String stateCode;

    @SerializedName("postal_code")
    public String postalCode;

    public String formatted;
    public String market;

    double lat;

    double lon;

    public LatLong latLong;

    public void normalize() {
        // Both coordinates must be nonzero; lat 0 with lon 30 leaves latLong null, as do missing
        // coordinates.
        if (lat != 0 && lon != 0) {
            latLong = new LatLong(lat, lon);
        }
    }

    @Override
    public String toString() {
        return "Geocode [type=" + type
                + ", city=" + city
                + ", stateCode=" + stateCode
                + ", postalCode=" + postalCode
                + ", formatted=" + formatted
                + ", market=" + market
                + ", latLong=" + latLong + "]";
    }
}
