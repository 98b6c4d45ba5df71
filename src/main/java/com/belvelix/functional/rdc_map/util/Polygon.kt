/*
 * Reduces a polygon to at most maxPoints vertices by ranking points in the Ramer–Douglas–Peucker
 * manner. simplifyRange splits index ranges at the interior point farthest from their chord and
 * records each split point with that distance. simplify seeds the ranking with the end indices,
 * keeps the top-ranked indices and returns their points in their original order.
 */
package com.belvelix.functional.rdc_map.util

import com.belvelix.realtor_core.javalib.model.domain.LatLong
import java.util.ArrayDeque
import java.util.Collections
import java.util.TreeSet
import kotlin.math.abs
import kotlin.math.hypot

object Polygon {
    /**
     * score is the ranking distance, and the comparator requires it to be non-null.
     */
    private class Point (val index : Int, val score: Double?)
    private val comparator = Comparator<Point> { p1, p2 ->
        val byScore = p1.score!!.compareTo(p2.score!!)
        // Equal scores must not collapse distinct indices in a TreeSet.
        if (byScore != 0) byScore else p1.index.compareTo(p2.index)
    }

    private fun perpendicularDistance(p: LatLong, line: Pair<LatLong, LatLong>): Double {

        val p1 = line.first
        val p2 = line.second
        // Half the shoelace determinant is the signed triangle area, with latitude and longitude
        // treated as plane coordinates, so distances come out in degrees.
        val triangleArea = (1.0
        *p1.latitude * p2.longitude + 1.0
        *p2.latitude * p.longitude + 1.0
        *p.latitude * p1.longitude - 1.0
        *p2.latitude * p1.longitude - 1.0
        *p.latitude * p2.longitude - 1.0
        *p1.latitude * p.longitude)/2

        val p1p2Distance = hypot(p1.latitude - p2.latitude, p1.longitude - p2.longitude)

        return 2 * abs(triangleArea)/p1p2Distance
    }

    private fun simplifyRange(polygon: List<LatLong>, scores: MutableCollection<Point>, firstIdx : Int, lastIdx: Int) {
        // An explicit stack of (first, last) pairs takes the place of recursion, and both ends of
        // each pair are already ranked.
        val positions = ArrayDeque<Pair<Int, Int>>()
        positions.push(Pair(firstIdx, lastIdx))

        while (positions.peekFirst() != null) {
            val position = positions.pollFirst()
            var maxDistance: Double? = null
            var score = 0

            for (i in position.component1() + 1 until position.component2()) {
                val distance = perpendicularDistance(
                    polygon[i],
                    Pair(polygon[position.component1()], polygon[position.component2()])
                )

                if (maxDistance === null || distance > maxDistance) {
                    maxDistance = distance; score = i
                }
            }

            scores.add(Point(score, maxDistance))
            // Only ranges with at least one interior index are pushed, so each pushed range has a
            // point to split on.
            if (score - position.component1() > 1) positions.push(Pair(position.component1(), score))
            if (position.component2() - score > 1) positions.push(Pair(score, position.component2()))

        }
    }

    /**
     * Appends a copy of the first point when the last point differs. An empty or already closed
     * list is left unchanged.
     */
    @JvmStatic
    fun closeRing(list: MutableList<LatLong>) {
        val lastIndex = list.lastIndex
        if (list.size > 0) {
            if ((list[0].latitude == list[lastIndex].latitude) and (list[0].longitude == list[lastIndex].longitude))
                return
            else
                list.add(LatLong(list[0].latitude, list[0].longitude))
        }
    }

    /**
     * Returns the input list itself when it already fits. For example, 10 points with maxPoints 4
     * keep indices 0, 8 and 9 (score Double.MAX_VALUE) plus the best split point.
     */
    @JvmStatic
    fun simplify(maxPoints: Int, polygon: List<LatLong>): List<LatLong> {
        val polygonSize = polygon.size
        if (polygonSize <= maxPoints)
            return polygon
        val scores = TreeSet(Collections.reverseOrder(comparator))
        scores.add(Point(0, Double.MAX_VALUE))
        scores.add(Point(polygonSize-1, Double.MAX_VALUE))
        scores.add(Point(polygonSize-2, Double.MAX_VALUE))

        // For a ring whose last point repeats the first, ending at polygonSize-2 keeps the first
        // chord from joining a point to its own copy.
        simplifyRange(polygon, scores, 0, polygonSize-2)

        val result = TreeSet<Int>()
        var index = 0
        // Iterates from the highest score down, and on ties the higher index comes first.
        for (point in scores) {
            result.add(point.index)
            // Stops once maxPoints indices have been taken.
            if (++index >= maxPoints) break
        }

        val simplifiedPolygon = mutableListOf<LatLong>()
        result.forEach { i->
            simplifiedPolygon.add(polygon[i])
        }
        return simplifiedPolygon
    }

    /**
     * Returns a closed five-point ring: (min lat, min lon), (max lat, min lon), (max lat, max
     * lon), (min lat, max lon), then back to the start. An empty list throws.
     */
    fun boundingBox(latLongList: List<LatLong>) : List<LatLong> {
        var minLat = latLongList[0].latitude
        var maxLat = latLongList[0].latitude
        var minLon = latLongList[0].longitude
        var maxLon = latLongList[0].longitude
        latLongList.forEach { p ->
            val lat = p.latitude
            val lon = p.longitude
            if (lon < minLon) minLon = lon
            if (lon > maxLon) maxLon = lon
            if (minLat > lat) minLat = lat
            if (maxLat < lat) maxLat = lat
        }
        val boundingBox = mutableListOf<LatLong>()
        boundingBox.add(LatLong(minLat, minLon))
        boundingBox.add(LatLong(maxLat, minLon))
        boundingBox.add(LatLong(maxLat, maxLon))
        boundingBox.add(LatLong(minLat, maxLon))
        boundingBox.add(LatLong(minLat, minLon))

        return boundingBox
    }
}
