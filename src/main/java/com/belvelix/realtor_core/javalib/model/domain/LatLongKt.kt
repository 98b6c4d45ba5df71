package com.belvelix.realtor_core.javalib.model.domain

/**
 * Matches the default latitude and longitude of LatLong.
 */
const val ZERO_LAT_LONG_COORDINATES = 0.0

const val LOG_TAG = "LatLng"


/**
 * A coordinate left at LatLong's default on either axis counts as missing, as the listing detail's
 * isLatLongValid reads it.
 */
val LatLong.isValid: Boolean
    get() = latitude != ZERO_LAT_LONG_COORDINATES && longitude != ZERO_LAT_LONG_COORDINATES
