/*
 * Stores a list of LatLong as parenthesized pairs joined by commas and reads it back by
 * regex-matching each "lat,long" pair in the text. A null or empty list is stored as null.
 */
package com.obdato.functional.search_business.data.db.converter

import androidx.room.TypeConverter
import com.obdato.functional.search_business.data.model.LatLong

class ListLatLongTypeConverter {
    // Define a single regex pattern to match valid pairs of coordinates
    private val coordinatePattern = """-?\d+(\.\d+)?,-?\d+(\.\d+)?""".toRegex()

    @TypeConverter
    fun parseLatLongList(points: String?): List<LatLong>? {
        // Null, empty or unparenthesized text returns null, not an empty list.
        if (points.isNullOrEmpty() || !points.startsWith("(") || !points.endsWith(")")) {
            return null
        }

        // Each regex match is one pair, so "(1.5,2),(-3,4.25)" yields LatLong(1.5, 2.0) and
        // LatLong(-3.0, 4.25); text between pairs is ignored.
        coordinatePattern
            .findAll(points)
            .map { it.value }
            .mapNotNull { match ->
                val parts = match.split(",")
                if (parts.size < 2) return@mapNotNull null

                val lat = parts[0].toDoubleOrNull() ?: return@mapNotNull null
                val long = parts[1].toDoubleOrNull() ?: return@mapNotNull null
                LatLong(latitude = lat, longitude = long)
            }.toList().let {
                return it
            }
    }

    @TypeConverter
    fun formatLatLongList(coordinates: List<LatLong>?): String? {
        if (coordinates.isNullOrEmpty()) return null

        // Wrapping each pair in parentheses produces the form the parser accepts.
        return coordinates.joinToString(",") {
            "(${it.latitude},${it.longitude})"
        }
    }
}
