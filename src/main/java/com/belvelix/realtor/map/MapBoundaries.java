/*
 * Describes a rectangular map region by its four edges plus a padding ratio, and turns it into the
 * center and spans a map view needs. Boundaries are built from listing coordinates, polygon
 * vertices or a circle; when there are no points, the factories return the whole-world GLOBAL_MAP.
 * The center and span helpers handle regions whose west edge lies east of their east edge,
 * treating them as crossing the antimeridian. Instances are immutable values with field-by-field
 * equals and hashCode.
 */
package com.belvelix.realtor.map;

import com.google.android.maps.GeoPoint;
import com.belvelix.realtor.search.LatLong;
import com.belvelix.realtor.search.ListingSummary;
import com.belvelix.realtor.util.MapUtil;
import com.belvelix.realtor.view.Polygon;

import java.util.List;

public class MapBoundaries {
    /**
     * Whole world with ratio 1; returned unchanged even when a caller asked for another padding
     * ratio.
     */
    public static final MapBoundaries GLOBAL_MAP = new MapBoundaries(90, 180,
	    -90, -180, 1);

    private final double northBound;
    private final double eastBound;
    private final double southBound;
    private final double westBound;
    /**
     * Multiplier applied to both spans only; the center stays put, e.g. a 0.02-degree span with
     * ratio 1.2 becomes 0.024 degrees before conversion by MapUtil.toE6.
     */
    private final double paddingRatio;

    public MapBoundaries(double northBound, double eastBound, double southBound,
	    double westBound, double paddingRatio) {
	super();
	this.northBound = northBound;
	this.eastBound = eastBound;
	this.southBound = southBound;
	this.westBound = westBound;
	this.paddingRatio = paddingRatio;
    }

    public GeoPoint getCenterE6() {
	return new GeoPoint(MapUtil.toE6(getLatitudeCenter(southBound,
		northBound)), MapUtil.toE6(getLongitudeCenter(westBound,
		eastBound)));
    }

    public LatLong getCenter() {
	return new LatLong(getLatitudeCenter(southBound, northBound),
		getLongitudeCenter(westBound, eastBound));
    }

    public int getLatitudeSpanE6() {
	return MapUtil
		.toE6(getLatitudeSpan(southBound, northBound) * paddingRatio);
    }

    public int getLongitudeSpanE6() {
	return MapUtil.toE6(getLongitudeSpan(westBound, eastBound)
		* paddingRatio);
    }

    public static MapBoundaries fromListingSummaries(
	    List<ListingSummary> listingSummaries, double paddingRatio) {
	// Extremes start inverted, so the first listing with coordinates overwrites all four.
	double maxLatitude = -90f;
	double minLatitude = 90f;
	double maxLongitude = -180f;
	double minLongitude = 180f;
	// Tells "no listing had coordinates", including an empty list, apart from a real box, since
	// the seed values alone would describe an inverted box.
	boolean spotFound = false;

	for (ListingSummary spot : listingSummaries) {
	    if (spot.hasLatLong()) {
		spotFound = true;
		double latitude = MapUtil.fromE6(spot.getLatitudeE6());
		double longitude = MapUtil.fromE6(spot.getLongitudeE6());

		maxLatitude = Math.max(maxLatitude, latitude);
		maxLongitude = Math.max(maxLongitude, longitude);
		minLatitude = Math.min(minLatitude, latitude);
		minLongitude = Math.min(minLongitude, longitude);
	    }
	}

	MapBoundaries boundaries;

	if (!spotFound) {
	    boundaries = GLOBAL_MAP;
	} else {
	    boundaries = new MapBoundaries(maxLatitude, maxLongitude,
		    minLatitude, minLongitude, paddingRatio);
	}

	return boundaries;
    }
    
