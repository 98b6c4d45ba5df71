package com.belvelix.realtorlib.util;

import android.graphics.Point;
import android.graphics.Rect;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.maps.MapView;
import com.belvelix.realtorlib.search.LatLong;
import com.belvelix.realtorlib.view.GoogleMapHelper;

/**
 * Distances here treat a small area as flat, scaling degree deltas to miles at one latitude.
 */
public class MapUtil {
    public static final double METERS_PER_MILE = 1609.344;
    public static final double MILES_PER_DEGREE_LATITUDE = 69.04676666999693;
    /**
     * Holds microdegrees per mile, not degrees: 1 / 69.0468 ≈ 0.0144829°, stored as 14482.
     */
    public static final int DEGREES_LATITUDE_PER_MILE = toE6((1 / MILES_PER_DEGREE_LATITUDE));

    /**
     * The cast truncates toward zero rather than rounding, e.g. 0.0000019 gives 1.
     */
    public static int toE6(double value) {
        return (int) (value * 1e6);
    }

    public static double fromE6(int value) {
        return value / 1e6;
    }

    /**
     * The actual distance on the ground corresponding to a degree of longitude depends on the latitude; it is about 69
     * miles (111 km) at latitude 0° (on the equator), 53 miles (85 km) at 40° latitude. and ... 0 miles at exactly
     * ±90°.
     *
     * <pre>
     * 1 deg long = 111412.84 * cos (latitude) - 93.5 * cos (3 * latitude) +
     * 0.118 * cos (5 * latitude) m
     * </pre>
     *
     * @param atLatitudeE6 latitude, in microdegrees
     * @return length of one longitude degree at the given latitude, in miles.
     */
    public static double oneDegreeLongitudeInMiles(final int atLatitudeE6) {
        // convert E6 representation to radians
        final double atLatitudeRadians = Math.toRadians(MapUtil.fromE6(atLatitudeE6));

        // At the equator this is 111412.84 - 93.5 + 0.118 = 111319.458 m, about 69.17 miles. At
        // ±90° every cosine term is 0.
        final double lengthOfOneLongitudeDegree = 111412.84 * Math.cos(atLatitudeRadians)
                + -93.5 * Math.cos(3 * atLatitudeRadians) + .118 * Math.cos(5 * atLatitudeRadians);

        final double oneMeterInFeet = 3.280833333;
        final double oneFootInMiles = 1 / 5280d;

        return oneMeterInFeet * lengthOfOneLongitudeDegree * oneFootInMiles;
    }

    /**
     * The length of a degree of latitude φ in meters at a given latitude:
     * <pre>
     * 1 deg lat = 111132.92 − 559.82 cos 2φ + 1.175 cos 4φ − 0.0023 cos 6φ
     *
     * 1 meter = 3.2808 feet
     * 1 mile = 5280 feet
     * </pre>
     *
     * @param atLatitudeE6 latitude, in microdegrees.
     * @return length of one latitude degree at the given latitude, in miles.
     */
    public static double oneDegreeLatitudeInMiles(final int atLatitudeE6) {
        // convert E6 representation to radians
        final double atLatitudeRadians = Math.toRadians(MapUtil.fromE6(atLatitudeE6));

        // At the equator this is 111132.92 - 559.82 + 1.175 - 0.0023 ≈ 110574.27 m, about 68.71
        // miles.
        final double lengthOfOneLatitudeDegree = 111132.92 + -559.82 * Math.cos(2 * atLatitudeRadians) + 1.175
                * Math.cos(4 * atLatitudeRadians) + -0.0023 * Math.cos(6 * atLatitudeRadians);
        final double oneMeterInFeet = 3.280833333;
        final double oneFootInMiles = 1 / 5280d;

        return oneMeterInFeet * lengthOfOneLatitudeDegree * oneFootInMiles;
    }

    /**
     * Calculate the size of the map in miles based on its current span and latitude.
     *
     * @return the smallest of the miles visible vertically or horizontally.
     */
    public static double calculateMapSizeInMiles(GoogleMapHelper map, final int centerLatitudeE6) {
        // results may be off if the latitude span is too large
        double milesPerLatitude = oneDegreeLatitudeInMiles(centerLatitudeE6);
        double milesPerLongitude = oneDegreeLongitudeInMiles(centerLatitudeE6);

        // what is the height and width of the map in miles at the center?

        double mapHeightInMiles = MapUtil.fromE6(map.getLatitudeSpan()) * milesPerLatitude;
        // Both spans are scaled at the center latitude only, so the width is off toward the top
        // and bottom edges.
        double mapWidthInMiles = MapUtil.fromE6(map.getLongitudeSpan()) * milesPerLongitude;

        return Math.min(mapHeightInMiles, mapWidthInMiles);
    }

