/*
 * Converts between the app's LatLong and Google Maps LatLng, Android Location and listing
 * entities. It also parses parenthesized coordinate lists and measures how much two map bounds
 * overlap. Every member is static, and the only shared value is the constant default center.
 */
package com.belvelix.realtor.util;

import android.graphics.Rect;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belvelix.androidlib.util.RealtorLog;
import com.belvelix.realtor_core.javalib.model.domain.LatLong;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.javalib.utils.Strings;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LatLongUtils {
    public static final LatLong defaultCenter = new LatLong(39.8282, -98.5795); // somewhere in Kansas

    /**
     * Accepts one or more parenthesized number pairs and returns them as LatLongs in input order;
     * blank input, or text not wrapped in parentheses, gives an empty array.
     */
    public static LatLong[] parseLatLongs(String latlongPoly) {
        if (Strings.isBlank(latlongPoly)
                || !latlongPoly.startsWith("(")
                || !latlongPoly.endsWith(")")) {
            return new LatLong[0];
        }

        // Parentheses become brackets, and the text is wrapped until it forms a JSON array of
        // arrays. For example, "(1,2),(3,4)" becomes "[1,2],[3,4]", then gains a leading and a
        // trailing bracket to read "[[1,2],[3,4]]". "((1,2))" is already "[[1,2]]" and is left
        // alone.
        latlongPoly = latlongPoly.replace("(", "[")
                .replace(")", "]");
        if (!latlongPoly.startsWith("[[")) {
            latlongPoly = "[" + latlongPoly;
        }
        if (!latlongPoly.endsWith("]]")) {
            latlongPoly += "]";
        }


        final Type type = new TypeToken<Double[][]>() {
        }.getType();
        // Gson reads the rebuilt text as rows of Doubles; each row is one candidate point.
        final Double[][] arr = new Gson().fromJson(latlongPoly, type);

        final List<LatLong> latLongs = new ArrayList<LatLong>();
        for (Double[] doubles : arr) {
            // Rows that are not exactly two numbers are dropped silently; the first number is
            // taken as latitude and the second as longitude.
            if (doubles.length == 2) {
                try {
                    latLongs.add(new LatLong(doubles[0], doubles[1]));
                } catch (NumberFormatException e) {
                    // A failing point is logged and skipped rather than ending the whole parse.
                    RealtorLog.w("LatLng", "bad lat/long point "
                            + Arrays.toString(doubles)
                            + " in "
                            + latlongPoly);
                }
            }
        }

        final LatLong[] latLongArray = latLongs.toArray(new LatLong[latLongs.size()]);
        return latLongArray;
    }

    public static LatLong fromGoogleLatLng(LatLng latLng) {
        return new LatLong(latLng.latitude, latLng.longitude);
    }

    public static LatLng toGoogleLatLng(LatLong latLng) {
        return new LatLng(latLng.getLatitude(), latLng.getLongitude());
    }

    public static LatLong fromEntity(RealtyEntity re) {
        // Returns null when either coordinate is missing or exactly 0, so a listing at latitude 0
        // or longitude 0 gets no location.
        return (re.lat != null
                && re.lon != null
                && re.lat != 0
                && re.lon != 0) ? new LatLong(re.lat, re.lon) : null;
    }

    public static boolean isInRect(LatLong latlong, Rect container) {
        if (container != null) {
            // Both coordinates go through MapUtil.toIntCoordinate, longitude as x and latitude as
            // y, to match the integer Rect; a null rect counts as not containing the point.
            return container.contains(MapUtil.toIntCoordinate(latlong.getLongitude()),
                    MapUtil.toIntCoordinate(latlong.getLatitude()));
        }

        return false;
    }

    /**
     * Returns the overlapping area of the two bounds divided by the larger of their areas,
     * or 0 if either bounds is null.
     */
    public static double overlapRatio(LatLngBounds SW_NE1, LatLngBounds SW_NE2) {
        if (SW_NE1 == null || SW_NE2 == null) {
            return 0;
        }

        // upper left corner of the first bounds
        final double L1x = SW_NE1.southwest.longitude;
        final double L1y = SW_NE1.northeast.latitude;

        // lower right corner of the first bounds
        // (long, lat)
        final double L3x = SW_NE1.northeast.longitude;
        final double L3y = SW_NE1.southwest.latitude;

        // upper left corner of the second bounds
        final double L2x = SW_NE2.southwest.longitude;
        final double L2y = SW_NE2.northeast.latitude;

        // lower right corner of the second bounds
        final double L4x = SW_NE2.northeast.longitude;
        final double L4y = SW_NE2.southwest.latitude;



        // The overlap on each axis is the shared part of the two spans, clamped at 0 when they
        // don't meet. For example, lon 0..2 by lat 0..2 against lon 1..3 by lat 1..3 overlaps 1 by
        // 1, for an area of 1. Each bounds has area 4, so the ratio is 0.25.
        final double overlapX = Math.max(0, Math.min(L3x, L4x) - Math.max(L1x, L2x));
        final double overlapY = Math.max(0, Math.min(L1y, L2y) - Math.max(L3y, L4y));
        final double overlapArea = overlapX * overlapY;

        final double area1 = (L3x - L1x)
                * (L1y - L3y);

        final double area2 = (L4x - L2x)
                * (L2y - L4y);

        final double divisor = Math.max(area1, area2);

        // A zero divisor, as with two degenerate bounds, returns 0 instead of dividing by zero.
        return divisor == 0 ? 0 : (overlapArea / divisor);
    }

    public static LatLong fromLocation(Location loc) {
        return new LatLong(loc.getLatitude(), loc.getLongitude());
    }
}
