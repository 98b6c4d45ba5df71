/*
 * Holds an immutable north, east, south and west box with a padding ratio, and derives centers,
 * padded spans and LatLngBounds from it. Factories build a box from listings, a polygon, a circle,
 * or an existing box plus one spot. The listing and polygon paths fall back to US_MAP when there
 * is nothing to enclose, and pass through fromBounds, which widens a box under one mile in both
 * directions. Longitude spans and centers allow a west bound east of the east bound, as when the
 * box crosses the 180th meridian.
 */
package com.belvelix.realtorlib.map;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.maps.GeoPoint;
import com.belvelix.realtorlib.search.LatLong;
import com.belvelix.realtorlib.search.ListingSummary;
import com.belvelix.realtorlib.util.MapUtil;
import com.belvelix.realtorlib.view.Polygon;

import java.util.List;

/**
 * Utility class for constructing map boundaries around a set of geo locations.
 * 
 */
public class MapBoundaries {
	/**
	 * Default box over 27 to 55 latitude and -115 to -70 longitude. fromBoundariesAndSpot
	 * recognises it by identity, so an equal but separate instance is not treated as the default.
	 */
	public static final MapBoundaries US_MAP = new MapBoundaries(55, -70, 27, -115, 1);

	/**
	 * Converts between degrees of latitude and miles in fromBounds.
	 */
	private static final double ONE_DEGREE_LATITUDE_IN_MILES = 69.04676666999693;

	private final double northBound;
	private final double eastBound;
	private final double southBound;
	private final double westBound;
	/**
	 * Only the E6 span getters multiply by this: a ratio of 1.2 turns a 2-degree latitude span
	 * into 2.4 degrees before conversion, while centers and LatLngBounds ignore it.
	 */
	private final double paddingRatio;

	public MapBoundaries(double northBound, double eastBound, double southBound, double westBound, double paddingRatio) {
		this.northBound = northBound;
		this.eastBound = eastBound;
		this.southBound = southBound;
		this.westBound = westBound;
		this.paddingRatio = paddingRatio;
	}

	public GeoPoint getCenterE6() {
		return new GeoPoint(MapUtil.toE6(getLatitudeCenter(southBound, northBound)), MapUtil.toE6(getLongitudeCenter(westBound, eastBound)));
	}

	public LatLong getCenter() {
		return new LatLong(getLatitudeCenter(southBound, northBound), getLongitudeCenter(westBound, eastBound));
	}

	public int getLatitudeSpanE6() {
		return MapUtil.toE6(getLatitudeSpan(southBound, northBound) * paddingRatio);
	}

	public int getLongitudeSpanE6() {
		return MapUtil.toE6(getLongitudeSpan(westBound, eastBound) * paddingRatio);
	}

	/**
	 * Built from the southwest and northeast corners as stored, with no padding.
	 */
	public LatLngBounds getLatLngBounds() {
		return new LatLngBounds(new LatLng(southBound, westBound), new LatLng(northBound, eastBound));
	}

	public static MapBoundaries fromListingSummaries(List<ListingSummary> listingSummaries, double paddingRatio) {
		// Starts with the extremes inverted so the first valid position sets all four bounds.
		double northBound = -90;
		double eastBound = -180;
		double southBound = 90;
		double westBound = 180;
		boolean foundLocation = false;

		for (ListingSummary listingSummary : listingSummaries) {
			// Listings without a valid position are skipped; if none has one, US_MAP is returned.
			if (listingSummary.isLatLongValid()) {
				foundLocation = true;
				LatLong latLong = listingSummary.getLatLong();
				double latitude = latLong.getLatitude();
				double longitude = latLong.getLongitude();

				northBound = Math.max(northBound, latitude);
				eastBound = Math.max(eastBound, longitude);
				southBound = Math.min(southBound, latitude);
				westBound = Math.min(westBound, longitude);
			}
		}

		if (!foundLocation) {
			return US_MAP;
		}

		// The last argument asks fromBounds for at least one mile of span.
		return fromBounds(northBound, eastBound, southBound, westBound, paddingRatio, 1);
	}