    public static MapBoundaries fromPolygon(Polygon polygon, double paddingRatio) {
	MapBoundaries boundaries;

	if (polygon.isEmpty()) {
	    boundaries = GLOBAL_MAP;
	} else {
	    // Seeding with the first vertex means a one-point polygon gives a zero-size box; the loop
	    // visits that vertex again with no effect.
	    LatLong point = polygon.get(0);
	    double maxLatitude = point.getLatitude();
	    double minLatitude = point.getLatitude();
	    double maxLongitude = point.getLongitude();
	    double minLongitude = point.getLongitude();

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

	    boundaries = new MapBoundaries(maxLatitude, maxLongitude,
		    minLatitude, minLongitude, paddingRatio);
	}

	return boundaries;
    }

    /**
     * The radius is added directly to latitude and longitude, so it is in the same units as the
     * coordinates; the result is a square, e.g. center (10, 20) with radius 1 gives north 11, east
     * 21, south 9, west 19.
     */
    public static MapBoundaries fromCircle(LatLong latLong, double radius, double paddingRatio) {
	return new MapBoundaries (latLong.getLatitude() + radius,
		latLong.getLongitude() + radius, latLong.getLatitude() - radius,
		latLong.getLongitude() - radius, paddingRatio);
    }

    private double getLatitudeSpan(double southBound, double northBound) {
	return northBound - southBound;
    }

    private double getLatitudeCenter(double southBound, double northBound) {
	return southBound + getLatitudeSpan(southBound, northBound) / 2.0d;
    }

    private double getLongitudeSpan(double westBound, double eastBound) {
	// A result of 0 means the east and west edges coincide, so the span is 0, not 360.
	double longitudeSpan = eastBound - westBound;

	// bounds crossing the antimeridian wrap around
	if (longitudeSpan < 0d) {
	    longitudeSpan = 360d + longitudeSpan;
	}

	return longitudeSpan;
    }

    private double getLongitudeCenter(double westBound, double eastBound) {
	// For west 170 and east -170 the mean is 0; since west is greater than east, 180 is added,
	// giving 180, the true midpoint of that 20-degree box.
	double longitudeCenter = (westBound + eastBound) / 2d;

	if (!(westBound <= eastBound)) {
	    // Shifting toward zero keeps the result inside -180 to 180.
	    longitudeCenter += longitudeCenter > 0d ? -180 : 180;
	}

	return longitudeCenter;
    }

    @Override
    public boolean equals(Object obj) {
	// Double.compare treats 0.0 and -0.0 as different and NaN as equal to itself, unlike ==.
	boolean result = true;

	if (this == obj) {
	    result = true;
	} else if (obj == null || getClass() != obj.getClass()) {
	    result = false;
	} else {
	    MapBoundaries that = (MapBoundaries) obj;

	    if (Double.compare(that.eastBound, eastBound) != 0) {
		result = false;
	    } else if (Double.compare(that.northBound, northBound) != 0) {
		result = false;
	    } else if (Double.compare(that.paddingRatio, paddingRatio) != 0) {
		result = false;
	    } else if (Double.compare(that.southBound, southBound) != 0) {
		result = false;
	    } else if (Double.compare(that.westBound, westBound) != 0) {
		result = false;
	    }
	}

	return result;
    }

    @Override
    public int hashCode() {
	int result;
	long temp;
	// Both 0.0 and -0.0 hash as 0L because != treats them as equal.
	temp = northBound != +0.0d ? Double.doubleToLongBits(northBound) : 0L;
	result = (int) (temp ^ (temp >>> 32));
	temp = eastBound != +0.0d ? Double.doubleToLongBits(eastBound) : 0L;
	result = 31 * result + (int) (temp ^ (temp >>> 32));
	temp = southBound != +0.0d ? Double.doubleToLongBits(southBound) : 0L;
	result = 31 * result + (int) (temp ^ (temp >>> 32));
	temp = westBound != +0.0d ? Double.doubleToLongBits(westBound) : 0L;
	result = 31 * result + (int) (temp ^ (temp >>> 32));
	temp = paddingRatio != +0.0d ? Double.doubleToLongBits(paddingRatio)
		: 0L;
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
