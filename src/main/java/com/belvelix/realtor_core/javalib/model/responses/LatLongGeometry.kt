/*
 * Builds a typed geometry, a list of coordinate rings, from four levels of nested raw numbers.
 * fromDoubleList walks the outer two levels and adds every ring to one flat list, so the outer
 * grouping is lost. It passes each ring to transformCoordinateListDouble, which turns Int or
 * Double values into LatLong points.
 */
package com.belvelix.realtor_core.javalib.model.responses

import com.belvelix.realtor_core.javalib.model.domain.LatLong
import java.io.Serializable

class LatLongGeometry(val type: String, var coordinates: MutableList<List<LatLong>>?) : Serializable {
    companion object {
        var TYPE_NONE = "none"
        var TYPE_MULTIPOLYGON = "MultiPolygon"
        var TYPE_POLYGON = "Polygon"
        var TYPE_POINT = "Point"

        private fun transformCoordinateListDouble(coordsList: List<List<Any?>>): List<LatLong> {
            val coordInList: MutableList<LatLong> = ArrayList()
            for (llStringList in coordsList) {
                val llList: MutableList<Double> = ArrayList()
                for (ll in llStringList) {
                    // Whole numbers may come as Int. Any other value is cast to Double, so a null
                    // or another type throws.
                    if (ll is Int) {
                        llList.add(ll.toDouble())
                    } else {
                        llList.add(ll as Double)
                    }
                }
                // Each pair is in reversed order: index 1 comes first, then index 0
                val l = LatLong(llList[1], llList[0])
                coordInList.add(l)
            }
            return coordInList
        }

        /**
         * For example, [[[[10, 20.5], [11, 21]]]] gives one ring, LatLong(20.5, 10.0) then
         * LatLong(21.0, 11.0). A point with fewer than two values throws.
         */
        fun fromDoubleList(type: String, dim4Coords: List<List<List<List<Any>>>>): LatLongGeometry {
            val latLng = LatLongGeometry(type, null)
            latLng.coordinates = ArrayList()
            for (dim3Coords in dim4Coords) {
                for (coordsList in dim3Coords) {
                    latLng.coordinates?.apply {
                        add(transformCoordinateListDouble(coordsList))
                    }
                }
            }
            return latLng
        }
    }

    override fun toString(): String {
        return "LatLongGeometry{" +
                "type='" + type + '\'' +
                ", coordinates=" + coordinates +
                '}'
    }

}
