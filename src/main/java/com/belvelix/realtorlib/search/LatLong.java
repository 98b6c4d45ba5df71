/*
 * Immutable latitude/longitude pair used by search code, with converters to and from Google Maps
 * LatLng, legacy GeoPoint, Android Location, two JSON shapes and a parenthesised saved string. The
 * JSON readers return null rather than a point when a coordinate is blank or the exact string "0".
 * toSavedJson likewise writes nothing for a zero coordinate, so a saved point at zero comes back
 * as null. Equality compares raw doubles, and hashCode is kept consistent with it for signed
 * zeros.
 */
package com.belvelix.realtorlib.search;

import android.graphics.Rect;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.maps.GeoPoint;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belvelix.realtor.util.Join;
import com.belvelix.realtorlib.util.MapUtil;
import com.belvelix.realtorlib.util.RealtorLog;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonObject;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class LatLong implements Serializable {
    private static final long serialVersionUID = 1L;
    static final String LOG_TAG = LatLong.class.getSimpleName();

    public static final LatLong GEOGRAPHIC_CENTER_USA = new LatLong(39.8282, -98.5795);

    private final double latitude;
    private final double longitude;

    /**
     * Reads the saved form, preferring the "Latitude"/"Longitude" keys and falling back to their
     * lower-case spellings.
     */
    public static LatLong fromSavedJson(StrictJsonObject jo) throws JsonException {
        return fromJson(jo, true);
    }

    /**
     * Reads the API form, whose keys are "lat" and "long".
     */
    public static LatLong fromJson(StrictJsonObject jo) throws JsonException {
        return fromJson(jo, false);
    }

    /**
     * Parses text such as "(1,2),(3,4)". Parentheses become brackets, giving "[1,2],[3,4]", and an
     * outer pair is then added to form "[[1,2],[3,4]]" for Gson; a single "(1.5,2.5)" becomes
     * "[[1.5,2.5]]". Inner arrays without exactly two numbers are skipped. Blank or
     * unparenthesised input gives an empty array, never null.
     */
    public static LatLong[] fromSavedResource(String original) {
        LatLong[] result;

        if (!Strings.isEmptyOrWhiteSpace(original) && original.startsWith("(") && original.endsWith(")")) {
            String tmp = original.replace("(", "[").replace(")", "]");
            // These checks keep already nested input such as "((1,2))", which becomes "[[1,2]]",
            // from being wrapped twice.
            if (!tmp.startsWith("[["))
                tmp = "[" + tmp;
            if (!tmp.endsWith("]]"))
                tmp += "]";
            Type latlongListType = new TypeToken<Double[][]>() {
            }.getType();
            Gson gson = new Gson();

            Double[][] latlongListList = GsonInstrumentation.fromJson(gson, tmp, latlongListType);
            List<LatLong> l = new ArrayList<LatLong>();
            for (Double[] latlong : latlongListList) {
                if (latlong.length == 2) {
                    try {
                        l.add(new LatLong(latlong[0], latlong[1]));
                    } catch (NumberFormatException nfe) {
                        RealtorLog.e(LOG_TAG, "bad lat/long point " + latlong + " in " + tmp);
                    }
                }
            }
            result = l.toArray(new LatLong[]{});
        } else
            result = new LatLong[]{};

        return result;
    }

    /**
     * Returns null for a null object or when either coordinate is blank or exactly "0"; text such
     * as "0.0" passes the check. Non-numeric text makes Double.valueOf throw
     * NumberFormatException, which is not caught here.
     */
    private static LatLong fromJson(StrictJsonObject jo, boolean saved) throws JsonException {
        LatLong result = null;

        if (jo != null) {
            String lat;
            String ln;
            if (saved) {
                lat = jo.optString("Latitude", jo.optString("latitude"));
                ln = jo.optString("Longitude", jo.optString("longitude"));
            } else {
                lat = jo.optString("lat");
                ln = jo.optString("long");
            }
            if (!Strings.isEmptyOrWhiteSpace(lat) && !Strings.isEmptyOrWhiteSpace(ln) &&
                !"0".equals(lat) && !"0".equals(ln)) {
                result = new LatLong(Double.valueOf(lat), Double.valueOf(ln));
            }
        }

        return result;
    }

    public static StrictJsonObject toSavedJson(LatLong ll) throws JsonException {
        StrictJsonObject result = null;

        // Returns null, not an object, when either coordinate is exactly zero, matching the
        // readers' treatment of zero as missing.
        if (ll != null && ll.getLatitude() != 0 && ll.getLongitude() != 0) {
            result = new StrictJsonObject();
            result.put("latitude", ll.getLatitude());
            result.put("longitude", ll.getLongitude());
        }

        return result;
    }

    public static LatLong fromLatLng(LatLng google) {
        return new LatLong(google.latitude, google.longitude);
    }

    public static LatLng toLatLng(LatLong latLong) {
        return new LatLng(latLong.latitude, latLong.longitude);
    }

    /**
     * GeoPoint holds coordinates as E6 integers, which MapUtil.fromE6 turns back into doubles.
     */
    public static LatLong fromGeoPoint(GeoPoint geoPoint) {
        return new LatLong(MapUtil.fromE6(geoPoint.getLatitudeE6()), MapUtil.fromE6(geoPoint.getLongitudeE6()));
    }

    public static LatLong fromLocation(Location location) {
        return new LatLong(location.getLatitude(), location.getLongitude());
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

    /**
     * Integer E6 forms, used by isInRectangle to test against an integer Rect.
     */
    public int getLatitudeE6() {
        return MapUtil.toE6(latitude);
    }

    public int getLongitudeE6() {
        return MapUtil.toE6(longitude);
    }


    public LatLng toLatLng() {
        return new LatLng(latitude, longitude);
    }


    /**
     * Rect x is longitude and y is latitude, both in E6 units. Android's Rect.contains tests left
     * <= x < right and top <= y < bottom and is false for an empty rect, so top must hold the
     * smaller latitude; a point on the right or bottom edge counts as outside.
     */
    public boolean isInRectangle(Rect boundingRect) {
        return boundingRect != null && boundingRect.contains(getLongitudeE6(), getLatitudeE6());
    }


    @Override
    public String toString() {
        return Join.join(", ", latitude, longitude);
    }

    @Override
    public boolean equals(Object that) {
        return this == that || (that != null && getClass() == that.getClass() &&
                this.latitude == ((LatLong) that).latitude &&
                this.longitude == ((LatLong) that).longitude);
    }

    @Override
    public int hashCode() {
        int result;
        long tmp;
        // 0.0 and -0.0 hash alike, since equals treats them as equal
        tmp = this.latitude != 0.0 ? Double.doubleToLongBits(this.latitude) : 0L;
        result = (int) (tmp ^ (tmp >>> 32));
        tmp = this.longitude != 0.0 ? Double.doubleToLongBits(this.longitude) : 0L;
        result = 31 * result + (int) (tmp ^ (tmp >>> 32));
        return result;
    }

}
