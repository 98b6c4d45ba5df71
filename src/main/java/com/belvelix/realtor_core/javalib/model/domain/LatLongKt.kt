package com.belvelix.realtor_core.javalib.model.domain

/**
 * Matches the default latitude and longitude of LatLong.
 */
const val ZERO_LAT_LONG_COORDINATES = 0.0

const val LOG_TAG = "LatLng"
