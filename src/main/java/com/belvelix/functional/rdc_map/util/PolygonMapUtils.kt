/*
 * Turns map rectangles and bounds into lists of LatLong corners, and narrows a school's or school
 * district's catchment polygons down to one. Each limit method builds a point from the entity's
 * lat and lon, hands its polygons to findPolygonContaining, and writes back a list holding only
 * the polygon chosen. The polygon chosen is the first one that contains the point. If none
 * contains it, the polygon with the largest bounding-box area is chosen.
 */
package com.belvelix.functional.rdc_map.util

import android.graphics.Rect
import com.google.android.gms.maps.model.LatLngBounds
import com.belvelix.realtor_core.javalib.model.domain.LatLong
import com.belvelix.realtor_core.javalib.model.domain.PolygonUtils
import com.belvelix.realtor_core.javalib.model.responses.School
import com.belvelix.realtor_core.javalib.model.responses.SchoolDistrict
import com.belvelix.realtor_core.utils.Preconditions

object PolygonMapUtils {

    /**
     * Gives the area of the bounding box, not of the polygon: the latitude span times the
     * longitude span between the two corners PolygonUtils returns. For example, corners (1,2) and
     * (3,5) give |2*3| = 6.
     */
    private fun polygonArea(p: List<LatLong?>): Double {
        Preconditions.checkNotNull(p)
        val x1 = PolygonUtils.getTopLeftBound(p).latitude
        val y1 = PolygonUtils.getTopLeftBound(p).longitude
        val x2 = PolygonUtils.getBottomRightBound(p).latitude
        val y2 = PolygonUtils.getBottomRightBound(p).longitude
        return Math.abs((x2 - x1) * (y2 - y1))
    }

    @JvmStatic
    fun rectToLatLongs(rect: Rect): List<LatLong?> {
        val latLongs: MutableList<LatLong?> = ArrayList()
        // The Rect holds integers scaled by 1,000,000, so 37500000 becomes 37.5; left and right
        // become longitudes, top and bottom become latitudes.
        val left = rect.left / 1000000.0
        val top = rect.top / 1000000.0
        val right = rect.right / 1000000.0
        val bottom = rect.bottom / 1000000.0
        // Corners go top-left, top-right, bottom-right, bottom-left; the first point is not
        // repeated at the end.
        latLongs.add(LatLong(top, left))
        latLongs.add(LatLong(top, right))
        latLongs.add(LatLong(bottom, right))
        latLongs.add(LatLong(bottom, left))
        return latLongs
    }

    @JvmStatic
    fun boundsToLatLongs(latLngBounds: LatLngBounds): List<LatLong?>? {
        val latLong00 = arrayOfNulls<LatLong>(4)
        val swLatLong = LatLngConvertors.toLatLong(latLngBounds.southwest)
        val neLatLong = LatLngConvertors.toLatLong(latLngBounds.northeast)
        // The order is northwest, northeast, southeast, southwest, with no closing point.
        latLong00[0] = LatLong(neLatLong.latitude, swLatLong.longitude)
        latLong00[1] = neLatLong
        latLong00[2] = LatLong(swLatLong.latitude, neLatLong.longitude)
        latLong00[3] = swLatLong
        return latLong00.asList()
    }

    fun findPolygonContaining(
        catchmentPolygonList: List<List<LatLong>>?,
        hist0: LatLong
    ): List<LatLong?> {
        // A null or empty list yields a one-element list holding only the given point.
        return if (!catchmentPolygonList.isNullOrEmpty()) {
            // Because the comparison is a strict >, the earliest polygon wins among equal areas.
            var selectedPolygon = catchmentPolygonList[0]
            var selectedPolygonArea = polygonArea(selectedPolygon)
            for (polygon in catchmentPolygonList) {
                // Find area of each polygon in the boundary
                val area = polygonArea(polygon)

                // Default selectPolygon to the one with the largest area
                if (area > selectedPolygonArea) {
                    selectedPolygonArea = area
                    selectedPolygon = polygon
                }

                // If any polygon contains center of map, select it.
                if (polygon.isNotEmpty() && PolygonUtils.contains(polygon, hist0)) {
                    selectedPolygon = polygon
                    break
                }
            }
            Polygon.simplify(100, selectedPolygon)
        } else {
            val latLong0List: MutableList<LatLong?> = ArrayList()
            latLong0List.add(hist0)
            latLong0List
        }
    }

    fun limitSchoolDistrictPolygons(schoolDistrict: SchoolDistrict?): SchoolDistrict? {
        // A null entity, or one with no polygons, is returned unchanged.
        if (schoolDistrict != null
            && schoolDistrict.polygons != null
            && schoolDistrict.polygons.size != 0
        ) {
            val lat = schoolDistrict.lat.toDouble()
            val lon = schoolDistrict.lon.toDouble()
            val hist0 = LatLong(lat, lon)
            val selectedPolygon = findPolygonContaining(schoolDistrict.polygons, hist0)
            val polyCoordinates = ArrayList(selectedPolygon)
            val resultCoordinates = ArrayList<List<LatLong?>>()
            resultCoordinates.add(polyCoordinates)
            // This mutates the passed object and replaces its polygons with a single-element list.
            schoolDistrict.polygons = resultCoordinates
        }
        return schoolDistrict
    }

    fun limitSchoolPolygons(school: School?): School? {
        // This does the same as limitSchoolDistrictPolygons, for a School.
        if (school != null && school.polygons != null && school.polygons.size != 0) {
            val lat = school.lat.toDouble()
            val lon = school.lon.toDouble()
            val hist0 = LatLong(lat, lon)
            val selectedPolygon = findPolygonContaining(school.polygons, hist0)
            val polyCoordinates = ArrayList(selectedPolygon)
            val resultCoordinates = ArrayList<List<LatLong?>>()
            resultCoordinates.add(polyCoordinates)
            school.polygons = resultCoordinates
        }
        return school
    }
}
