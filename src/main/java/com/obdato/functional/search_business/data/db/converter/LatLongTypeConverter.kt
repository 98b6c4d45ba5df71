/*
 * Stores a LatLong as text of the form "(lat,long)" and reads it back by removing the surrounding
 * characters and splitting on the comma; any part that is not a number makes the result null.
 */
package com.obdato.functional.search_business.data.db.converter

import androidx.room.TypeConverter
import com.obdato.functional.search_business.data.model.LatLong

class LatLongTypeConverter {
    @TypeConverter
    fun parseLatLong(point: String?): LatLong? {
        if (point == null) return null
        // Drops the first and last characters, so "(12.5,-3.0)" becomes "12.5,-3.0".
        val value = point.trim().substring(1, point.length - 1)
        val coordinates = value.split(",")
        return latLongFromList(coordinates)
    }

    private fun latLongFromList(coordinates: List<String>): LatLong? {
        val lat = coordinates.getOrNull(0)?.toDoubleOrNull() ?: return null
        val long = coordinates.getOrNull(1)?.toDoubleOrNull() ?: return null
        return LatLong(lat, long)
    }

    @TypeConverter
    fun formatLatLong(latLong: LatLong?): String? {
        return latLong?.let { "(${it.latitude},${it.longitude})" }
    }
}
