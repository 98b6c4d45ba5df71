/*
 * Builds fixed mock map data: rectangular viewport polygons in three sizes, plus properties,
 * schools and school districts placed on a grid inside a viewport. Each item's position comes only
 * from its iterator index. The row is iterator / MARKERS_PER_ROW and the column is iterator %
 * MARKERS_PER_ROW, spaced so columns 0 and 9 sit on the viewport's left and right edges.
 * Properties also get a tiny latitude shift by status and ids built from the status ordinal, while
 * every other field holds the same constant text.
 */
package com.belvelix.realtor_core.network.mocks;

import com.belvelix.realtor_core.javalib.model.domain.LatLong;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.realtor_core.javalib.model.responses.School;
import com.belvelix.realtor_core.javalib.model.responses.SchoolDistrict;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MockMapDataGenerator {

    /**
     * Spacing divides each span by MARKERS_PER_ROW - 1, so with 10 columns the step is one ninth
     * of the width or height.
     */
    public static final int MARKERS_PER_ROW = 10;
    /**
     * Used as the id stride per status; 50 markers at 10 per row fill rows 0 to 4, which reach
     * only four ninths of the viewport height.
     */
    public static final int MARKERS_TOTAL = 50;

    public static final double LARGE_VIEWPORT_TOP_LEFT_LAT = 47.807296;
    public static final double LARGE_VIEWPORT_TOP_LEFT_LON = -122.003626;
    public static final double LARGE_VIEWPORT_LAT_HEIGHT = 10.45;
    public static final double LARGE_VIEWPORT_LON_WIDTH = 27.17;

    public static final double MEDIUM_VIEWPORT_TOP_LEFT_LAT = 37.356174;
    public static final double MEDIUM_VIEWPORT_TOP_LEFT_LON = -121.912369;
    public static final double MEDIUM_VIEWPORT_LAT_HEIGHT = 0.0359;
    public static final double MEDIUM_VIEWPORT_LON_WIDTH = 0.0518;

    /**
     * Half the larger medium span: max(0.0518, 0.0359) / 2 = 0.0259 degrees.
     */
    public static final double MAX_LATLON_ERROR_MEDIUM_POLYGON = Math.max(MEDIUM_VIEWPORT_LON_WIDTH, MEDIUM_VIEWPORT_LAT_HEIGHT)/2;

    public static final double SMALL_VIEWPORT_TOP_LEFT_LAT = 37.437546;
    public static final double SMALL_VIEWPORT_TOP_LEFT_LON = -122.141500;
    public static final double SMALL_VIEWPORT_LAT_HEIGHT = 0.0005;
    public static final double SMALL_VIEWPORT_LON_WIDTH = 0.0005;


    /**
     * Corners go top-left, top-right, bottom-right, bottom-left, with latitude decreasing downward
     * and the first point not repeated; here the bottom is 47.807296 - 10.45 = 37.357296 and the
     * right edge is -122.003626 + 27.17 = -94.833626.
     */
    public static List<LatLong> getLargeViewportPolygon()
    {
        final List<LatLong> polygon = new ArrayList<>();

        polygon.add(new LatLong(LARGE_VIEWPORT_TOP_LEFT_LAT, LARGE_VIEWPORT_TOP_LEFT_LON));
        polygon.add(new LatLong(LARGE_VIEWPORT_TOP_LEFT_LAT, MockMapDataGenerator.LARGE_VIEWPORT_TOP_LEFT_LON + LARGE_VIEWPORT_LON_WIDTH));
        polygon.add(new LatLong(LARGE_VIEWPORT_TOP_LEFT_LAT - LARGE_VIEWPORT_LAT_HEIGHT, MockMapDataGenerator.LARGE_VIEWPORT_TOP_LEFT_LON + LARGE_VIEWPORT_LON_WIDTH));
        polygon.add(new LatLong(LARGE_VIEWPORT_TOP_LEFT_LAT - LARGE_VIEWPORT_LAT_HEIGHT, MockMapDataGenerator.LARGE_VIEWPORT_TOP_LEFT_LON));

        return polygon;
    }

    /**
     * Same corner order; the bottom is 37.356174 - 0.0359 = 37.320274 and the right edge is
     * -121.912369 + 0.0518 = -121.860569.
     */
    public static List<LatLong> getMediumViewportPolygon()
    {
        final List<LatLong> polygon = new ArrayList<>();

        polygon.add(new LatLong(MEDIUM_VIEWPORT_TOP_LEFT_LAT, MEDIUM_VIEWPORT_TOP_LEFT_LON));
        polygon.add(new LatLong(MEDIUM_VIEWPORT_TOP_LEFT_LAT, MockMapDataGenerator.MEDIUM_VIEWPORT_TOP_LEFT_LON + MEDIUM_VIEWPORT_LON_WIDTH));
        polygon.add(new LatLong(MEDIUM_VIEWPORT_TOP_LEFT_LAT - MEDIUM_VIEWPORT_LAT_HEIGHT, MockMapDataGenerator.MEDIUM_VIEWPORT_TOP_LEFT_LON + MEDIUM_VIEWPORT_LON_WIDTH));
        polygon.add(new LatLong(MEDIUM_VIEWPORT_TOP_LEFT_LAT - MEDIUM_VIEWPORT_LAT_HEIGHT, MockMapDataGenerator.MEDIUM_VIEWPORT_TOP_LEFT_LON));

        return polygon;
    }

    /**
     * Same corner order over a 0.0005-degree square: the bottom is 37.437046 and the right edge is
     * -122.141.
     */
    public static List<LatLong> getSmallViewportPolygon()
    {
        final List<LatLong> polygon = new ArrayList<>();

        polygon.add(new LatLong(SMALL_VIEWPORT_TOP_LEFT_LAT, SMALL_VIEWPORT_TOP_LEFT_LON));
        polygon.add(new LatLong(SMALL_VIEWPORT_TOP_LEFT_LAT, MockMapDataGenerator.SMALL_VIEWPORT_TOP_LEFT_LON + SMALL_VIEWPORT_LON_WIDTH));
        polygon.add(new LatLong(SMALL_VIEWPORT_TOP_LEFT_LAT - SMALL_VIEWPORT_LAT_HEIGHT, MockMapDataGenerator.SMALL_VIEWPORT_TOP_LEFT_LON + SMALL_VIEWPORT_LON_WIDTH));
        polygon.add(new LatLong(SMALL_VIEWPORT_TOP_LEFT_LAT - SMALL_VIEWPORT_LAT_HEIGHT, MockMapDataGenerator.SMALL_VIEWPORT_TOP_LEFT_LON));

        return polygon;
    }


    /**
     * Places the property on the large viewport's grid.
     */
    public static RealtyEntity generateProperty(PropertyStatus prop_status, int iterator)
    {
        return generateProperty(
                prop_status,
                iterator,
                LARGE_VIEWPORT_TOP_LEFT_LAT,
                LARGE_VIEWPORT_TOP_LEFT_LON,
                LARGE_VIEWPORT_LAT_HEIGHT,
                LARGE_VIEWPORT_LON_WIDTH);
    }

    public static RealtyEntity generateProperty(
            PropertyStatus prop_status,
            int iterator,
            double topLeftLat,
            double topLeftLon,
            double latHeight,
            double lonWidth)
    {
        final RealtyEntity item = new RealtyEntity();

        // Example in the large viewport with iterator 23: row 2 gives lat 47.807296 - (10.45 / 9)
        // * 2 ≈ 45.485074, and column 3 gives lon -122.003626 + (27.17 / 9) * 3 ≈ -112.946959.
        item.lat = topLeftLat - (latHeight/(MARKERS_PER_ROW - 1))*(iterator/MARKERS_PER_ROW);
        item.lon = topLeftLon + (lonWidth/(MARKERS_PER_ROW-1))*(iterator%MARKERS_PER_ROW);

        // Offset slightly so markers of different statuses do not overlap
        switch (prop_status)
        {
            case not_for_sale:
                item.lat -= .00001;
                break;
            case recently_sold:
                item.lat += .00001;
                break;
            default:
                break;
        }

        item.prop_status = prop_status;
        // The id is ordinal * 50 + iterator, so ordinal 2 and iterator 7 give "107"; ids stay
        // distinct across statuses only while iterator is 0 to 49, and listing_id gets the same
        // value.
        item.property_id = Integer.toString(prop_status.ordinal()*MARKERS_TOTAL+iterator);
        item.listing_id = Integer.toString(iterator+prop_status.ordinal()*MARKERS_TOTAL);

        item.short_price = "$1M";
        item.price = "$1,000,000";
        item.beds = "4";
        item.baths = "2";
        item.sqft = "2500 sq ft";
        item.is_new_listing = true;
        item.address = "1337 Starfleet Dr in Starfleet Academy, Earth";

        return item;
    }

    public static School generateSchool(int iterator)
    {
        final School item = new School();

        // Uses the same grid over the large viewport as generateProperty, without a status shift.
        item.lat = LARGE_VIEWPORT_TOP_LEFT_LAT - (LARGE_VIEWPORT_LAT_HEIGHT /(MARKERS_PER_ROW - 1))*(iterator/MARKERS_PER_ROW);
        item.lon = LARGE_VIEWPORT_TOP_LEFT_LON + (LARGE_VIEWPORT_LON_WIDTH/(MARKERS_PER_ROW-1))*(iterator%MARKERS_PER_ROW);

        item.ratings = new HashMap<>();
        // Ratings cycle from 1 to 9: iterator 0 gives 1, 8 gives 9, and 9 gives 1 again.
        item.ratings.put("great_schools_rating", (iterator%9)+1);

        School.Grades grades = new School.Grades();
        grades.range = new School.Range();
        grades.range.low = "8";
        grades.range.high = "12";

        item.grades = grades;

        item.name = "Star Trek High";

        School.DistrictSummary districtSummary = new School.DistrictSummary();
        districtSummary.id = "1";
        districtSummary.name = "Starfleet Academy";
        item.district = districtSummary;

        // A school and a district made with the same iterator share both id and position.
        item.id = Integer.toString(iterator);

        return item;
    }

    public static SchoolDistrict generateSchoolDistrict(int iterator)
    {
        final SchoolDistrict item = new SchoolDistrict();

        item.lat = LARGE_VIEWPORT_TOP_LEFT_LAT - (LARGE_VIEWPORT_LAT_HEIGHT /(MARKERS_PER_ROW - 1))*(iterator/MARKERS_PER_ROW);
        item.lon = LARGE_VIEWPORT_TOP_LEFT_LON + (LARGE_VIEWPORT_LON_WIDTH/(MARKERS_PER_ROW-1))*(iterator%MARKERS_PER_ROW);

        item.id = Integer.toString(iterator);

        return item;
    }
}