	public static MapBoundaries fromPolygon(Polygon polygon, double paddingRatio) {
		if (polygon.isEmpty()) {
			return US_MAP;
		}

		// Seeding from the first vertex means the loop's first pass, which sees it again, changes
		// nothing.
		LatLong firstLatLong = polygon.get(0);
		double minLatitude = firstLatLong.getLatitude();
		double minLongitude = firstLatLong.getLongitude();
		double maxLatitude = firstLatLong.getLatitude();
		double maxLongitude = firstLatLong.getLongitude();

		for (LatLong latLong : polygon) {
			double latitude = latLong.getLatitude();
			double longitude = latLong.getLongitude();
			if (latitude < minLatitude) {
				minLatitude = latitude;
			}

			if (longitude < minLongitude) {
				minLongitude = longitude;
			}

			if (latitude > maxLatitude) {
				maxLatitude = latitude;
			}

			if (longitude > maxLongitude) {
				maxLongitude = longitude;
			}
		}

		// Maxima and minima go in fromBounds' north, east, south, west order.
		return fromBounds(maxLatitude, maxLongitude, minLatitude, minLongitude, paddingRatio, 1);
	}

	/**
	 * Generate a square map boundary based on a center coordinate and an
	 * approximate radius in degrees around the center.
	 * 
	 */
	public static MapBoundaries fromCircle(LatLong center, double radiusDegrees, double paddingRatio) {
		// The same degree radius is added to latitude and longitude, so the box is square in
		// degrees rather than in miles.
		return new MapBoundaries(center.getLatitude() + radiusDegrees, center.getLongitude() + radiusDegrees, center.getLatitude() - radiusDegrees,
				center.getLongitude() - radiusDegrees, paddingRatio);
	}

	/**
	 * Generates a new MapBoundaries instance by taking existing boundaries and
	 * making modifications to the boundaries based on a new geo coordinate:</br>
	 * </br>
	 * 
	 * 1. If the new coordinate is outside the region enclosed by the existing
	 * boundaries, the new boundaries are extended to inclosed the new
	 * coordinate.</br>
	 * 2. If the new coordinate is located within the region enclosed by the
	 * existing boundaries, the new boundaries are the same as the original
	 * boundaries.
	 * 
	 * @param mapBoundaries
	 *            the original map boundaries
	 * @param newEnclosedSpot
	 *            the geo coordinate of a new spot prospected to be enclosed by
	 *            the new boundaries
	 * @return the new map boundaries
	 */
	public static MapBoundaries fromBoundariesAndSpot(MapBoundaries mapBoundaries, LatLong newEnclosedSpot) {
		// US_MAP is returned unchanged rather than stretched toward the spot.
		if (mapBoundaries == US_MAP) {
			return mapBoundaries;
		}

		double latitude = MapUtil.fromE6(newEnclosedSpot.getLatitudeE6());
		double longitude = MapUtil.fromE6(newEnclosedSpot.getLongitudeE6());

		// Each bound only moves outward, so a spot already inside gives an equal box; the padding
		// ratio is carried over.
		return new MapBoundaries(Math.max(mapBoundaries.northBound, latitude), Math.max(mapBoundaries.eastBound, longitude), Math.min(
				mapBoundaries.southBound, latitude), Math.min(mapBoundaries.westBound, longitude), mapBoundaries.paddingRatio);
	}

