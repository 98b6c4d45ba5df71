/*
 * Converts between decimal degrees and integer microdegrees (degrees times one million). It
 * estimates miles per degree at a given latitude from cosine series in meters. Those scale factors
 * turn map spans and coordinate differences into miles, treating the area as flat so that distance
 * comes from the Pythagorean formula. A pixel distance and a microdegrees-per-pixel ratio serve
 * screen geometry.
 */
package com.belvelix.realtor.util;

import android.graphics.Point;

import com.google.android.maps.MapView;
import com.belvelix.realtor.search.LatLong;

public class MapUtil {
	public static final double MILES_PER_DEGREE_LATITUDE = 69.04676666999693;
	/**
	 * One mile of latitude in microdegrees, truncated: 1 / 69.0468 is about 0.0144829, which is
	 * stored as 14482.
	 */
	public static final int DEGREES_LATITUDE_PER_MILE = toE6(1.0 / MILES_PER_DEGREE_LATITUDE);
	
	public static int toE6(double degrees) {
		// The cast truncates toward zero, so 1.0000009 becomes 1000000.
		return (int) (degrees * 1e6);
	}
	public static double fromE6(int e6) {
		return (double)e6 / 1E6;
	}
	public static double oneDegreeLongitudeInMiles(int atLatitudeE6) {
		// series approximation of the length of one degree of longitude in meters
		double lat = Math.toRadians(fromE6(atLatitudeE6));
		double longilinearDistance = 
			111412.84*Math.cos(lat)
			-93.5*Math.cos(3*lat)
			+0.118*Math.cos(5*lat);
		// Meters are converted to feet and then to miles. At the equator the series gives about
		// 111,319 m, roughly 69.17 miles.
		return longilinearDistance * 3.280833333 / 5280.0;
	}
	public static double oneDegreeLatitudeInMiles(int atLatitudeE6) {
		// series approximation of the length of one degree of latitude in meters
		double lat = Math.toRadians(fromE6(atLatitudeE6));
		double latilinearDistance =
			111132.92
			-559.82*Math.cos(2*lat)
			+1.175*Math.cos(4*lat)
			-0.0023*Math.cos(6*lat);
		return latilinearDistance * 3.280833333 / 5280.0;
	}
	public static double calculateMapSizeInMiles(MapView mapview, int center_latitudeE6) {
		double mil_per_lat = MapUtil.oneDegreeLatitudeInMiles(center_latitudeE6);
		double mil_per_lon = MapUtil.oneDegreeLongitudeInMiles(center_latitudeE6);
		double top_to_bottom_mil = MapUtil.fromE6(mapview.getLatitudeSpan()) * mil_per_lat;
		double left_to_right_mil = MapUtil.fromE6(mapview.getLongitudeSpan()) * mil_per_lon;
		// Returns the shorter of the visible height and width in miles. Both scale factors use the
		// center latitude.
		return Math.min(top_to_bottom_mil, left_to_right_mil);
	}
	public static double distanceBetweenInMiles(LatLong one, LatLong two) {
		// Both scale factors use the mean of the two latitudes.
		double mil_per_lat = oneDegreeLatitudeInMiles((one.getLatitudeE6() + two.getLatitudeE6()) / 2);
		double mil_per_lon = oneDegreeLongitudeInMiles((one.getLatitudeE6() + two.getLatitudeE6()) / 2);
		
		double lat_diff = fromE6(one.getLatitudeE6() - two.getLatitudeE6());
		double lon_diff = fromE6(one.getLongitudeE6() - two.getLongitudeE6());
		double top_to_bottom_mil = Math.abs(lat_diff * mil_per_lat);
		double left_to_right_mil = Math.abs(lon_diff * mil_per_lon);
		
		return Math.sqrt(Math.pow(top_to_bottom_mil, 2) + Math.pow(left_to_right_mil, 2));
	}
	public static double distanceBetween(Point p1, Point p2) {
		return Math.sqrt(Math.pow(p1.x - p2.x, 2) + Math.pow(p1.y - p2.y, 2));
	}
	/**
	 * @param mapView a MapView
	 * @return The vertical map degrees per vertical pixel.
	 */
	public static double getLatitudeE6PerPx(MapView mapView) {
		int mapHeightPx = mapView.getHeight();
		int mapLatSpanE6 = mapView.getLatitudeSpan();
		
		// Spans are in microdegrees. A map height of zero makes this double division return
		// Infinity, or NaN when the span is also zero.
		double latitudeE6SpanPerVerticalPx = (double) mapLatSpanE6 / (double) mapHeightPx;
		return latitudeE6SpanPerVerticalPx;
	}
}
