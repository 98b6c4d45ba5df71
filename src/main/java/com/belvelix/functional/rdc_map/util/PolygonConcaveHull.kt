package com.belvelix.functional.rdc_map.util

import com.belvelix.realtor_core.javalib.model.domain.LatLong
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Calculates a set of points that form the concave hull of the
 * given set of points.
 *
 */
internal abstract class PolygonConcaveHull {
    companion object{
        /**
         * Compute the angular distance between 2 angles
         */
        private fun computeAngularDistance(a1: Double, a2: Double): Double {
            // Together the branches return (a1 - a2) wrapped into [0, 2π), adding a full turn when
            // the difference is negative. For a1 = 0.5 and a2 = 1.0 that gives 0.5 + 2π - 1.0 ≈
            // 5.78. Equal angles give 0.
            val Over = 2 * PI

            // a1 and a2 have the same sign
            if (a1 > 0.0 && a2 >= 0.0 && a1 > a2) {
                return abs(a1 - a2)
            } else if (a1 >= 0.0 && a2 > 0.0 && a1 < a2) {
                return a1 + Over - a2
            } else if (a1 < 0.0 && a2 <= 0.0 && a1 < a2) {
                return a1 + Over + abs(a2)
            } else if (a1 <= 0.0 && a2 < 0.0 && a1 > a2) {
                return abs(a1 - a2)
            }

            // a1 and a2 lie on opposite sides of zero
            else if (a1 <= 0.0 && 0.0 < a2) {
                return a1 + Over - a2
            } else if (a1 >= 0.0 && 0.0 >= a2) {
                return a1 + abs(a2)
            }
            return 0.0
        }

        /**
         * Compute bearing from one point to another
         */
        private fun computeBearing(o1: LatLong, o2: LatLong): Double {
            // The angle is measured from the latitude axis toward increasing longitude, in (-π,
            // π]. Degrees are treated as flat x/y values.
            return atan2(o2.longitude - o1.longitude, o2.latitude - o1.latitude)
        }

        /**
         * Return data of first argument `destinationCoordinates`
         * containing the point collection of resulting hull
         *
         * @param sourceCoordinates
         * @param destinationCoordinates
         * @param kNearestNeighbours
         * @return `True` if run is a success
         */
        private fun buildHull(
            sourceCoordinates: List<LatLong>,
            destinationCoordinates: ArrayList<LatLong>,
            kNearestNeighbours: Int
        ): Boolean {
            var kNearestNeighbours = kNearestNeighbours
            var currentPoint: LatLong
            var knn: ArrayList<LatLong>
            var sortedKNN: ArrayList<LatLong>
            val concaveHull = ArrayList<LatLong>()
            // The HashSet drops points that are equal under LatLong's equals, so duplicates cannot
            // become extra hull vertices. The list's order follows the set, not the input.
            val sourcePoints = ArrayList(HashSet(sourceCoordinates))

            // (1) Image Processing: smooth, denoised and stabilised image
            // Is not applied to our code

            // (2) Defining handling parameters
            kNearestNeighbours = kNearestNeighbours.coerceAtLeast(3)

            // if points set is less than 3 - nothing to do here
            if (sourcePoints.size < 3) {
                // With fewer than 3 distinct points there is no polygon to build. The points are
                // handed back as they are and reported as success, so the caller does not retry.
                destinationCoordinates.clear()
                destinationCoordinates.addAll(sourcePoints)
                return true
            }

            // make sure that number of handling nearest neighbours is
            // less than maximal number:
            // the number of neighbours is at most the number of
            // points - 1 to exclude the vertex itself
            kNearestNeighbours = kNearestNeighbours.coerceAtMost(sourcePoints.size - 1)

            // (3) start the concave hull at the leftmost point
            val firstPoint = findMinYLatLong(sourcePoints)
            concaveHull.add(firstPoint)
            currentPoint = firstPoint
            // The start is taken out so it is not its own nearest neighbour. It is added back once
            // the loop may close.
            sourcePoints.remove(currentPoint)

            // Bearing from the latest hull point back to the one before it
            var previousAngle = 0.0
            // counter always equals concaveHull.size + 1, so concaveHull[counter - 2] is the
            // newest hull point.
            var counter = 2
            // We now have a selected starting point
            // so we loop until we either run out of points
            // or the current point == our first point
            // which closes the loop
            while ((currentPoint !== firstPoint || counter == 2) && sourcePoints.size > 0) {
                // The start becomes a candidate again only when the hull holds 4 points. This can
                // happen only once, and it keeps the hull from closing after one or two steps.
                if (counter == 5) sourcePoints.add(firstPoint)

                // Prune the test point dataset by only looking at the k nearest neighbor points, and
                // then order them by descending angles so we test the rightmost first

                // Get KNN
                knn = kNearestNeighbors(sourcePoints, currentPoint, kNearestNeighbours)

                // Get Sorted KNN
                sortedKNN = sortByAngle(knn, currentPoint, previousAngle)

                // Test the candidates until we find one that does not intersect
                var its = true
                // i starts at -1 and is raised before use, so after the loop it indexes the
                // candidate that was accepted.
                var i = -1
                while (its && i < sortedKNN.size -1) {
                    i++

                    // so iterate through the array
                    var lastPoint = false
                    if (sortedKNN[i] === firstPoint) lastPoint = true

                    // see if our possible i point intersects anything in the concave hull thus far;
                    // a candidate that closes the loop skips the hull's first edge
                    var j = 2
                    its = false
                    // When the candidate is firstPoint, the bound drops by one so the edge
                    // concaveHull[0] to concaveHull[1] is skipped, since it touches that point.
                    // While the hull has fewer than 3 points, no edge is tested.
                    while (!its && j < concaveHull.size - (if (lastPoint) 1 else 0)) {
                        its = segmentsIntersect(
                            concaveHull[counter - 2],
                            sortedKNN[i],
                            concaveHull[counter - 2 - j],
                            concaveHull[counter - 1 - j]
                        );
                        ++j
                    }
                }

                // If an intersection is found, the caller has to start again with a larger k.
                if (its) {
                    // Every candidate crossed the hull. concaveHull retries with k + 1.
                    return false
                } else {
                    // since this point doesn't intersect anything, success.  Set up to search again
                    // from this new point
                    currentPoint = sortedKNN[i]
                    concaveHull.add(currentPoint)
                    sourcePoints.remove(currentPoint)
                    // The next angle sort is measured from the bearing of the new point back to
                    // the one before it.
                    previousAngle = computeBearing(concaveHull[counter - 1], concaveHull[counter - 2])
                    ++counter
                }
            }
            var j = sourcePoints.size - 1
            // Test to make sure all the points fall within the newly computed hull
            var its = true
            // Testing stops at the first point found outside the hull. If no points remain, its
            // stays true.
            while (its && j >= 0) {
                its = isPointInsidePolygon(sourcePoints[j], concaveHull)
                j--
            }

            // Get some memory back
            destinationCoordinates.clear()

            // the hull is only handed back when all remaining points lie inside it
            return if (its) {
                destinationCoordinates.addAll(concaveHull)
                true
            } else {
                false
            }
        }

        /**
         * Compute the distance between 2 points
         */
        private fun distance(a: LatLong, b: LatLong): Double {
            // This is a plain Euclidean distance on degrees, used only to rank neighbours.
            return sqrt((a.latitude - b.latitude).pow(2.0) + (a.longitude - b.longitude).pow(2.0))
        }

        /**
         * Returns the LatLong with minimal longitude
         *
         * @param l ArrayList of LatLong objects
         * @return Vertex with minimal longitude
         */
        private fun findMinYLatLong(l: ArrayList<LatLong>): LatLong {
            // Find the left most as it has to be on the hull
            l.sortWith { p1, p2 -> p1.longitude.compareTo(p2.longitude) }
            return l[0]
        }

        /**
         * Determine if 2 line segments intersect
         */
        private fun segmentsIntersect(
            l1p1: LatLong, l1p2: LatLong,
            l2p1: LatLong, l2p2: LatLong
        ): Boolean {
            // Get the segments' parameters.
            val dx12 = l1p2.longitude - l1p1.longitude
            val dy12 = l1p1.latitude - l1p2.latitude
            // Each segment is written as dx·lat + dy·lon = d. Solving the two equations gives the
            // crossing point (x = latitude, y = longitude).
            val d12 = dx12 * l1p1.latitude + dy12 * l1p1.longitude
            val dx34 = l2p2.longitude - l2p1.longitude
            val dy34 = l2p1.latitude - l2p2.latitude
            val d34 = dx34 * l2p1.latitude + dy34 * l2p1.longitude

            // Solve for intersection
            val denom = dx12 * dy34 - dx34 * dy12
            val x = (dy34 * d12 - dy12 * d34) / denom
            // A crossing outside either segment's latitude or longitude span is rejected. The
            // spans include their endpoints, so segments that touch count as intersecting.
            if (x > l1p1.latitude && x > l1p2.latitude
                ||
                x > l2p1.latitude && x > l2p2.latitude
            )
                return false
            if (x < l1p1.latitude && x < l1p2.latitude
                ||
                x < l2p1.latitude && x < l2p2.latitude
            )
                return false
            val y = (dx12 * d34 - dx34 * d12) / denom
            return if (
                y > l1p1.longitude && y > l1p2.longitude
                ||
                y > l2p1.longitude && y > l2p2.longitude
            )
                false
            else if (
                y < l1p1.longitude && y < l1p2.longitude
                ||
                y < l2p1.longitude && y < l2p2.longitude
            ) false else true
        }

        /**
         * Finds intersection point of two lines, returns a LatLong with
         * intersection point or null if no intersection point found.
         */
        private fun lineIntersection(
            p0: LatLong, p1: LatLong, p2: LatLong,
            p3: LatLong
        ): LatLong? {
            var denom = (p3.longitude - p2.longitude) * (p1.latitude - p0.latitude) -
                    (p3.latitude - p2.latitude) * (p1.longitude - p0.longitude)
            var tNumerator = (p3.latitude - p2.latitude) * (p0.longitude - p2.longitude) -
                    (p3.longitude - p2.longitude) * (p0.latitude - p2.latitude)
            var sNumerator = (p1.latitude - p0.latitude) * (p0.longitude - p2.longitude) -
                    (p1.longitude - p0.longitude) * (p0.latitude - p2.latitude)
            // Normalise the sign so the range checks below can compare against a positive denominator
            if (denom < 0.0) {
                tNumerator = -tNumerator
                sNumerator = -sNumerator
                denom = -denom
            }
            // Both t and s must lie in [0, 1], so the crossing is on both segments. denom == 0
            // means the lines are parallel, and then null is returned.
            if (tNumerator >= 0.0 && tNumerator <= denom && sNumerator >= 0.0 && sNumerator <= denom && denom != 0.0) { // Intersection detected
                val t = tNumerator / denom
                return LatLong(
                    p0.latitude + (p1.latitude - p0.latitude) * t,
                    p0.longitude + t * (p1.longitude - p0.longitude)
                )
            }
            return null // No collision
        }

        /**
         * Obtain K nearest neighbours
         *
         * @param l  List of LatLong points to look nearest neighbours from
         * @param q  LatLong to find nearest neighbours near
         * @param k  number of neighbours to find
         * @return list of LatLong of nearest neighbours
         */
        private fun kNearestNeighbors(
            l: ArrayList<LatLong>,
            q: LatLong, k: Int
        ): ArrayList<LatLong> {
            val distances: MutableList<Pair<Double, LatLong>> = ArrayList()

            // Assign distances from query point to all other points
            for (a in l) {
                distances.add(Pair(distance(q, a), a))
            }

            // Sort distances in ascending order
            distances.sortBy { p -> p.first }
            // Get the items from first index until maximum K items
            val topKNeighbours = ArrayList<LatLong>()
            // min() covers the case where fewer than k points remain.
            for (i in 0 until min(k, distances.size)) {
                topKNeighbours.add(distances[i].second)
            }

            return topKNeighbours
        }

        /**
         * Check if point is inside the given polygon using the PNPOLY
         * point inclusion test
         *
         * @param p  Point to check
         * @param pp List of LatLng representing polygon
         * @return boolean value representing status as point insde polygon or not
         */
        private fun isPointInsidePolygon(
            p: LatLong, pp: ArrayList<LatLong>
        ): Boolean {
            run {
                var i = 0
                var j = pp.size - 1
                var isPointInside = false
                while (i < pp.size) {
                    // This counts the polygon edges crossed by a ray from p toward increasing
                    // latitude. An odd count means p is inside. The straddle test ensures the two
                    // longitudes differ, so the division never divides by zero.
                    if ((pp[i].longitude > p.longitude) != (pp[j].longitude > p.longitude)
                        && p.latitude < (pp[j].latitude - pp[i].latitude) * (p.longitude - pp[i].longitude) / (pp[j].longitude - pp[i].longitude) + pp[i].latitude
                    ) {
                        isPointInside = !isPointInside
                    }
                    // j trails i by one vertex. The first pair (last, first) closes the ring.
                    j = i++
                }
                return isPointInside
            }
        }

        /**
         * Sort the points of L by angle, from the rightmost entry (based on the current bearing)
         * first to the final entry (back to the origin again which we want to prioritize
         *
         * @param l        ArrayList LatLong
         * @param q        Vertex
         * @param angleRad Angle
         * @return ordered ArrayList of LatLong
         */
        private fun sortByAngle(
            l: ArrayList<LatLong>, q: LatLong,
            angleRad: Double
        ): ArrayList<LatLong> {
            l.sortWith { a, b ->
                val a1 = computeAngularDistance(
                    angleRad, computeBearing(q, a)
                )
                val b1 = computeAngularDistance(
                    angleRad, computeBearing(q, b)
                )
                // The arguments are reversed to sort in descending order. Bearings are recomputed
                // on every comparison.
                b1.compareTo(a1)
            }
            return l
        }

        /**
         * Calculates a set of points that form the concave hull of the given set of points.
         *
         * @param latLongs              set of LatLong points
         * @param kNearestNeighbours    kNearestNeighbours variable that handles the concaveness of the hull.
         * If the resulting hull is not a simple polygon, parameter k is incremented and the
         * hull is built again. An initial k value far too small (say 2 or 1) produces an
         * expensive calculation.
         *
         * @return list of latitude, longitude represented as List<LatLong>
         */
        fun concaveHull(latLongs: List<LatLong>, kNearestNeighbours: Int): List<LatLong> {
            val concaveHull = ArrayList<LatLong>()
            var kG = kNearestNeighbours
            // At most 200 values of k are tried, from kNearestNeighbours to kNearestNeighbours +
            // 199. buildHull caps k at the point count minus 1, so larger values repeat the same
            // build. If every try fails, the result is empty.
            while (!buildHull(latLongs, concaveHull, kG)  && (kG + 1 < kNearestNeighbours+200)){
                kG += 1
            }
            return concaveHull
        }

        /**
         * Check for self intersection of a polygon by testing each edge against
         * every earlier, non-adjacent edge.
         *
         *
         * Here we are using line intersection method to find intersection.
         *
         * @param coordinates latLong points from Polygon
         * @return Boolean based on self-intersection found or not
         */
        fun hasSelfIntersection(coordinates: List<LatLong>): Boolean {
            var b = false
            for (j in 1 until coordinates.size - 1) {
                // i < j - 1 skips the edge just before edge j, which shares its start vertex.
                // break leaves only the inner loop, and b stays true.
                for (i in 0 until j - 1) {
                    // In a closed ring the last edge meets the first edge at the shared vertex.
                    if (i == 0 && j == coordinates.size - 2 && coordinates[0] == coordinates[j + 1]) continue
                    if (lineIntersection(
                            coordinates[j],
                            coordinates[j + 1],
                            coordinates[i],
                            coordinates[i + 1]
                        ) != null
                    ) {
                        b = true
                        break
                    }
                }
            }
            return b
        }

        /**
         * Calculates bounding box (Rectangle) polygon of given list of latLong points
         *
         * @param latLongList Vertices LatLong points
         * @return List of LatLong points representing Rectangle
         */
        fun boundingBox(latLongList: List<LatLong>):  List<LatLong>{

            val ret: MutableList<LatLong> = ArrayList()
            // An empty list throws here.
            val queryPoint  = latLongList[0]
            var min_lng = queryPoint.longitude
            var min_lat = queryPoint.latitude
            var max_lat = min_lat
            var max_lng = min_lng
            for (i in latLongList) {
                val lat = i.latitude
                val lng = i.longitude
                if (lng < min_lng) min_lng = lng
                if (lng > max_lng) max_lng = lng
                if (min_lat > lat) min_lat = lat
                if (max_lat < lat) max_lat = lat
            }

            ret.add(LatLong(min_lat, min_lng))
            ret.add(LatLong(min_lat, max_lng))
            ret.add(LatLong(max_lat, max_lng))
            ret.add(LatLong(max_lat, min_lng))
            // The first corner is repeated, so the rectangle is returned as a closed ring of 5
            // points.
            ret.add(LatLong(min_lat, min_lng))
            return ret
        }
    }
}