	/**
	 * When the latitude span is under minLatitudeSpanMiles and the longitude span, in miles at the
	 * center latitude, is too, the box becomes a fromCircle square of radius minLatitudeSpanMiles
	 * / 69.05 degrees. A single listing, with both spans 0 and a 1-mile minimum, gets a radius
	 * near 0.0145 degrees. If either span is long enough, the box is kept as given.
	 */
	private static MapBoundaries fromBounds(double northBound, double eastBound, double southBound, double westBound, double paddingRatio,
			double minLatitudeSpanMiles) {
		double latitudeSpan = getLatitudeSpan(southBound, northBound);
		double latitudeSpanMiles = latitudeSpan == 0 ? 0 : latitudeSpan * ONE_DEGREE_LATITUDE_IN_MILES;
		if (latitudeSpanMiles < minLatitudeSpanMiles) {
			double latitudeCenter = getLatitudeCenter(southBound, northBound);
			double longitudeSpan = getLongitudeSpan(westBound, eastBound);
			double longitudeSpanMiles = longitudeSpan == 0 ? 0
					: longitudeSpan * MapUtil.oneDegreeLongitudeInMiles(MapUtil.toE6(latitudeCenter));
			if (longitudeSpanMiles < minLatitudeSpanMiles) {
				LatLong center = new LatLong(latitudeCenter, getLongitudeCenter(westBound, eastBound));
				return fromCircle(center, minLatitudeSpanMiles / ONE_DEGREE_LATITUDE_IN_MILES, paddingRatio);
			}
		}
		return new MapBoundaries(northBound, eastBound, southBound, westBound, paddingRatio);
	}

	private static double getLatitudeSpan(double southBound, double northBound) {
		return northBound - southBound;
	}

	private static double getLatitudeCenter(double southBound, double northBound) {
		return getLatitudeSpan(southBound, northBound) / 2 + southBound;
	}

	private static double getLongitudeSpan(double westBound, double eastBound) {
		// When west exceeds east the box wraps: west 170 and east -170 give 360 - 340 = 20
		// degrees.
		return eastBound >= westBound ? eastBound - westBound : 360 - (westBound - eastBound);
	}

	private static double getLongitudeCenter(double westBound, double eastBound) {
		double center = (westBound + eastBound) / 2;
		if (westBound <= eastBound) {
			return center;
		} else {
			// A wrapped box averages to the wrong side, so the result is shifted 180 degrees: west
			// 160 and east -170 average -5, shifted to 175.
			return center + (center > 0 ? -180 : 180);
		}
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		MapBoundaries that = (MapBoundaries) o;

		// Double.compare makes NaN equal to itself and 0.0 differ from -0.0.
		if (Double.compare(that.eastBound, eastBound) != 0) return false;
		if (Double.compare(that.northBound, northBound) != 0) return false;
		if (Double.compare(that.paddingRatio, paddingRatio) != 0) return false;
		if (Double.compare(that.southBound, southBound) != 0) return false;
		if (Double.compare(that.westBound, westBound) != 0) return false;

		return true;
	}

	@Override
	public int hashCode() {
		int result;
		long temp;
		// -0.0 also equals +0.0d here, so both zeros hash to 0; equal objects still share a hash
		// because equals is the stricter test.
		temp = northBound != +0.0d ? Double.doubleToLongBits(northBound) : 0L;
		result = (int) (temp ^ (temp >>> 32));
		temp = eastBound != +0.0d ? Double.doubleToLongBits(eastBound) : 0L;
		result = 31 * result + (int) (temp ^ (temp >>> 32));
		temp = southBound != +0.0d ? Double.doubleToLongBits(southBound) : 0L;
		result = 31 * result + (int) (temp ^ (temp >>> 32));
		temp = westBound != +0.0d ? Double.doubleToLongBits(westBound) : 0L;
		result = 31 * result + (int) (temp ^ (temp >>> 32));
		temp = paddingRatio != +0.0d ? Double.doubleToLongBits(paddingRatio) : 0L;
		result = 31 * result + (int) (temp ^ (temp >>> 32));
		return result;
	}

	@Override
	public String toString() {
		return "MapBoundaries{" +
				"northBound=" + northBound +
				", eastBound=" + eastBound +
				", southBound=" + southBound +
				", westBound=" + westBound +
				", paddingRatio=" + paddingRatio +
				'}';
	}
}
