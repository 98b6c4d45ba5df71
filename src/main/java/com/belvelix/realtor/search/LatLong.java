/*
 * Holds an immutable latitude and longitude pair that converts to and from JSON, an Android
 * Location and a map GeoPoint's integer microdegree values.
 */
package com.belvelix.realtor.search;

import android.location.Location;

import com.google.android.maps.GeoPoint;
import com.belvelix.realtor.util.Join;
import com.belvelix.realtor.util.MapUtil;
import com.belvelix.realtor.util.Strings;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

import java.io.Serializable;

public class LatLong implements Serializable {
    private static final long serialVersionUID = 1L;

    private final double latitude;
    private final double longitude;

    /**
     * Prefers the capitalized keys and falls back to the lower-case ones that toJson writes.
     * Returns null for a null object or when either coordinate is blank. Only the literal string
     * "0" counts as zero, so "0.0" is still parsed.
     */
    public static LatLong fromJson(StrictJsonObject json) throws JsonException {
        if (json == null) return null;

        String latString = json.optString("Latitude", json.optString("latitude"));
        String longString = json.optString("Longitude", json.optString("longitude"));

        // a coordinate of "0" is treated as missing
        if (!Strings.isEmptyOrWhiteSpace(latString)
                && !Strings.isEmptyOrWhiteSpace(longString)
                && !"0".equals(latString)
                && !"0".equals(longString)) {

            return new LatLong(
                    Double.valueOf(latString),
                    Double.valueOf(longString)
            );

        }

        return null;
    }

    /**
     * Returns null for a null point or when either coordinate is numerically zero, so a point with
     * latitude 0 produces no JSON.
     */
    public static StrictJsonObject toJson(LatLong latLong) throws JsonException {
        if (latLong == null || latLong.getLatitude() == 0 || latLong.getLongitude() == 0) return null;
        StrictJsonObject jsonObject = new StrictJsonObject();
        jsonObject.put("latitude", latLong.getLatitude());
        jsonObject.put("longitude", latLong.getLongitude());
        return jsonObject;
    }

    /**
     * GeoPoint holds microdegrees as ints; MapUtil converts them here and in getLatitudeE6,
     * getLongitudeE6 and toGeoPoint.
     */
    public static LatLong fromGeoPoint(GeoPoint geoPoint) {
        return new LatLong(MapUtil.fromE6(geoPoint.getLatitudeE6()), MapUtil.fromE6(geoPoint.getLongitudeE6()));
    }

    public LatLong(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public LatLong(Location location) {
        this(location.getLatitude(), location.getLongitude());
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getLatitudeE6() {
        return MapUtil.toE6(latitude);
    }

    public int getLongitudeE6() {
        return MapUtil.toE6(longitude);
    }

    public GeoPoint toGeoPoint() {
        return new GeoPoint(MapUtil.toE6(latitude), MapUtil.toE6(longitude));
    }

    @Override
    public String toString() {
        return Join.join(", ", latitude, longitude);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LatLong latLong = (LatLong) o;

        // Double.compare treats -0.0 and 0.0 as different and NaN as equal to itself, unlike ==.
        return Double.compare(latLong.latitude, latitude) == 0
                && Double.compare(latLong.longitude, longitude) == 0;
    }

    @Override
    public int hashCode() {
        long temp;
        // Both 0.0 and -0.0 compare equal to +0.0d, so either one hashes as 0, and equal points
        // always share a hash.
        temp = latitude != +0.0d ? Double.doubleToLongBits(latitude) : 0L;
        int result = (int) (temp ^ (temp >>> 32));
        temp = longitude != +0.0d ? Double.doubleToLongBits(longitude) : 0L;
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }
}
