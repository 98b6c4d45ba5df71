/*
 * Detects whether a polygon's edges cross by testing pairs of segments with a parametric
 * intersection routine. That routine returns the crossing point, or null when there is none.
 */
package com.belvelix.realtor.search.criteria.converter

import com.belvelix.realtor_core.javalib.model.domain.LatLong

internal class PolygonGraphQLBoundary {
    companion object {

        fun isPolygonSelfIntersecting(coordinates: List<LatLong>): Boolean {
            // Compare each edge with every earlier edge that is not adjacent to it
            val last = coordinates.size - 1
            // With fewer than four points no pair is tested, so false is returned.
            for (i in 1 until last) {
                for (n in 0 until i - 1) {
                    if (intersectionBetweenSegments(
                            coordinates[i],
                            coordinates[i + 1],
                            coordinates[n],
                            coordinates[n + 1]
                        ) != null
                    ) {
                        return true
                    }
                }
            }
            return false
        }

        fun intersectionBetweenSegments(
            p0: LatLong,
            p1: LatLong,
            p2: LatLong,
            p3: LatLong
        ): LatLong? {
            var ua_t = (p3.latitude - p2.latitude) * (p0.longitude - p2.longitude) - (p3.longitude - p2.longitude) * (p0.latitude - p2.latitude)
            var ub_t = (p1.latitude - p0.latitude) * (p0.longitude - p2.longitude) - (p1.longitude - p0.longitude) * (p0.latitude - p2.latitude)
            var u_b = (p3.longitude - p2.longitude) * (p1.latitude - p0.latitude) - (p3.latitude - p2.latitude) * (p1.longitude - p0.longitude)

            // Flipping all three signs keeps the ratios but makes the denominator non-negative, so
            // both parameters can be checked against u_b without dividing.
            if (u_b < 0) {
                ua_t = -ua_t
                ub_t = -ub_t
                u_b = -u_b
            }

            if (ua_t >= 0 && ua_t <= u_b && ub_t >= 0 && ub_t <= u_b) {
                // Parallel or collinear segments give a zero denominator and count as not
                // intersecting, even when they overlap.
                if (u_b == 0.0) return null

                // Example: (0,0)-(2,2) against (0,2)-(2,0) gives 4, 4 and 8 after flipping, so ua
                // is 0.5 and the point is (1,1). Touching endpoints also count.
                val ua = ua_t / u_b
                return LatLong(
                    p0.latitude + ua * (p1.latitude - p0.latitude),
                    p0.longitude + ua * (p1.longitude - p0.longitude)
                )
            } else {
                return null
            }
        }
    }
}