    public static double distanceBetweenInMiles(final LatLong fromLocation, final LatLong toLocation) {
        // The sum of two E6 latitudes is at most 180,000,000, so it stays within int range.
        double oneDegreeLatitudeInMiles = oneDegreeLatitudeInMiles((fromLocation.getLatitudeE6() + toLocation
                .getLatitudeE6()) / 2);
        // use the same mean latitude to calculate longitude, so they are consistent.
        double oneDegreeLongitudeInMiles = oneDegreeLongitudeInMiles((fromLocation.getLatitudeE6() + toLocation
                .getLatitudeE6()) / 2);

        double latitudeDelta = MapUtil.fromE6(fromLocation.getLatitudeE6() - toLocation.getLatitudeE6());
        double longitudeDelta = MapUtil.fromE6(fromLocation.getLongitudeE6() - toLocation.getLongitudeE6());

        // absolute values of the deltas
        latitudeDelta = (Math.abs(latitudeDelta));
        longitudeDelta = (Math.abs(longitudeDelta));

        latitudeDelta *= oneDegreeLatitudeInMiles;
        longitudeDelta *= oneDegreeLongitudeInMiles;

        // Pythagoras on the scaled deltas. At the equator, 0.1° of latitude alone gives about 6.87
        // miles.
        final double distanceBetweenInMiles = Math.sqrt(Math.pow(latitudeDelta, 2) + Math.pow(longitudeDelta, 2));
        return distanceBetweenInMiles;
    }

    /**
     * Calculates the distance in pixels between two points.
     *
     * @param a one point in pixels.
     * @param b one point in pixels.
     * @return the distance between the points in pixels.
     */
    public static double distanceBetween(Point a, Point b) {
        return Math.sqrt(Math.pow(a.x - b.x, 2) + Math.pow(a.y - b.y, 2));
    }

    /**
     * Determines the current E6 latitude delta per pixel in the specified map view.
     */
    public static double getLatitudeE6PerPx(MapView mapView) {
        int heightInPx = mapView.getHeight();
        int heightInE6 = mapView.getLatitudeSpan();
        // The division is in double, so a height of 0 before layout gives Infinity or NaN, not an
        // exception.
        return heightInE6 / (double) heightInPx;
    }

    public static Rect makeRect(LatLong center, int latSpanE6, int lonSpanE6) {
        // Integer halving drops an odd microdegree, e.g. a span of 5 gives a rectangle 4 tall.
        int halfLat = latSpanE6 / 2;
        int halfLong = lonSpanE6 / 2;
        int cLat = center.getLatitudeE6();
        int cLong = center.getLongitudeE6();
        // top holds the smaller latitude, so top <= bottom only for non-negative spans.
        Rect r = new Rect(cLong - halfLong, // left, minimum longitude
                cLat - halfLat, // top, minimum latitude
                cLong + halfLong, // right, maximum longitude
                cLat + halfLat);// bottom, maximum latitude
        return r;
    }

    public static LatLngBounds MakeLatLngBounds(LatLong center, int latSpanE6, int lonSpanE6) {
        Rect rect = makeRect(center, latSpanE6, lonSpanE6);
        // Corners are (top, left) as south-west and (bottom, right) as north-east.
        return LatLngBounds.builder()
                .include(new LatLng(MapUtil.fromE6(rect.top), MapUtil.fromE6(rect.left)))
                .include(new LatLng(MapUtil.fromE6(rect.bottom), MapUtil.fromE6(rect.right))).build();
    }

    public static float distanceInMeterBetween2LatLong(LatLong locationA, LatLong locationB) {
        Location a = new Location("point A");
        a.setLatitude(locationA.getLatitude());
        a.setLongitude(locationA.getLongitude());
        Location b = new Location("point B");
        b.setLatitude(locationB.getLatitude());
        b.setLongitude(locationB.getLongitude());
        // Location.distanceTo returns meters on the WGS84 ellipsoid, unlike the flat estimate
        // above.
        return a.distanceTo(b);
    }
}
